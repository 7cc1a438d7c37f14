/*
 * Describes a GET that lists the muted account ids of one room. The room id travels as the only
 * query parameter. There are no headers and no body, and the reply is parsed as
 * ListForbidAccountResponse.
 */
package cn.pc.live.request.im;

import cn.pc.live.http.DefaultQuery;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.im.ListForbidAccountResponse;

public class ListForbidAccountRequest implements LiveRequest<ListForbidAccountResponse> {

    private final String roomId;

    public ListForbidAccountRequest(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String uri() {
        return "/im/getForbidIds";
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    public Query query() {
        // A fresh query is created on every call, holding the room id exactly as stored, null
        // included.
        Query query = new DefaultQuery();
        query.add("roomId", roomId);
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
    public Class<ListForbidAccountResponse> getResponseClass() {
        return ListForbidAccountResponse.class;
    }
}
