// Stand-in for recyclerview-swipe com.yanzhenjie.recyclerview.swipe.SwipeMenuItem (look of one menu button).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;

public class SwipeMenuItem {
    final Context context;
    int backgroundColor, textSize = 16, textColor = 0xFFFFFFFF, weight, width = ViewGroup.LayoutParams.WRAP_CONTENT,
            height = ViewGroup.LayoutParams.MATCH_PARENT;
    String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundColor(int color) { backgroundColor = color; return this; }

    public SwipeMenuItem setText(String text) { this.text = text; return this; }

    public SwipeMenuItem setTextSize(int sp) { textSize = sp; return this; }

    public SwipeMenuItem setTextColor(int color) { textColor = color; return this; }

    /**
     * Stored but never applied when this stub builds its buttons, unlike the library, which lays
     * buttons out by weight.
     */
    public SwipeMenuItem setWeight(int weight) { this.weight = weight; return this; }

    public SwipeMenuItem setWidth(int px) { width = px; return this; }

    public SwipeMenuItem setHeight(int px) { height = px; return this; }
}
