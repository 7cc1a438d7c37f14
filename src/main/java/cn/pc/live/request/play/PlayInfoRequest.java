/*
 * Describes a GET to /play/info that looks up one play by its numeric id, passed as the only query
 * parameter. No header or body is supplied, and the reply maps to PlayInfoResponse.
 */
package cn.pc.live.request.play;

import cn.pc.live.http.DefaultQuery;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.play.PlayInfoResponse;

/**
 * 直播间信息请求
 *
 */
public class PlayInfoRequest implements LiveRequest<PlayInfoResponse> {
    private final long playId;

    public PlayInfoRequest(long playId) {
        this.playId = playId;
    }

    @Override
    public String uri() {
        return "/play/info";
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    public Query query() {
        Query query = new DefaultQuery();
        // The long id is sent as decimal text, so 1024L becomes "1024".
        query.add("playId", playId + "");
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
    public Class<PlayInfoResponse> getResponseClass() {
        return PlayInfoResponse.class;
    }

}
