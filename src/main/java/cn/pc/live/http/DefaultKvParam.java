/*
 * Holds parameters as an ordered multimap from each key to its list of values, and renders them as
 * a form-encoded string. add appends to a key's list and creates the list on first use. addAll
 * feeds every value of a map through add. toString walks the same map in insertion order. toMap
 * returns the field itself, so later add calls show up through a map obtained earlier.
 */
package cn.pc.live.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认的KvParam的实现。<br>
 * Keeps keys in insertion order and every value of a repeated key.
 */
public class DefaultKvParam implements KvParam {

    /**
     * Protected so subclasses such as DefaultHttpHeader can scan the entries directly; the
     * LinkedHashMap order fixes the order of pairs in toString.
     */
    protected final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();

    @Override
    public void add(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<String>();
            params.put(key, values);
        }
        values.add(value);
    }

    /**
     * A null key, such as the status line of HttpURLConnection.getHeaderFields(), is skipped.
     */
    @Override
    public void addAll(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            for (String value : entry.getValue()) {
                add(entry.getKey(), value);
            }
        }
    }

    /**
     * 'k=v&amp;k=v', names and values URL-encoded as UTF-8. A null value is left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    if (value == null) {
                        continue;
                    }
                    // The separator goes before every pair but the first, so adding a=1 then b=2
                    // gives 'a=1&b=2' with no leading or trailing '&'.
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    @Override
    public Map<String, List<String>> toMap() {
        return params;
    }

}
