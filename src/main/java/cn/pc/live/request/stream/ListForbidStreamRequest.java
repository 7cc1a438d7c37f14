/*
 * Describes a paged GET to /stream/getForbidStreams that lists blocked streams. The page number
 * and page size are the only query parameters, there is no header or body, and the reply maps to
 * ListForbidStreamResponse.
 */
package cn.pc.live.request.stream;

import cn.pc.live.http.DefaultQuery;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.stream.ListForbidStreamResponse;

/**
 * 流禁用列表请求
 *
 */
public class ListForbidStreamRequest implements LiveRequest<ListForbidStreamResponse> {

    private final int pageNo;
    private final int pageSize;

    /**
     * There are no default values here, unlike SearchReplayRequest, so both page values must be
     * given.
     */
    public ListForbidStreamRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String uri() {
        return "/stream/getForbidStreams";
    }


    @Override
    public String method() {
        return "GET";
    }

    @Override
    public Query query() {
        Query query = new DefaultQuery();
        // Each int becomes decimal text, so pageNo 1 and pageSize 20 are sent as "1" and "20".
        query.add("pageNo", pageNo + "");
        query.add("pageSize", pageSize + "");
        return query;
    }

    @Override
    public HttpHeader header() {
        return null;
    }

    @Override
    public RequestEntity entity() {
        return null;
    }

    @Override
    public Class<ListForbidStreamResponse> getResponseClass() {
        return ListForbidStreamResponse.class;
    }
}
