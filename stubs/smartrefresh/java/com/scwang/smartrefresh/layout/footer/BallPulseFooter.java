// Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.footer.BallPulseFooter (three pulsing dots).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private boolean working;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF888888);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        // The style is only stored and nothing in this stub reads it, whereas the library's layout
        // uses it to decide how the footer moves.
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onState(int state) {
        working = state == WORKING;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 12f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float s = working ? 0.5f + 0.5f * (float) Math.abs(Math.sin((t / 300.0) - i * 0.7)) : 1f;
            canvas.drawCircle(cx + (i - 1) * r * 3, cy, r * s, paint);
        }
        if (working) postInvalidateOnAnimation();
    }
}
