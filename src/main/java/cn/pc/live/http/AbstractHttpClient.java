package cn.pc.live.http;

import cn.pc.live.exception.HttpRequestException;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * HTTP客户端抽象类。<br>
 * 实现请求拦截器以及Http的基本功能。
 */
public abstract class AbstractHttpClient implements HttpClient {

    /**
     * Interceptors run in insertion order before the request and in reverse order after the
     * response.
     */
    protected final List<HttpInterceptor> interceptors = new ArrayList<HttpInterceptor>(0);

    /**
     * add a request interceptor.
     *
     * @param interceptor 拦截器
     */
    @Override
    public void addInterceptor(HttpInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }

    /**
     * HTTP Request method.
     *
     * @param request Http request.
     * @param profile Http config.
     * @return Http response.
     * @throws Exception 请求失败异常。
     */
    @Override
    public HttpResponse execute(HttpRequest request, HttpProfile profile) throws Exception {

        // before request.
        for (HttpInterceptor interceptor : interceptors) {
            interceptor.beforeRequest(request, profile);
        }

        HttpResponse response = null;
        Exception ex = null;

        try {
            // real request method.
            response = sendRequest(request, profile);

            // check status code.
            if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200, including other 2xx codes, becomes an exception
                // carrying the status, headers and body. The response is dropped.
                ex = new HttpRequestException(response.getStatusCode() + "\n"
                        + response.getHeader().toMap() + "\n" + response.getBody());
                response = null;
            }
        } catch (Exception e) {
            ex = e;
        }

        // after response.
        boolean raiseException = true;
        // Reverse order nests interceptors like a stack. Each one sees the original exception, but
        // receives any response substituted by the one before it.
        for (int i = interceptors.size() - 1; i >= 0; i--) {
            HttpResponse resp = interceptors.get(i).afterResponse(request, profile, response, ex);
            // A single interceptor returning a response is enough to suppress the exception.
            if (ex != null && resp != null) {
                // if exception happen but some interceptor can handle it.
                raiseException = false;
            }

            // replace the original response.
            if (resp != null) {
                response = resp;
            }
        }

        if (raiseException && ex != null) {
            throw ex;
        }

        // WARNING: may be null.
        return response;
    }

    /**
     * 真实的发送Http请求。
     *
     * @param request Http request.
     * @param profile Http config.
     * @return Http response.
     * @throws Exception 请求异常。
     */
    public abstract HttpResponse sendRequest(HttpRequest request, HttpProfile profile) throws Exception;

    /**
     * 根据 ‘Content-Type: application/json; charset=utf-8’ 解析Charset。
     */
    protected String getCharset(String contentType) {
        // Falls back to UTF-8 when the header is absent, has other than one parameter, or names an
        // unsupported charset. 'application/json; charset=utf-8' gives 'utf-8'.
        String charset = "UTF-8";
        if (contentType == null) {
            return charset;
        }

        String[] split = contentType.split(";");
        if (split.length == 2) {
            String[] sp = split[1].split("=");
            if (sp.length == 2) {
                charset = sp[1].trim();
                if (!Charset.isSupported(charset)) {
                    charset = "UTF-8"; // default
                }
            }
        }
        return charset;
    }

}
