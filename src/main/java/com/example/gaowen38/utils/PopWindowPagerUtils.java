/*
 * Shows a list of images full screen in a popup window with a swipeable pager, one zoomable view
 * per image. The popup, the pager and the activity sit in static fields behind one shared
 * instance. Callers must go through getInstance(activity), then creatPopWindow, then setAdapter,
 * which fills the pager and shows the window. setPopAnim also needs creatPopWindow to have run,
 * since it uses the popup directly. Tapping any image view or the pager dismisses the popup.
 */
package com.example.gaowen38.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.R;
import com.example.gaowen38.view.MyView.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class PopWindowPagerUtils {
    /**
     * Static state shared by every caller. getInstance clears the popup and the pager whenever it
     * is given a different activity.
     */
    private static ViewPager imagesPopViewPager;
    private static PopupWindow popupWindow;
    private static Activity mActivity;

    private static PopWindowPagerUtils instance = null;

    /**
     * Each call replaces the stored activity. When the activity changes, the popup and pager built
     * for the previous one are dropped so they are inflated again from the new activity.
     */
    public static PopWindowPagerUtils getInstance(Activity activity) {
        if (mActivity != activity) {
            popupWindow = null;
            imagesPopViewPager = null;
        }
        mActivity = activity;
        if (instance == null) {
            instance = new PopWindowPagerUtils();
        }
        return instance;
    }

    /**
     * Creates the window only on the first call for the current activity. Later calls keep the
     * existing popup and pager.
     */
    public void creatPopWindow() {
        if (popupWindow == null) {
            //创建PopWindow
            View popWindow = LayoutInflater.from(mActivity).inflate(R.layout.images_pop, null);
            // Fills the whole screen. The false argument leaves the window unfocusable when it is
            // built, and setFocusable(true) below changes that before it is ever shown.
            popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            //设置PopWindow的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置PopWindow是否能响应外部点击事件
            popupWindow.setOutsideTouchable(true);
            //设置PopWindow是否能响应点击事件
            popupWindow.setFocusable(true);
            setPopOnclickeDismiss(false);
            //初始化viewPager
            imagesPopViewPager = popWindow.findViewById(R.id.images_pop_view_pager);
        }
    }

    /**
     * 设置PopWindow的动画
     */
    public void setPopAnim() {
        setPopAnim(R.style.mypopwindow_anim_style);
    }

    /**
     * 设置PopWindow的动画.
     */
    public void setPopAnim(int animId) {
        popupWindow.setAnimationStyle(animId);
    }

    public ViewPager getImagesPopViewPager() {
        return imagesPopViewPager;
    }

    /**
     * Replaces the pager's adapter with one page per string in imageList, moves to currentItem and
     * shows the popup centred over the activity's window.
     */
    public void setAdapter(final List<String> imageList, int currentItem) {
        // All page views are made up front and kept in this list, so a page removed by destroyItem
        // is added back later as the same view by instantiateItem.
        final ArrayList<ZoomImageView> mImageViews = creatZoomImageVIew(imageList);
        imagesPopViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomImageView zoomImageView = mImageViews.get(position);
                // The image is loaded again each time a page is instantiated, using the string at
                // the same position as its view.
                GlideUtils.setImagess(imageList.get(position), zoomImageView);
                container.addView(zoomImageView);
                return zoomImageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mImageViews.get(position));
            }
        });
        imagesPopViewPager.setCurrentItem(currentItem);
        imagesPopViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The decor view serves as the anchor. With MATCH_PARENT size and CENTER gravity, the
        // popup covers the activity's window.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The root of my_zoom_image must be a ZoomImageView, or the cast throws ClassCastException.
     * Each view gets a click listener that dismisses the popup.
     */
    public ArrayList<ZoomImageView> creatZoomImageVIew(List<String> imageList) {
        ArrayList<ZoomImageView> mImageViews = new ArrayList<>();
        for (String image : imageList) {
            ZoomImageView zoomImageView = (ZoomImageView) LayoutInflater.from(mActivity).inflate(R.layout.my_zoom_image, null);
            mImageViews.add(zoomImageView);
            zoomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        return mImageViews;
    }

    /**
     * Dismisses the current popup when dismiss is true and does nothing otherwise. With true,
     * creatPopWindow must have run first, since popupWindow is dereferenced.
     */
    public static void setPopOnclickeDismiss(boolean dismiss) {
        if (dismiss) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
