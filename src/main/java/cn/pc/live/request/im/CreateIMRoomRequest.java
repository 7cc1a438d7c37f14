/*
 * Describes a POST to the room-creation path that sends the app name and the host's account id as
 * a form body. Query and headers are both null, so only the path, method, entity and response
 * class carry information. The reply type is CreateIMRoomResponse.
 */
package cn.pc.live.request.im;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.FormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.im.CreateIMRoomResponse;

public class CreateIMRoomRequest implements LiveRequest<CreateIMRoomResponse> {

    private final String appName;
    private final String liverIMAccountId;

    public CreateIMRoomRequest(String appName, String liverIMAccountId) {
        this.appName = appName;
        this.liverIMAccountId = liverIMAccountId;
    }

    @Override
    public String uri() {
        return "/im/createIMRoom";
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
        // A new form entity is built on every call, so repeated sends never share or accumulate
        // fields. Both values are handed to add exactly as stored, including null if the caller
        // passed null.
        FormEntity entity = new DefaultFormEntity();
        entity.add("appName", appName);
        entity.add("liverIMAccountId", liverIMAccountId);
        return entity;
    }

    @Override
    public Class<CreateIMRoomResponse> getResponseClass() {
        return CreateIMRoomResponse.class;
    }
}
