/*
 * RelativeLayout subclass that only forwards the three standard constructors, so it can be
 * inflated from XML or created in code and behaves exactly like RelativeLayout.
 */
package cn.prirarel.viewlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 描述:自定义控件的RelativeLayout基类<br>
 */
public class CRelativeLayout extends RelativeLayout {
    public CRelativeLayout(Context context) {
        super(context);
    }

    public CRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
