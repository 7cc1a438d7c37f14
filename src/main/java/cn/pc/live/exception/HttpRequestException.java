package cn.pc.live.exception;

/**
 * Http请求异常。<br>
 * 状态码不是 200 时由 HttpClient 抛出。
 */
public class HttpRequestException extends Exception {

    public HttpRequestException(String message) {
        super(message);
    }

}
