/*
 * Builds a dialog in code: a rounded white vertical panel with a centered message above a row of
 * equally wide text buttons, with cancel placed first when it is shown. Each button click and the
 * dismiss are passed on to one optional listener, set after construction. Nothing here calls
 * dismiss, so the listener decides when the dialog closes.
 */
package com.example.gaowen38.view.MyView;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a confirm button and, unless onlyCertain, a cancel button. Clicks and the dismiss
 * go to the OnCertainButtonClickListener; the buttons do not dismiss by themselves.
 */
public class AlertConfirmDialog extends Dialog {
    private OnCertainButtonClickListener listener;

    public AlertConfirmDialog(Activity activity, int themeResId, String message, String certainText, String cancelText, boolean onlyCertain) {
        super(activity, themeResId);
        // This must come before setContentView, which is called later in this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are given in dp and multiplied by density. At density 2, for example, the corner
        // radius 8 becomes 16 px and the minimum width 270 becomes 540 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(8 * dp);
        root.setBackground(background);
        root.setMinimumWidth((int) (270 * dp));

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(0xFF333333);
        messageView.setTextSize(16);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding((int) (20 * dp), (int) (24 * dp), (int) (20 * dp), (int) (24 * dp));
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(activity);
        root.addView(buttons);
        // When onlyCertain is true, cancelText is unused and the confirm button fills the whole
        // row.
        if (!onlyCertain) {
            buttons.addView(button(cancelText, 0xFF999999, dp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnCertainButtonClickListener may
                    // be called after construction; with no listener set, clicks do nothing.
                    if (listener != null) listener.onCancleButtonClick();
                }
            }));
        }
        buttons.addView(button(certainText, 0xFF5C6BC0, dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCertainButtonClick();
            }
        }));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the panel's rounded corners show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) listener.onDismissListener();
            }
        });
    }

    private TextView button(String text, int color, float dp, View.OnClickListener onClick) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        // Width 0 with weight 1 splits the row equally: two buttons get half each, and a single
        // button takes all of it.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(onClick);
        return button;
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnCertainButtonClickListener {
        void onCancleButtonClick();

        void onCertainButtonClick();

        void onDismissListener();
    }
}
