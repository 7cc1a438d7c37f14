/*
 * Describes a paged GET to /play/search/replay that lists the replays of one play. The play id,
 * page number and page size all go in the query string, no body is sent, and the reply is typed as
 * SearchMediaResponse from the media response package.
 */
package cn.pc.live.request.play;

import cn.pc.live.http.DefaultQuery;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.media.SearchMediaResponse;

/**
 * 查询录播列表请求
 *
 */
public class SearchReplayRequest implements LiveRequest<SearchMediaResponse> {

    private final long playId;
    private final int pageNo;
    private final int pageSize;

    /**
     * Convenience form that asks for the first page with up to 100 entries by delegating to the
     * three-argument constructor.
     */
    public SearchReplayRequest(long playId) {
        this(playId, 1, 100);
    }

    /**
     * Page values are stored without checks, so zero or negative numbers are sent unchanged.
     */
    public SearchReplayRequest(long playId, int pageNo, int pageSize) {
        this.playId = playId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String uri() {
        return "/play/search/replay";
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    public Query query() {
        Query query = new DefaultQuery();
        query.add("playId", playId + "");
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
    public Class<SearchMediaResponse> getResponseClass() {
        return SearchMediaResponse.class;
    }

}
