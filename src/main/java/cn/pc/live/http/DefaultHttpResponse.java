/*
 * Status, headers and body of one reply, with no setters, plus a validity flag that
 * DefaultLiveClient checks before parsing.
 */
package cn.pc.live.http;

/**
 * 默认的HttpResponse接口实现。
 */
public class DefaultHttpResponse implements HttpResponse {

    /**
     * The only instance built by the private constructor, so the only one whose isValid is false;
     * its status is 0 and header and body are null.
     */
    public static final DefaultHttpResponse EMPTY = new DefaultHttpResponse();

    private int status;
    private HttpHeader header;
    private String body;
    private boolean valid = true;

    private DefaultHttpResponse() {
        this.valid = false;
    }

    public DefaultHttpResponse(int status, HttpHeader header, String body) {
        this.status = status;
        this.header = header;
        this.body = body;
    }

    @Override
    public int getStatusCode() {
        return status;
    }

    @Override
    public HttpHeader getHeader() {
        return header;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public boolean isValid() {
        return valid;
    }
}
