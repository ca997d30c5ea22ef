/*
 * Converts sizes from a 720-px-wide design into pixels for the current screen, reading the screen
 * width from the system display metrics on every call.
 */
package cn.prirarel.viewlibrary.utils;

import android.content.res.Resources;

/**
 * 描述:按720px宽的设计稿换算成当前屏幕的像素<br>
 */
public class DisplayUtils {
    private static final float DESIGN_WIDTH = 720f;

    private static float scale() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    public static int getValue(int designPx) {
        // Rounds to the nearest pixel: on a 1080-px-wide screen the ratio is 1.5, so a design
        // value of 15 gives 22.5, which rounds to 23.
        return Math.round(designPx * scale());
    }

    public static float getAdaptValue(float designPx) {
        return designPx * scale();
    }
}
