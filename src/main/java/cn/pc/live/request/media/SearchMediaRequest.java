/*
 * Describes a paged GET that searches media by stream name, optionally limited to a time range.
 * Every value goes into the query string, and there are no headers and no body. The short
 * constructor leaves both time bounds null. The reply is parsed as SearchMediaResponse.
 */
package cn.pc.live.request.media;

import cn.pc.live.http.DefaultQuery;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.media.SearchMediaResponse;
import cn.pc.live.util.StringUtil;

public class SearchMediaRequest implements LiveRequest<SearchMediaResponse> {

    /**
     * The page number and page size are primitive ints, so they are always present. The two time
     * bounds are boxed Longs, so null can mean "no bound".
     */
    private final int pageNo;
    private final int pageSize;
    private final String streamName;
    private final Long beginTime;
    private final Long endTime;

    public SearchMediaRequest(int pageNo, int pageSize, String streamName) {
        this(pageNo, pageSize, streamName, null, null);
    }

    public SearchMediaRequest(int pageNo, int pageSize, String streamName, Long beginTime, Long endTime) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.streamName = streamName;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public String uri() {
        return "/media/searchMedia";
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    public Query query() {
        Query query = new DefaultQuery();
        // The ints are sent as decimal text, so page 2 with size 20 gives "2" and "20".
        query.add("pageNo", pageNo + "");
        query.add("pageSize", pageSize + "");
        query.add("streamName", streamName);
        // The bounds pass through StringUtil.toString, which receives null when the short
        // constructor was used, and what is sent then follows from that helper.
        query.add("beginTime", StringUtil.toString(beginTime));
        query.add("endTime", StringUtil.toString(endTime));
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
