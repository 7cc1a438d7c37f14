/*
 * Keeps the HTTP profile and client that subclasses send requests with. They start as
 * DefaultHttpProfile and DefaultHttpClient, so a client works without setup, and each setter
 * replaces the instance used by every later call.
 */
package cn.pc.live.client;

import cn.pc.live.http.DefaultHttpClient;
import cn.pc.live.http.DefaultHttpProfile;
import cn.pc.live.http.HttpClient;
import cn.pc.live.http.HttpProfile;

public abstract class AbstractLiveClient implements LiveClient {
    protected HttpProfile profile = new DefaultHttpProfile();
    protected HttpClient client = new DefaultHttpClient();

    @Override
    public void setHttpProfile(HttpProfile profile) {
        this.profile = profile;
    }

    @Override
    public HttpProfile getHttpProfile() {
        return this.profile;
    }

    @Override
    public void setHttpClient(HttpClient client) {
        this.client = client;
    }

    @Override
    public HttpClient getHttpClient() {
        return this.client;
    }
}
