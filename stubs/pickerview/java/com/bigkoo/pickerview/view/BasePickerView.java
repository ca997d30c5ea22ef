// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.view.BasePickerView: a bottom panel (cancel / title /
// submit bar over NumberPicker wheels) laid over the activity's content, or in a Dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheels;
    private final FrameLayout root;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context c = options.context;
        root = new FrameLayout(c);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(bar, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, 0);
        text(bar, options.textContentTitle, options.textColorTitle, options.textSizeTitle, 1);
        TextView submit = text(bar, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        panel.addView(bar);
        View divider = new View(c);
        divider.setBackgroundColor(options.dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels = new LinearLayout(c);
        wheels.setBackgroundColor(options.bgColorWheel);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView text(LinearLayout bar, String s, int color, int sp, float weight) {
        TextView tv = new TextView(bar.getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * bar.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        bar.addView(tv, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    /**
     * Wheels here are platform NumberPickers, whose text size is set only on API 29 and up, while
     * the library draws its own WheelView.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29)
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    wheel.getResources().getDisplayMetrics()));
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Hands the wheels' current choice to the listener; called on submit. */
    protected abstract void returnData(View submit);

    public void show() {
        if (isShowing()) return;
        Context c = mPickerOptions.context;
        if (dialog == null && !mPickerOptions.isDialog && c instanceof Activity) {
            // The panel is attached under the activity's content view, while the library adds it
            // to the window's decor view by default.
            ViewGroup content = ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(c);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setContentView(root);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }

    /**
     * This removes the panel at once, while the library first plays an exit animation and detaches
     * the view afterwards.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
