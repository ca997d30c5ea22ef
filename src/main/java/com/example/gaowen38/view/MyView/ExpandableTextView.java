/*
 * Vertical layout holding a content TextView and a toggle link. setText shows the full text and
 * checks the line count after layout. When the text has more than five lines, the toggle appears
 * and the text is clamped to five. Each tap on the toggle flips expanded and reapplies the line
 * limit and the label. The click handler and the posted check share the expanded flag.
 */
package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown at most COLLAPSED_LINES lines, with a "全文"/"收起" switch below it when it is longer.
 * android:textSize and android:textColor of the layout go to the content text.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 5;
    private final TextView mContentTextView;
    private final TextView mToggleView;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentTextView = new TextView(context);
        // Indexes 0 and 1 used below follow the order of this attribute array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (a.hasValue(0)) {
            // getDimension already returns pixels, so the size is set in px to avoid scaling it
            // twice.
            mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
        }
        ColorStateList color = a.getColorStateList(1);
        if (color != null) {
            mContentTextView.setTextColor(color);
        }
        a.recycle();
        mToggleView = new TextView(context);
        mToggleView.setTextColor(0xFF5C6BC0);
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
        addView(mContentTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getmContentTextView() {
        return mContentTextView;
    }

    public void setText(CharSequence text) {
        // State is reset before measuring; the limit is lifted so getLineCount reports the full
        // text, not the clamped five lines.
        expanded = false;
        mToggleView.setVisibility(GONE);
        mContentTextView.setMaxLines(Integer.MAX_VALUE);
        mContentTextView.setText(text);
        // The line count is known only after layout.
        mContentTextView.post(new Runnable() {
            @Override
            public void run() {
                // Six or more lines show the toggle and clamp the text to five; five or fewer
                // leave the toggle hidden and the text unclamped.
                if (!expanded && mContentTextView.getLineCount() > COLLAPSED_LINES) {
                    mToggleView.setVisibility(VISIBLE);
                    applyState();
                }
            }
        });
    }

    private void applyState() {
        // The toggle label always names the action a tap will take next.
        mContentTextView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mToggleView.setText(expanded ? "收起" : "全文");
    }
}
