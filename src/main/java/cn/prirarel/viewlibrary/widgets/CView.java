/*
 * View subclass that passes each standard constructor straight to View and adds no drawing or
 * measuring of its own.
 */
package cn.prirarel.viewlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述:自定义控件的View基类<br>
 */
public class CView extends View {
    public CView(Context context) {
        super(context);
    }

    public CView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
