/*
 * Base for drop-down popups that holds one PopupWindow at a time in a static field shared by every
 * subclass, and dims the host Activity while it is shown. onCreate closes any open popup and wraps
 * the content view in a focusable window that outside taps dismiss. It then runs the subclass
 * hooks, shows the window below rootView and starts the dim animation. The dismiss listener runs
 * the same animation again, and a flag flipped at the end of each run makes the runs alternate
 * between dimming and restoring.
 */
package com.example.gaowen38.lib.widgets.pupowindows;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗
 */
public abstract class BasePopuWindows {

    /**
     * Static, so opening any subclass's popup closes whichever one is already shown.
     */
    private static PopupWindow popupWindow = null;
    private final long DURATION = 500;
    private final float START_ALPHA = 0.7f;
    private final float END_ALPHA = 1f;
    private static PopuWindowsAnimUtil animUtil;

    public void onCreate(Context context, View contentView, int styleId, View rootView, int offX, int offY) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow(contentView);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(styleId);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This run restores the brightness, because the show-time run flipped
                // isEndAnmiation when it ended.
                getHindViewAnimation1(context);
                popupWindow = null;
            }
        });

        // The hooks run before showAsDropDown, so subclasses fill and wire the content view before
        // it appears.
        initView(contentView);
        initViewListener();
        initData();
        popupWindow.showAsDropDown(rootView, offX, offY);
        getHindViewAnimation1(context);
    }

    public void dismissView() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private float bgAlpha = 1f;
    /**
     * False before a dimming run and true before a restoring run; it is toggled when each
     * animation ends.
     */
    private boolean isEndAnmiation = false;

    //背景透明度渐变动画
    private void getHindViewAnimation1(Context context) {
        if (animUtil == null) {
            animUtil = new PopuWindowsAnimUtil();
        }
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new PopuWindowsAnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // While dimming, alpha = 1.7 - progress, so a progress of 0.7 gives 1.0 and 1.0
                // gives 0.7; while restoring, alpha follows progress from 0.7 back up to 1.0.
                bgAlpha = !isEndAnmiation ? END_ALPHA + START_ALPHA - progress : progress;
                getPupoWindowsBgAlpha(context, bgAlpha);
            }
        });
        animUtil.addEndListner(new PopuWindowsAnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //动画是否结束
                isEndAnmiation = !isEndAnmiation;
            }
        });
        animUtil.startAnimator();

    }

    private void getPupoWindowsBgAlpha(Context context, float alpha) {
        // context must be an Activity or the cast throws; the alpha applies to that Activity's
        // whole window.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public abstract void initView(View view);

    public abstract void initViewListener();

    public abstract void initData();

    public abstract void showView(Context context, View rootView, int offX, int offY);
}
