/*
 * Describes a GET that asks for a user signature for one account, optionally with a custom expiry
 * in seconds. Both values go into the query string. There are no headers and no body, and the
 * reply is parsed as UserSigResponse.
 */
package cn.pc.live.request.im;

import cn.pc.live.http.DefaultQuery;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.im.UserSigResponse;
import cn.pc.live.util.StringUtil;

public class UserSigRequest implements LiveRequest<UserSigResponse> {

    private final String imAccountId;
    private final Integer expireSeconds;

    public UserSigRequest(String imAccountId) {
        // Delegates with a null expiry, leaving its handling to the query building below.
        this(imAccountId, null);
    }

    public UserSigRequest(String imAccountId, Integer expireSeconds) {
        this.imAccountId = imAccountId;
        this.expireSeconds = expireSeconds;
    }

    @Override
    public String uri() {
        return "/im/genUserSig";
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    public Query query() {
        Query query = new DefaultQuery();
        query.add("imAccountId", imAccountId);
        // The value is sent under the key "expire", not "expireSeconds". The boxed Integer may be
        // null, and its string form is left to StringUtil.toString.
        query.add("expire", StringUtil.toString(expireSeconds));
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
    public Class<UserSigResponse> getResponseClass() {
        return UserSigResponse.class;
    }
}
