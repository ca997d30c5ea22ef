/*
 * Adds an activity to the device calendar through the CalendarContract provider, with a reminder
 * one hour before it starts. getInstance builds a new manager around the given Activity on every
 * call. getCalendar parses the times and picks a calendar. It then inserts the event and adds a
 * reminder tied to the new event's id. Each outcome is reported with a Toast on the same Activity.
 */
package com.example.gaowen38.lib.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 我的活动：把活动加入系统日历并提前提醒
 */
public class HuoDongManager {
    /**
     * Supplies both the ContentResolver and the Context for every Toast. A null Activity makes
     * getCalendar return without doing anything.
     */
    private final Activity activity;

    private HuoDongManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Not a singleton: each call creates a new manager bound to the Activity passed in.
     */
    public static HuoDongManager getInstance(Activity activity) {
        return new HuoDongManager(activity);
    }

    /**
     * @param startTime/endTime 格式 yyyy-MM-dd HH:mm
     */
    public void getCalendar(String title, String label, String location, String startTime, String endTime) {
        if (activity == null) {
            return;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // SimpleDateFormat parses in the device's default time zone, which matches the
            // EVENT_TIMEZONE written below. A malformed string throws ParseException, which the
            // catch block turns into the failure Toast.
            long start = format.parse(startTime).getTime();
            // A null or empty end time defaults to two hours after the start (2 * 3600 * 1000L =
            // 7,200,000 ms). For example, a 19:00 start gets a 21:00 end.
            long end = endTime == null || endTime.isEmpty() ? start + 2 * 3600 * 1000L : format.parse(endTime).getTime();
            ContentResolver resolver = activity.getContentResolver();
            long calendarId = -1;
            // Only the first row's _ID is used. calendarId stays -1 when the query returns null or
            // no rows, and the check below turns that into the no-account Toast.
            Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    calendarId = cursor.getLong(0);
                }
                // The cursor is closed before any early return so it is not leaked.
                cursor.close();
            }
            if (calendarId < 0) {
                Toast.makeText(activity, "没有可用的日历账户", Toast.LENGTH_SHORT).show();
                return;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, label);
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // HAS_ALARM = 1 marks the event as having reminders, which pairs with the reminder row
            // inserted below.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                Toast.makeText(activity, "添加日历提醒失败", Toast.LENGTH_SHORT).show();
                return;
            }
            ContentValues reminder = new ContentValues();
            // ContentUris.parseId reads the trailing numeric id of the inserted event's URI, and
            // that id links the reminder to the event.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // 60 minutes before DTSTART, which matches the one-hour wording of the success Toast.
            reminder.put(CalendarContract.Reminders.MINUTES, 60);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            Toast.makeText(activity, "已添加到日历，活动开始前1小时提醒", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            //时间格式不对或没有日历权限
            Toast.makeText(activity, "添加日历提醒失败", Toast.LENGTH_SHORT).show();
        }
    }
}
