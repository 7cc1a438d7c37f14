/*
 * Status, headers and body of a reply, with a validity flag.
 */
package cn.pc.live.http;

/**
 * 请求返回结果。
 */
public interface HttpResponse {

    int getStatusCode();

    HttpHeader getHeader();

    String getBody();

    /**
     * 判断返回的值是否是合理的值。
     */
    boolean isValid();

}
