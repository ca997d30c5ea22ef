/*
 * Joins any number of values into one string with StringBuilder.append, so null parts show up as
 * the text "null".
 */
package cn.prirarel.viewlibrary.utils;

/**
 * 描述:字符串工具<br>
 */
public class StringUtils {
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
