/*
 * Runs a typed API call: it turns the LiveRequest into an HttpRequest, sends it with the inherited
 * client and profile, then creates the request's response class and fills it from the body.
 */
package cn.pc.live.client;

import cn.pc.live.exception.LiveRequestException;
import cn.pc.live.http.DefaultHttpRequest;
import cn.pc.live.http.HttpRequest;
import cn.pc.live.http.HttpResponse;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.LiveResponse;

public class DefaultLiveClient extends AbstractLiveClient {

    @Override
    public <T extends LiveResponse> T execute(LiveRequest<T> request) throws LiveRequestException {
        HttpRequest req = new DefaultHttpRequest(request.method(), request.uri(),
                request.query(), request.header(), request.entity());
        try {
            HttpResponse resp = client.execute(req, profile);
            // A response marked invalid yields null rather than an exception.
            if (!resp.isValid()) {
                return null;
            }
            // The response class needs an accessible no-argument constructor; any failure here or
            // in the call is rethrown as LiveRequestException.
            T t = request.getResponseClass().newInstance();
            t.fillInstance(resp.getBody());
            return t;
        } catch (Exception e) {
            throw new LiveRequestException(e.getMessage(), e);
        }
    }

}
