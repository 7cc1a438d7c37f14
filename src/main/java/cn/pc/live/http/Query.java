package cn.pc.live.http;

/**
 * The Query String.
 * implement this by extends DefaultQuery.
 *
 * @see DefaultQuery
 */
public interface Query extends KvParam {
}
