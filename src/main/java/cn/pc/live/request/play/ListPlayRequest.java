/*
 * Describes a paged GET to /play/list that filters plays by zero or more status codes. All three
 * values travel as URL query parameters, no header or body is supplied, and the reply maps to
 * ListPlayResponse.
 */
package cn.pc.live.request.play;

import cn.pc.live.http.DefaultQuery;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.play.ListPlayResponse;
import cn.pc.live.util.StringUtil;

/**
 * 直播间列表请求
 *
 */
public class ListPlayRequest implements LiveRequest<ListPlayResponse> {
    private final int pageNo;
    private final int pageSize;
    /**
     * Varargs status codes: calling the constructor with no status values gives an empty array,
     * not null.
     */
    private final int[] status;

    public ListPlayRequest(int pageNo, int pageSize, int... status) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.status = status;
    }


    @Override
    public String uri() {
        return "/play/list";
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    public Query query() {
        Query query = new DefaultQuery();
        // Numbers become query text by string concatenation, so pageNo 2 is sent as "2".
        query.add("pageNo", pageNo + "");
        query.add("pageSize", pageSize + "");
        // StringUtil.join turns the status array into one value, so several statuses share the
        // single status key.
        query.add("status", StringUtil.join(status));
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
    public Class<ListPlayResponse> getResponseClass() {
        return ListPlayResponse.class;
    }

}
