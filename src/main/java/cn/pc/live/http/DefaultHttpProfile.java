/*
 * Holds mutable connection settings that DefaultHttpClient reads on each request: timeouts, base
 * endpoint, redirect policy, proxy and optional SSL settings. A null proxy, SSL context or
 * verifier and a non-positive timeout make the client keep the connection's own defaults.
 */
package cn.pc.live.http;

import java.net.Proxy;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

/**
 * 默认的HttpProfile的实现。
 */
public class DefaultHttpProfile implements HttpProfile {

    /**
     * -1 means not set; the client applies a timeout only when it is above zero.
     */
    private int connectTimeout = -1;
    private int readTimeout = -1;
    private String endpoint = "https://api.live.example";
    /**
     * Passed to every connection, so redirects are followed unless this is turned off.
     */
    private boolean followRedirect = true;
    private Proxy proxy;
    private SSLContext sslContext;
    private HostnameVerifier hostnameVerifier;

    @Override
    public void setConnectTimeout(int ms) {
        this.connectTimeout = ms;
    }

    @Override
    public void setReadTimeout(int ms) {
        this.readTimeout = ms;
    }

    @Override
    public void setEndpoint(String endpoint) {
        if (!endpoint.startsWith("https://") && !endpoint.startsWith("http://")) {
            endpoint = "http://" + endpoint;
        }
        this.endpoint = endpoint;
    }

    @Override
    public void setFollowRedirect(boolean f) {
        this.followRedirect = f;
    }

    @Override
    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void setSSLContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public boolean isFollowRedirect() {
        return followRedirect;
    }

    @Override
    public Proxy getProxy() {
        return this.proxy;
    }

    /**
     * for Https request.
     */
    @Override
    public SSLContext getSSLContext() {
        return this.sslContext;
    }

    /**
     * for Https request.
     */
    @Override
    public HostnameVerifier getHostnameVerifier() {
        return this.hostnameVerifier;
    }

}
