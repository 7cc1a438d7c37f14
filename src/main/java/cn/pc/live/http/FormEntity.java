package cn.pc.live.http;

/**
 * The request entity with content-type 'application/x-www-form-urlencoded'.
 * Implement this by extends DefaultFormEntity
 *
 * @see DefaultFormEntity
 */
public interface FormEntity extends KvParam, RequestEntity {
}
