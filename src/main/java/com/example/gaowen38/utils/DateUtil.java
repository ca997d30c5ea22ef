package com.example.gaowen38.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /** Parses time with the given pattern; returns milliseconds since 1970, or 0 when it cannot be read. */
    public static long getStringToDate(String time, String pattern) {
        try {
            // Locale.CHINA fixes month and weekday names. A null time or pattern also returns 0,
            // as does the instant 1970-01-01 itself.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
