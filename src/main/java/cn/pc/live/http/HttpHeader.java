/*
 * Key-value headers where one name may hold several values.
 */
package cn.pc.live.http;

import java.util.List;

public interface HttpHeader extends KvParam {

    String getFirst(String name);

    String getLast(String name);

    List<String> get(String name);

}
