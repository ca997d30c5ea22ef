/*
 * Visibility helpers that do nothing for a null view. Hiding uses GONE, so the view gives up its
 * layout space, and INVISIBLE counts as not visible.
 */
package cn.prirarel.viewlibrary.utils;

import android.view.View;

/**
 * 描述:View显示/隐藏<br>
 */
public class ViewUtils {
    public static void setViewVisibility(View view, boolean isVisible) {
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean getViewVisibility(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
