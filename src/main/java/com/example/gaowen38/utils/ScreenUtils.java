package com.example.gaowen38.utils;

import android.view.View;

public class ScreenUtils {

    /** The view's top-left corner on the screen: {x, y}. */
    public static int[] getViewScreenLocation(View view) {
        int[] location = new int[2];
        // Both values stay 0 until the view has been laid out and attached.
        view.getLocationOnScreen(location);
        return location;
    }
}
