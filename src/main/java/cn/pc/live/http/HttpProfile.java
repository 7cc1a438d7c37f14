/*
 * Settings that DefaultHttpClient reads for each request: timeouts in milliseconds, the base
 * endpoint for relative paths, the redirect flag and an optional proxy, plus an SSL context and
 * hostname verifier applied only to https URLs.
 */
package cn.pc.live.http;

import java.net.Proxy;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public interface HttpProfile {

    void setConnectTimeout(int ms);

    void setReadTimeout(int ms);

    void setEndpoint(String endpoint);

    void setFollowRedirect(boolean follow);


    /**
     * Http connection via proxy.
     *
     * @param proxy java.net.Proxy
     */
    void setProxy(Proxy proxy);
    void setSSLContext(SSLContext sslContext);
    void setHostnameVerifier(HostnameVerifier hostnameVerifier);

    int getConnectTimeout();

    int getReadTimeout();

    String getEndpoint();

    boolean isFollowRedirect();

    Proxy getProxy();
    SSLContext getSSLContext();
    HostnameVerifier getHostnameVerifier();

}
