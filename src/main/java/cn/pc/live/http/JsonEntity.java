/*
 * Raw JSON body: setBody stores the text and toString returns it unchanged, which
 * DefaultHttpClient sends encoded as UTF-8.
 */
package cn.pc.live.http;

/**
 * The request entity with content-type 'application/json'.
 */
public class JsonEntity implements RawEntity {

    private String body;

    @Override
    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String contentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public String toString() {
        return this.body;
    }

}
