/*
 * Supplies a ViewPager with prebuilt ImageViews, one page per view, and loads each page's photo
 * URL from the matching data entry when the page is created. The page count comes from the
 * ImageView list, so imageList needs at least as many entries. The ImageView itself is the page
 * key, and isViewFromObject checks it by identity.
 */
package com.example.gaowen38.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.gaowen38.data.bean.HomeOffocialActivityBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

/**
 * 首页官方活动的适配器
 */

public class HomeOffocialActivityAdpter extends PagerAdapter {
    private List<ImageView> mImageViews;
    private List<HomeOffocialActivityBean.DataBean> imageList;

    public HomeOffocialActivityAdpter(List<ImageView> mImageViews, List<HomeOffocialActivityBean.DataBean> imageList) {
        this.mImageViews = mImageViews;
        this.imageList = imageList;
    }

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
        ImageView imageView = mImageViews.get(position);
        GlideUtils.setImage(imageList.get(position).getActPhotoUrl(),imageView);
        // A view can have only one parent, so this add works only because destroyItem removes the
        // same ImageView when its page goes away.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position rather than by object; both refer to the same ImageView, since
        // instantiateItem returned it.
        container.removeView(mImageViews.get(position));
    }
}
