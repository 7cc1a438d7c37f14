/*
 * Mutable request description whose parts may be replaced before sending; query, header and entity
 * may be null.
 */
package cn.pc.live.http;

public interface HttpRequest {

    void setMethod(String method);

    void setURL(String url);

    void setQuery(Query query);

    void setHeader(HttpHeader header);

    void setEntity(RequestEntity entity);

    String getMethod();

    String getURL();

    Query getQuery();

    HttpHeader getHeader();

    RequestEntity getEntity();

}
