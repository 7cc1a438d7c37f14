package cn.pc.live.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 默认的HttpHeader的实现。<br>
 * Names are looked up case-insensitively, as HTTP header names are.
 */
public class DefaultHttpHeader extends DefaultKvParam implements HttpHeader {

    @Override
    public String getFirst(String name) {
        List<String> values = get(name);
        return values.isEmpty() ? null : values.get(0);
    }

    @Override
    public String getLast(String name) {
        List<String> values = get(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    /**
     * Every value of the name, in any case; an empty list when there is none.
     */
    @Override
    public List<String> get(String name) {
        List<String> values = new ArrayList<String>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                values.addAll(entry.getValue());
            }
        }
        return values;
    }

}
