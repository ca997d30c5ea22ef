/*
 * Distinct integer view-type codes 1, 2 and 3 for activity list layouts.
 */
package com.example.gaowen38.lib.config;

public class ViewType {

	public static final int huodong_viewType_start  = 1;// 开始布局
	public static final int huodong_viewType_end    = 2;// 中间布局
	public static final int huodong_viewType_out    = 3;// 结束布局
}
