/*
 * Describes a POST that registers an account's id, name and avatar as a form body. The account is
 * kept by reference and read only when entity() runs. There is no query and no headers, and the
 * reply is a VoidResponse.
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

public class PutAccountToIm implements LiveRequest<VoidResponse> {

    private final IMAccount account;

    public PutAccountToIm(IMAccount account) {
        this.account = account;
    }

    @Override
    public String uri() {
        return "/im/putAccountToIM";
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
        // The getters are called at send time, so changes made to the account after construction
        // are sent. A null account throws NullPointerException here rather than in the
        // constructor.
        FormEntity entity = new DefaultFormEntity();
        entity.add("id", account.getId());
        entity.add("name", account.getName());
        entity.add("avatar", account.getAvatar());
        return entity;
    }

    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }
}
