/*
 * Clickable text span that passes clicks to an optional listener and draws its text in a fixed
 * colour with no underline.
 */
package cn.prirarel.viewlibrary.widgets.expandtextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 描述:ExpandTextView的"全部"/"收起"按钮，颜色为颜色值<br>
 */
public class ButtonSpan extends ClickableSpan {
    private final View.OnClickListener onClickListener;
    /**
     * Passed straight to setColor as a colour int; it is never looked up as a resource id.
     */
    private final int colorId;

    public ButtonSpan(Context context, View.OnClickListener onClickListener, int colorId) {
        this.onClickListener = onClickListener;
        this.colorId = colorId;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener, the click does nothing.
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(colorId);
        ds.setUnderlineText(false);
    }
}
