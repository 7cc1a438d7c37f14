/*
 * Describes a POST that mutes chosen accounts in a room for a number of seconds, sent as a form
 * body. The short constructor fills in a default duration, and entity() flattens the varargs ids
 * into repeated form fields. There is no query and no headers, and the reply is a VoidResponse.
 */
package cn.pc.live.request.im;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.FormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.VoidResponse;

public class ForbidMsgRequest implements LiveRequest<VoidResponse> {

    private final String roomId;
    private final int shutUpTime;
    private final String[] imAccountIds;

    public ForbidMsgRequest(String roomId, String... imAccountIds) {
        // The default duration is 24 * 60 * 60 = 86400, the number of seconds in a day.
        this(roomId, 24 * 60 * 60, imAccountIds);
    }

    public ForbidMsgRequest(String roomId, int shutUpTime, String... imAccountIds) {
        this.roomId = roomId;
        this.shutUpTime = shutUpTime;
        this.imAccountIds = imAccountIds;
    }

    @Override
    public String uri() {
        return "/im/forbidSendMsg";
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
        // Concatenating with "" turns the int into its decimal text, so 3600 is sent as "3600".
        entity.add("shutUpTime", shutUpTime + "");

        // Each id adds another "imAccountIds" field under the same key, so ids "a" and "b" give
        // two entries. An empty varargs call adds none, and a null array makes this loop throw
        // NullPointerException.
        for (String imAccountId : imAccountIds) {
            entity.add("imAccountIds", imAccountId);
        }
        return entity;
    }

    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }
}
