package com.example.gaowen38.utils;

import android.content.Context;
import android.graphics.Color;

/**
 * A circle crop without a visible border: GlideCircleTransform with a transparent zero-width ring.
 */
public class GlideCircleTransform1 extends GlideCircleTransform {

    /**
     * context is not used here.
     */
    public GlideCircleTransform1(Context context) {
        super(0, Color.TRANSPARENT);
    }
}
