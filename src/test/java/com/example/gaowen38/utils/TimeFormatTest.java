/*
 * Checks that two formatters turn a past time into relative Chinese text: TimeUtils takes
 * milliseconds as a number, DataTimeUtils takes seconds as a string and rejects one that is not
 * numeric. Each offset is taken from the current clock, so the expected bucket depends only on the
 * elapsed time.
 */
package com.example.gaowen38.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The relative-time rules that the lists of activities, posts and comments show. */
public class TimeFormatTest {

    @Test
    public void millisecondTimestampsTurnIntoRelativeText() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.convertTimeToFormat(now - 30_000L));
        // 150 000 ms is 2.5 minutes, which is expected to show as 2 minutes, so partial units are
        // dropped rather than rounded up.
        assertEquals("2分钟前", TimeUtils.convertTimeToFormat(now - 150_000L));
        // 90 000 000 ms is 25 hours, which is just past one day.
        assertEquals("1天前", TimeUtils.convertTimeToFormat(now - 90_000_000L));
        assertEquals("1个月前", TimeUtils.convertTimeToFormat(now - 31L * 24 * 3600 * 1000));
        assertEquals("1年前", TimeUtils.convertTimeToFormat(now - 361L * 24 * 3600 * 1000));
        // a time in the future falls back to "just now"
        assertEquals("刚刚", TimeUtils.convertTimeToFormat(now + 600_000L));
    }

    @Test
    public void secondTimestampsTurnIntoRelativeText() {
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", DataTimeUtils.convertTimeToFormat(String.valueOf(now - 10)));
        // 3 hours plus 5 seconds stays in the hour bucket, showing seconds are dropped too.
        assertEquals("3小时前", DataTimeUtils.convertTimeToFormat(String.valueOf(now - 3 * 3600 - 5)));
        assertEquals("2个月前", DataTimeUtils.convertTimeToFormat(String.valueOf(now - 61L * 24 * 3600)));
    }

    @Test(expected = NumberFormatException.class)
    public void aNonNumericSecondTimestampIsRejected() {
        DataTimeUtils.convertTimeToFormat("yesterday");
    }
}
