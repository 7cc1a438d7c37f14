package cn.pc.live.http;

/**
 * 请求拦截器。
 */
public interface HttpInterceptor {

    /**
     * Http 请求之前执行。
     */
    void beforeRequest(HttpRequest request, HttpProfile profile);

    /**
     * Http 请求之后执行。
     *
     * @param response 请求返回的结果。
     * @param e        请求的异常。如果有异常，则response为空。
     * @return 替换response，返回新的response。
     */
    HttpResponse afterResponse(HttpRequest request, HttpProfile profile, HttpResponse response, Exception e);

}
