/*
 * TextView subclass that only forwards the standard constructors, for code and XML inflation, and
 * adds no behaviour of its own.
 */
package cn.prirarel.viewlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描述:自定义控件的TextView基类<br>
 */
public class CTextView extends TextView {
    public CTextView(Context context) {
        super(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
