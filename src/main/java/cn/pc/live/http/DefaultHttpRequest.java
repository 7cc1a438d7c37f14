/*
 * Mutable holder for method, URL, query, headers and body. The constructor fills them, and setters
 * let code holding the request, such as an interceptor's beforeRequest, replace any part. Query,
 * header and entity may be null; DefaultHttpClient then skips the query string, the headers or the
 * body. The URL may start with "/" to be resolved against the profile endpoint.
 */
package cn.pc.live.http;

/**
 * 默认的HttpRequest的实现。
 */
public class DefaultHttpRequest implements HttpRequest {

    private String method;
    private String url;
    private Query query;
    private HttpHeader header;
    private RequestEntity entity;

    public DefaultHttpRequest(String method, String url, Query query, HttpHeader header, RequestEntity entity) {
        this.method = method;
        this.url = url;
        this.query = query;
        this.header = header;
        this.entity = entity;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public void setURL(String url) {
        this.url = url;
    }

    @Override
    public void setQuery(Query query) {
        this.query = query;
    }

    @Override
    public void setHeader(HttpHeader header) {
        this.header = header;
    }

    @Override
    public void setEntity(RequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public String getURL() {
        return this.url;
    }

    @Override
    public Query getQuery() {
        return this.query;
    }

    @Override
    public HttpHeader getHeader() {
        return this.header;
    }

    @Override
    public RequestEntity getEntity() {
        return this.entity;
    }

}
