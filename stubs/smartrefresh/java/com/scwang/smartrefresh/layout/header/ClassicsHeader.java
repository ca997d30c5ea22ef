// Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.header.ClassicsHeader (text header).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A bare centred TextView here; the library's header also shows an arrow, a progress indicator and
 * a last-update time.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    protected String[] texts = {"下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成", "刷新失败"};

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(15);
        setTextColor(0xFF666666);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setText(texts[0]);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onState(int state) {
        setText(texts[state]);
    }
}
