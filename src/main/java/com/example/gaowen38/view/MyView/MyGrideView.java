/*
 * A GridView that cannot be scrolled by touch: move events are consumed before dispatch, while
 * other touch events pass through as usual.
 */
package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGrideView extends GridView {
    //在代码中，通过New的方式创建
    public MyGrideView(Context context) {
        super(context);
    }

    //由Android系统创建，由配置文件定义属性值参数
    public MyGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyGrideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //禁止滑动，return true消耗事件
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks each move event as handled without passing it to the grid or
            // its children. Down and up events still arrive, so taps on items keep working.
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
