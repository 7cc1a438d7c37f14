package cn.pc.live.exception;

/**
 * JSON 转换异常。
 */
public class JacksonException extends RuntimeException {

    /**
     * Unchecked, so JacksonUtils methods need not declare it.
     */
    public JacksonException(Throwable cause) {
        super(cause);
    }

}
