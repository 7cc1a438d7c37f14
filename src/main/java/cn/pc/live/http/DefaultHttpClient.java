/*
 * Sends one request over HttpURLConnection as the transport step that AbstractHttpClient wraps
 * with interceptors. It resolves the URL against the profile endpoint and appends the query, then
 * applies the profile's proxy, SSL and timeout settings. It writes headers and any body, and
 * returns the status, headers and decoded body as a DefaultHttpResponse.
 */
package cn.pc.live.http;

import cn.pc.live.util.IOUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 默认的HttpClient的实现, 使用HttpURLConnection.
 */
public class DefaultHttpClient extends AbstractHttpClient {

    /**
     * 真实的请求的实现类。
     * 使用 HttpURLConnection 类请求 Http。
     *
     * @param request Http request.
     * @param profile Http config.
     * @return Http Response.
     * @throws Exception 请求异常。
     */
    @Override
    public HttpResponse sendRequest(HttpRequest request, HttpProfile profile) throws Exception {
        // url

        String url = request.getURL();
        // Only paths starting with "/" get the endpoint, so "/rooms" becomes endpoint + "/rooms";
        // absolute URLs are kept as given.
        if (url.startsWith("/")) {
            url = profile.getEndpoint() + url; // add default endpoint.
        }

        Query query = request.getQuery();
        if (query != null) {
            // A URL that already has "?" gets "&", so "/a?x=1" with query string q becomes
            // "/a?x=1&q".
            if (url.contains("?")) {
                url += ("&" + query.toString());
            } else {
                url += ("?" + query.toString());
            }
        }
        URL u = new URL(url);
        // connection
        HttpURLConnection conn;
        // Proxy
        conn = (HttpURLConnection) (profile.getProxy() == null ? u.openConnection() : u.openConnection(profile.getProxy()));

        // Tested on the resolved URL, so relative paths under an https endpoint also get the
        // profile's SSL factory and verifier.
        if (url.startsWith("https:")) {
            HttpsURLConnection sslConn = (HttpsURLConnection) conn;

            if (profile.getSSLContext() != null) {
                sslConn.setSSLSocketFactory(profile.getSSLContext().getSocketFactory());
            }

            if (profile.getHostnameVerifier() != null) {
                sslConn.setHostnameVerifier(profile.getHostnameVerifier());
            }
        }

        // basic config
        if (profile.getConnectTimeout() > 0) {
            // Zero or negative values, such as the profile default -1, keep the connection's own
            // timeout.
            conn.setConnectTimeout(profile.getConnectTimeout());
        }
        if (profile.getReadTimeout() > 0) {
            conn.setReadTimeout(profile.getReadTimeout());
        }

        conn.setDoInput(true);
        conn.setRequestMethod(request.getMethod());
        // 是否允许跳转
        conn.setInstanceFollowRedirects(profile.isFollowRedirect());

        // header
        if (request.getHeader() != null) {
            Map<String, List<String>> headers = request.getHeader().toMap();
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                for (String v : entry.getValue()) {
                    // Each value is added, not set, so a multi-valued header is sent with all its
                    // values.
                    conn.addRequestProperty(entry.getKey(), v);
                }
            }
        }

        // entity
        if (request.getEntity() != null) {
            // Output must be enabled before getOutputStream is called.
            conn.setDoOutput(true);
            String contentType = request.getEntity().contentType();
            String data = request.getEntity().toString();
            // Content-Length counts UTF-8 bytes, not characters, to match exactly what is written
            // below.
            byte[] bytes = data.getBytes("UTF-8");
            conn.setRequestProperty("Content-Length", bytes.length + "");
            conn.setRequestProperty("Content-Type", contentType);
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.flush();
            IOUtil.closeQuietly(out);
        }

        // Reading the status code sends the request if it is not sent yet and reads the reply's
        // status line, so response headers are available only after this.
        int code = conn.getResponseCode();
        HttpHeader header = new DefaultHttpHeader();
        header.addAll(conn.getHeaderFields());
        // The error stream is read for error statuses so the body can still be reported; an error
        // without a body has no error stream and gives an empty body.
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        String charset = getCharset(header.getFirst("Content-Type"));
        String body;
        try {
            body = in == null ? "" : IOUtil.toString(in, charset);
        } finally {
            IOUtil.closeQuietly(in);
        }
        return new DefaultHttpResponse(code, header, body);
    }

}
