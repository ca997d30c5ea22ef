/*
 * Wraps one float ValueAnimator behind two single-slot listeners. Its callbacks read the listener
 * fields when they fire, so a listener can be set before or after setValueAnimator. startAnimator
 * does nothing until setValueAnimator has built an animator.
 */
package com.example.gaowen38.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Runs one float ValueAnimator at a time and reports each value and the end to the listeners set
 * after setValueAnimator.
 */
public class AnimUtil {
    private ValueAnimator valueAnimator;
    /**
     * Each listener has one slot: setting it again replaces the old one, and null silences it.
     */
    private UpdateListener updateListener;
    private EndListener endListener;

    public void setValueAnimator(float from, float to, long duration) {
        // A running animation is ended first (its end listener still fires), so two never overlap.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // ofFloat produces Float values, so this cast holds.
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
    }

    public void addUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void addEndListner(EndListener endListener) {
        this.endListener = endListener;
    }

    public void startAnimator() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }
}
