/*
 * Describes a POST to /room/create that opens a room for a given liverId under an application
 * name. Both values go as form fields, there is no query or header, and the reply is typed as
 * CreateRoomResponse.
 */
package cn.pc.live.request.room;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.room.CreateRoomResponse;

/**
 * 创建直播间请求
 *
 */
public class CreateRoomRequest implements LiveRequest<CreateRoomResponse> {
    /**
     * Sent as the appName form field, the same field name the stream requests use.
     */
    private final String appName;
    private final String liverId;

    public CreateRoomRequest(String appName, String liverId) {
        this.appName = appName;
        this.liverId = liverId;
    }

    @Override
    public String uri() {
        return "/room/create";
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
        // A new form is built on each call from the two final fields, so repeated calls give equal
        // bodies.
        DefaultFormEntity entity = new DefaultFormEntity();
        entity.add("appName", appName);
        entity.add("liverId", liverId);
        return entity;
    }

    @Override
    public Class<CreateRoomResponse> getResponseClass() {
        return CreateRoomResponse.class;
    }

}
