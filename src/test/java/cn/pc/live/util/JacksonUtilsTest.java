/*
 * Checks that JacksonUtils writes a bean's null getter values as the empty value of their type (an
 * empty string, an empty list, zero or false) but keeps a null Date as null. It also checks that a
 * null put into a tree node is still written as null.
 */
package cn.pc.live.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class JacksonUtilsTest {

    public static class Nulls {
        public String getText() { return null; }
        public List<String> getItems() { return null; }
        public Integer getCount() { return null; }
        public Boolean getFlag() { return null; }
        public Date getWhen() { return null; }
    }

    @Test
    public void nullPropertiesBecomeDefaultsOfTheirType() {
        assertEquals(JacksonUtils.toJSON("{\"text\":\"\",\"items\":[],\"count\":0,\"flag\":false,\"when\":null}"),
                JacksonUtils.toJSON(JacksonUtils.toJSONString(new Nulls())));
        // Tree nodes have no getters, so their nulls stay null (the editMedia body).
        assertEquals("{\"endTimeOffset\":null}",
                JacksonUtils.toJSONString(JacksonUtils.newObject().put("endTimeOffset", (Float) null)));
    }
}
