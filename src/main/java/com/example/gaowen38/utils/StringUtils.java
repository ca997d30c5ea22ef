/*
 * Joins any values into one string and parses a long with a fallback.
 */
package com.example.gaowen38.utils;

public class StringUtils {

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A null part is appended as "null".
            builder.append(part);
        }
        return builder.toString();
    }

    public static Long toLong(String value, long defaultValue) {
        try {
            // trim lets " 42 " parse as 42, while null or text that is not a number gives
            // defaultValue.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
