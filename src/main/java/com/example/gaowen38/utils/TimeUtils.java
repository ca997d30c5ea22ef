/*
 * Formats millisecond timestamps with SimpleDateFormat in the default time zone, either as Chinese
 * relative-age labels or as date strings.
 */
package com.example.gaowen38.utils;

import java.text.SimpleDateFormat;

public class TimeUtils {

	public static String convertTimeToFormat(long sjc)
	{
		String timeFormat = "刚刚";
		
		// This is the age in whole seconds. A future timestamp gives a negative value that matches
		// no branch and keeps the just-now label. Months count as 30 days and years as 360, so
		// 7200 s gives 2小时前 and 40 days gives 1个月前.
		long cha = (System.currentTimeMillis() - sjc) / 1000;
		if (cha < 60 && cha >= 0)
		{
			return timeFormat;
		}
		else if (cha >= 60 && cha < 3600)
		{
			timeFormat = cha/60 + "分钟前";
		}
		else if (cha >= 3600 && cha < 24*3600)
		{
			timeFormat = cha/3600 + "小时前";
		}
		else if (cha >= 24*3600 && cha < 30*24*3600)
		{
			timeFormat = cha/3600/24 + "天前";
		}
		else if (cha >= 30*24*3600 && cha < 12*30*24*3600)
		{
			timeFormat = cha/3600/24/30 + "个月前";
		}
		else if (cha >= 12*30*24*3600)
		{
			timeFormat = cha/3600/24/30/12 + "年前";
		}
		
		return timeFormat;
	}
	
	public static String formatDate(long sjc)
    {
	    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	    return df.format(sjc);
    }

	/**
	 * A new formatter is built on each call. An invalid pattern makes the constructor throw.
	 */
	public static String getCurTime(long time, String formate) 
	{
		SimpleDateFormat sdf = new SimpleDateFormat(formate);
		String curTime = sdf.format(time);
		return curTime;
	}

}
