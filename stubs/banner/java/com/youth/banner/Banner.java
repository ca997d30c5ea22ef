// Stand-in for Banner 1.4 com.youth.banner.Banner: an androidx ViewPager of images shown through the given
// ImageLoader, with dot / number indicator and titles, auto-turning pages and reporting page clicks.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout bar, dots;
    private final TextView title, num;
    private int style = BannerConfig.CIRCLE_INDICATOR, gravity = Gravity.CENTER, delay = 2000;
    private boolean autoPlay = true, started;
    private ImageLoader imageLoader;
    private final List<Object> images = new ArrayList<>();
    private List<String> titles;
    private OnBannerListener listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                // After the last page this stub scrolls back to page 0 across every page in
                // between; the library's Banner pads its adapter with a copy at each end so
                // turning keeps moving forward.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        // The attribute set only reaches FrameLayout here; the library's Banner also reads its own
        // XML attributes such as delay time and auto play, so in this stub those values come only
        // from the setters.
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        title = text(context);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        dots = new LinearLayout(context);
        bar.addView(dots);
        num = text(context);
        bar.addView(num);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    private TextView text(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(14);
        tv.setSingleLine(true);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles = bannerTitles;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        delay = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        if (type == BannerConfig.LEFT) gravity = Gravity.LEFT;
        else if (type == BannerConfig.CENTER) gravity = Gravity.CENTER;
        else if (type == BannerConfig.RIGHT) gravity = Gravity.RIGHT;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public Banner start() {
        started = true;
        boolean withTitle = titles != null && (style == BannerConfig.NUM_INDICATOR_TITLE
                || style == BannerConfig.CIRCLE_INDICATOR_TITLE || style == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
        boolean withDots = style == BannerConfig.CIRCLE_INDICATOR || style == BannerConfig.CIRCLE_INDICATOR_TITLE
                || style == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        title.setVisibility(withTitle ? VISIBLE : GONE);
        num.setVisibility(style == BannerConfig.NUM_INDICATOR || style == BannerConfig.NUM_INDICATOR_TITLE ? VISIBLE : GONE);
        bar.setBackgroundColor(withTitle ? 0x44000000 : 0);
        bar.setGravity((withTitle ? Gravity.RIGHT : gravity) | Gravity.CENTER_VERTICAL);
        dots.removeAllViews();
        if (withDots && images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.setMargins(dp(4), 0, dp(4), 0);
                dots.addView(new View(getContext()), lp);
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // This stub uses the loader's view as is and fails when no loader was set; the
                // library's Banner falls back to a plain ImageView when there is no loader or the
                // loader gives no view.
                ImageView iv = imageLoader.createImageView(getContext());
                container.addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                imageLoader.displayImage(getContext(), images.get(position), iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showPosition(0);
        startAutoPlay();
        return this;
    }

    private void showPosition(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(dot);
        }
        num.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
        title.setText(titles != null && position < titles.size() ? titles.get(position) : "");
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        if (started && autoPlay && images.size() > 1) postDelayed(turn, delay);
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopAutoPlay();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startAutoPlay();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
