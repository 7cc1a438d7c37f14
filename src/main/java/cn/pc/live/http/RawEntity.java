package cn.pc.live.http;

/**
 * The request entity with content-type 'application/json'.
 * Implement this by extends JsonEntity
 *
 * @see JsonEntity
 */
public interface RawEntity extends RequestEntity {

    /**
     * The body is sent unchanged. The entity adds no encoding of its own.
     */
    void setBody(String body);

}
