/*
 * Shows a short-duration toast from either literal text or a string resource id, creating and
 * showing it in a single call.
 */
package cn.prirarel.viewlibrary.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 描述:Toast提示<br>
 */
public class ToastUtils {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
