/*
 * Feeds every touch to a scale detector and a gesture detector, which share one matrix and the
 * current scale. Pinches and double taps go through zoomTo, which clamps the scale to 1x-4x,
 * switches to matrix scaling on the first zoom and returns to FIT_CENTER at 1x. Drags move the
 * matrix only while zoomed.
 */
package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with two fingers (1x-4x) or a double tap (1x/2x), pans when zoomed,
 * and reports a single tap as a click.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply: at 2x, a pinch factor of 1.5 asks for 3x, while 3 * 1.5
                // = 4.5 would be clamped to 4.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps confirmed as not part of a double tap become ordinary clicks, so
                // click listeners still work even though onTouchEvent consumes every event.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    private void zoomTo(float target, float focusX, float focusY) {
        target = Math.max(1f, Math.min(MAX_SCALE, target));
        if (target == 1f) {
            // Back to the layout's own fit.
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // The matrix is seeded from the current fit, so zooming starts from what is on screen
            // rather than from the raw bitmap.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Only the ratio to the old scale is applied, around the focus point: going from 2x to 3x
        // posts 1.5.
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f || event.getPointerCount() > 1) {
            // While zoomed the pager must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consuming every event keeps the detectors receiving the whole gesture.
        return true;
    }
}
