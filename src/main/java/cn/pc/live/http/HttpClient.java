package cn.pc.live.http;

/**
 * 发送Http请求的实体。
 */
public interface HttpClient {

    /**
     * 添加拦截器。
     */
    void addInterceptor(HttpInterceptor interceptor);

    /**
     * 执行http请求。
     *
     * @param request http request.
     * @param profile http profile.
     * @return http response.
     * @throws Exception 抛出请求错误
     */
    HttpResponse execute(HttpRequest request, HttpProfile profile) throws Exception;

}
