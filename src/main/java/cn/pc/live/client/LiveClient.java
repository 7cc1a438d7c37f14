package cn.pc.live.client;

import cn.pc.live.exception.LiveRequestException;
import cn.pc.live.http.HttpClient;
import cn.pc.live.http.HttpProfile;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.LiveResponse;

/**
 * 客户端接口。<br>
 * 实现 HttpClient 和 HttpProfile 的代理。
 */
public interface LiveClient {

    /**
     * 配置连接事项。
     *
     * @param profile Http连接配置。不可为空。
     */
    void setHttpProfile(HttpProfile profile);

    /**
     * @return HttpProfile
     */
    HttpProfile getHttpProfile();

    /**
     * 使用外部的Http请求框架。
     *
     * @param client 需要实现 HttpClient 接口。
     */
    void setHttpClient(HttpClient client);

    /**
     * @return HttpClient 接口的实现者。
     */
    HttpClient getHttpClient();

    /**
     * 执行请求。
     *
     * @param request 请求实体。不可为空。
     * @param <T>     LiveResponse 的子类。
     * @return 合适的 LiveResponse 结果。
     * @throws LiveRequestException 抛出请求异常
     */
    <T extends LiveResponse> T execute(LiveRequest<T> request) throws LiveRequestException;

}
