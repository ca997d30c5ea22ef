package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Root of R.layout.layout_laoding_page: covers its parent and takes the taps while loading (the
 * layout's spinner) or after an error (a message, tapped to reload when a callback is given).
 */
public class LoadingPage extends FrameLayout {
    private TextView errorView;
    private int loadingType;

    public LoadingPage(Context context) {
        this(context, null);
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so taps do not reach the views it covers.
        setClickable(true);
    }

    /** loadingType is kept for reloads; every type shows the same spinner. */
    public void startLoading(int loadingType) {
        // Hides the error view and shows the other children again.
        this.loadingType = loadingType;
        showError(false);
    }

    public void onError() {
        onError(null, "加载失败");
    }

    public void onError(String errorText) {
        onError(null, errorText);
    }

    public void onError(final OnReloadCallBack reloadCallBack, String errorText) {
        // The error view is created once and reused by every later error.
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setGravity(Gravity.CENTER);
            errorView.setTextColor(0xFF999999);
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        errorView.setText(reloadCallBack == null ? errorText : errorText + "\n点击重试");
        // Without a callback the listener is cleared, so a retry from an earlier error does not
        // linger.
        errorView.setOnClickListener(reloadCallBack == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the spinner before the callback, with the type from the last
                // startLoading.
                startLoading(loadingType);
                reloadCallBack.onReload();
            }
        });
        showError(true);
    }

    private void showError(boolean error) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // error true shows only the error view; false shows every other child. Before the
            // first error errorView is null, so all children show.
            child.setVisibility((child == errorView) == error ? VISIBLE : GONE);
        }
    }

    public interface OnReloadCallBack {
        void onReload();
    }
}
