/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from a view's
 * context; each method does nothing when that service is not available.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 显示软键盘
     * @param view 随便哪个view获取焦点
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputManager != null) {
            // showSoftInput acts on the focused view, so focus is requested first.
            view.requestFocus();	//获取焦点
            inputManager.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     * @param view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputManager != null) {
            // Hiding goes by the view's window token, so the view must be attached to a window for
            // this to work.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 开关键盘
     * @param context
     */
    public static void toggleSoftInput(View context) {
        InputMethodManager imm =
                (InputMethodManager) context.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            imm.toggleSoftInput(0, 0);
        }
    }
}
