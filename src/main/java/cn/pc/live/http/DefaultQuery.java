package cn.pc.live.http;

/**
 * The Query String implement.
 */
public class DefaultQuery extends DefaultKvParam implements Query {
}
