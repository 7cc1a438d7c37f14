package cn.pc.live.http;

import java.util.List;
import java.util.Map;

public interface KvParam {

    /**
     * put a k/v into this kv param.
     *
     * @param key   key of this params.
     * @param value the value.
     */
    void add(String key, String value);

    /**
     * add all headers
     *
     * @param headers headers
     */
    void addAll(Map<String, List<String>> headers);

    /**
     * The default client sends the toString output as the query string or form body without
     * further changes.
     */
    @Override
    String toString();

    /**
     * convert local params to origin data structure.
     *
     * @return kv params to map
     */
    Map<String, List<String>> toMap();

}
