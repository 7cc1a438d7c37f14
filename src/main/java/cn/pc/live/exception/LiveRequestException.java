/*
 * Unchecked wrapper whose cause keeps the original failure of a live request.
 */
package cn.pc.live.exception;

/**
 * 请求异常。
 */
public class LiveRequestException extends RuntimeException {

    public LiveRequestException(Throwable cause) {
        super(cause);
    }

    public LiveRequestException(String message, Throwable cause) {
        super(message, cause);
    }

}
