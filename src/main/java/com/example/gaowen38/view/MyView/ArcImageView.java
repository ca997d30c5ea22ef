/*
 * Clips all drawing, background included, to a path whose bottom edge is a quadratic curve bulging
 * downwards.
 */
package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView (background included) whose bottom edge is an arc bulging downwards.
 */
public class ArcImageView extends ImageView {
    private final Path path = new Path();
    private final float arcHeight;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcHeight = 30 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The arc depth is 30dp but at most a third of the height; for example, a 60 px tall view
        // at density 3 gets 20 px.
        float arc = Math.min(arcHeight, h / 3f);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        // With the control point at h + arc and both ends at h - arc, the middle of the curve
        // reaches exactly h, the bottom edge.
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
