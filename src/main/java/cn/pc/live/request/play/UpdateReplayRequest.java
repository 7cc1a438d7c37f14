/*
 * Describes a POST to /play/update/replay that sets the replay address of one play. The body holds
 * the play id and the new replay URL as form fields, and the reply is a VoidResponse with no data.
 */
package cn.pc.live.request.play;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.VoidResponse;

/**
 * 修改录播URL
 *
 */
public class UpdateReplayRequest implements LiveRequest<VoidResponse> {
    private final long playId;
    /**
     * Sent unchanged as the replayUrl form field; no format check is made here.
     */
    private final String replayUrl;

    public UpdateReplayRequest(long playId, String replayUrl) {
        this.playId = playId;
        this.replayUrl = replayUrl;
    }

    @Override
    public String uri() {
        return "/play/update/replay";
    }

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public Query query() {
        return null;
    }

    @Override
    public HttpHeader header() {
        return null;
    }

    @Override
    public RequestEntity entity() {
        // Both fields are written on every call, with the id as decimal text.
        DefaultFormEntity entity = new DefaultFormEntity();
        entity.add("playId", playId + "");
        entity.add("replayUrl", replayUrl);
        return entity;
    }


    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }

}
