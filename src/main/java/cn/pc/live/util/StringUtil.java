package cn.pc.live.util;

/**
 * 字符串工具类
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * Null stays null, so a missing value is never sent as the text "null".
     */
    public static String toString(Object obj) {
        return obj == null ? null : obj.toString();
    }

    /**
     * Joins the values with commas: {1, 2, 3} gives "1,2,3", and no values give "".
     */
    public static String join(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

}
