/*
 * Describes a POST that turns muting for a whole room on or off, sending the room id and flag as a
 * form body. There is no query and no headers, and the reply is a VoidResponse.
 */
package cn.pc.live.request.im;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.FormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.VoidResponse;

public class RoomShutUpRequest implements LiveRequest<VoidResponse> {

    private final String roomId;
    private final boolean shutUp;

    public RoomShutUpRequest(String roomId, boolean shutUp) {
        this.roomId = roomId;
        this.shutUp = shutUp;
    }

    @Override
    public String uri() {
        return "/im/roomShutUp";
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
        FormEntity entity = new DefaultFormEntity();
        entity.add("roomId", roomId);
        // The boolean is sent as the text "true" or "false" through string concatenation.
        entity.add("shutUp", shutUp + "");
        return entity;
    }

    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }
}
