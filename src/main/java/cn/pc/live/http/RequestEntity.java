package cn.pc.live.http;

/**
 * The Http Request Body.<br>
 * One of RawEntity or FormEntity.
 */
public interface RequestEntity {

    /**
     * Sent as the Content-Type request header for this body.
     */
    String contentType();

    @Override
    String toString();

}
