/*
 * Checks three parts of the HTTP layer through their public calls. A form body must keep every
 * value of a repeated key in order, drop null values and URL-encode keys and values as UTF-8.
 * Header lookup must match names in any case and skip the null key that holds the status line. The
 * client must read the charset from the Content-Type parameter, and fall back to UTF-8 when that
 * parameter is missing, the type is null or the charset is unknown.
 */
package cn.pc.live.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class HttpLayerTest {

    @Test
    public void formTextKeepsRepeatedKeysLeavesOutNullsAndEncodes() {
        FormEntity form = new DefaultFormEntity();
        form.add("imAccountIds", "a");
        form.add("reason", null);
        form.add("imAccountIds", "b c");
        form.add("名", "x&y=z");
        // The space in "b c" becomes +, & and = inside a value become %26 and %3D, and the
        // non-ASCII key is written as its UTF-8 bytes in percent form. The null reason leaves no
        // pair at all.
        assertEquals("imAccountIds=a&imAccountIds=b+c&%E5%90%8D=x%26y%3Dz", form.toString());
        assertEquals(Arrays.asList("a", "b c"), form.toMap().get("imAccountIds"));
    }

    @Test
    public void headerLookupIgnoresCaseAndTheStatusLine() {
        Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
        fields.put(null, Collections.singletonList("HTTP/1.1 200 OK"));
        fields.put("Content-type", Collections.singletonList("application/json"));
        fields.put("X-Trace", Arrays.asList("1", "2"));
        HttpHeader header = new DefaultHttpHeader();
        header.addAll(fields);
        assertEquals("application/json", header.getFirst("Content-Type"));
        assertEquals("2", header.getLast("x-trace"));
        assertNull(header.getFirst("Location"));
        // The status line is left out, and each name keeps the case it was stored with.
        assertEquals("Content-type=application%2Fjson&X-Trace=1&X-Trace=2", header.toString());
    }

    @Test
    public void charsetComesFromContentTypeElseUtf8() {
        DefaultHttpClient client = new DefaultHttpClient();
        assertEquals("GBK", client.getCharset("text/plain; charset=GBK"));
        assertEquals("UTF-8", client.getCharset("application/json"));
        assertEquals("UTF-8", client.getCharset(null));
        assertEquals("UTF-8", client.getCharset("text/plain; charset=no-such-set"));
    }
}
