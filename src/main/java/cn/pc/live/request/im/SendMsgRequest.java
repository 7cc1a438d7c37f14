/*
 * Describes a POST that sends a message to a room as a form body. Besides the room id, text and
 * cmd value, the body carries the sender account's id, name and avatar, read from the account when
 * entity() runs. There is no query and no headers, and the reply is a VoidResponse.
 */
package cn.pc.live.request.im;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.FormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.model.im.IMAccount;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.VoidResponse;

public class SendMsgRequest implements LiveRequest<VoidResponse> {

    private final String roomId;
    private final String msg;
    private final String cmd;
    private final IMAccount senderAccount;

    public SendMsgRequest(String roomId, String msg, String cmd, IMAccount senderAccount) {
        this.roomId = roomId;
        this.msg = msg;
        this.cmd = cmd;
        this.senderAccount = senderAccount;
    }

    @Override
    public String uri() {
        return "/im/sendMsgToRoom";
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
        // The sender object is flattened into three separate fields rather than nested, so the
        // body holds six flat form fields in all.
        FormEntity entity = new DefaultFormEntity();
        entity.add("roomId", roomId);
        entity.add("msg", msg);
        entity.add("cmd", cmd);
        // The sender account must be non-null by this point, or this line throws
        // NullPointerException.
        entity.add("senderId", senderAccount.getId());
        entity.add("senderName", senderAccount.getName());
        entity.add("senderAvatar", senderAccount.getAvatar());
        return entity;
    }

    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }
}
