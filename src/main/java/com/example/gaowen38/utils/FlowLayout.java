/*
 * Places children left to right and wraps to a new row when the next child would reach the
 * layout's measured width. Children are measured here during layout, not in an onMeasure override,
 * so the layout's own size comes from the inherited measuring.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

	/**
	 * 注意调用重载的父类的构造函数，不然无法初始化
	 * @param context
	 */
	public FlowLayout(Context context) {
		this(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		//获取子View
		//获取子View宽高
		//设置位置--布局
		//1、测量
		measureChildren(0, 0);
		int childLeft = 0;
		int childeTop = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			//换行
			if(childLeft + child.getMeasuredWidth() >= getMeasuredWidth()){
				childeTop += child.getMeasuredHeight();
				childLeft = 0;
			}
			//2、布局
			child.layout(childLeft, childeTop, childLeft + child.getMeasuredWidth(), childeTop + child.getMeasuredHeight());
			//修改已摆放位置
			childLeft += child.getMeasuredWidth();
		}
	}

}
