// Stand-in for Banner 1.4 com.youth.banner.Transformer (page animations on androidx ViewPager).
package com.youth.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> BackgroundToForeground = BackgroundToForegroundTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
        }
    }

    /** Pages away from the centre shrink, so the next page grows into the foreground. */
    public static class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            float scale = Math.max(1f - Math.abs(position) * 0.5f, 0.5f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
