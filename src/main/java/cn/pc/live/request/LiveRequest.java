/*
 * Contract for one API call: the path, HTTP method, query, headers, body and the class to parse
 * the reply into. Implementations here return null for the parts they don't use.
 */
package cn.pc.live.request;

import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.response.LiveResponse;

public interface LiveRequest<T extends LiveResponse> {

    String uri();

    String method();

    Query query();

    HttpHeader header();

    RequestEntity entity();

    Class<T> getResponseClass();
}
