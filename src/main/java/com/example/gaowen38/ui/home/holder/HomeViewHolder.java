/*
 * Fills activity list rows and user icon rows from data beans, through static methods that the two
 * adapters call while binding. setHolderByHuoDongGroupItem sets the head image, its badge and the
 * apply or cancel icon, and reports head taps. setHolderByHuoDongList loads the banner, text
 * fields, price and apply view, and wires taps on the apply view, picture and location. Taps reach
 * the shared OnRecyclerViewItemClickListener2 as a Bundle, with different keys for head taps and
 * apply-view taps.
 */
package com.example.gaowen38.ui.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.prirarel.viewlibrary.utils.ViewUtils;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.home.listener.OnRecyclerViewItemClickListener2;
import com.example.gaowen38.ui.home.view.HomeHuoDongListApplyView;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.JniDataUtils;

import java.util.List;

public class HomeViewHolder {

    private static String TAG = HomeViewHolder.class.getName();

    public static void setHolderByHuoDongGroupItem(final Context context, boolean isApply, final HolderByHuoDongGroupItem holder, final HomeHuoDongDataBean.UserIconListBean itemBean, int position, final OnRecyclerViewItemClickListener2 listener) {
        // This branch has no itemBean, so it uses the default gender 0.
        if (itemBean == null) {
            // Hides the badge, shows the gender 0 default head and shows the plain apply icon. No
            // click listener is set on this path.
            setHeadVipIcon(holder.ivHeadVip, null, 0);

            setHeadIcon(holder.ivHead, null, 0);

            setApplyIcon(context, holder.ivApply, null);

            return;
        }

        // The entry's gender selects which placeholder head image is used.
        setHeadVipIcon(holder.ivHeadVip, itemBean, itemBean.getGender());

        setHeadIcon(holder.ivHead, itemBean, itemBean.getGender());

        setApplyIcon(context, holder.ivApply, itemBean);

        // Only head taps are reported. The bundle carries the whole entry under bundle_data and
        // the constant 3 under bundle_intValue.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_data", itemBean);
                    bundle.putInt("bundle_intValue", 3);

                    listener.onItemClickListener(holder, bundle);
                }
            }
        });
    }


    public static void setHolderByHuoDongList(final Context context, boolean isApply, final HolderByHuoDongList holder, final HomeHuoDongDataBean itemBean, final int position, final OnRecyclerViewItemClickListener2 listener) {
        // A null entry returns before touching any view, so a recycled holder keeps the previous
        // entry's content.
        if (itemBean == null) {
            return;
        }

        // Only the first banner picture is shown, and only when the list exists and its first
        // string is non-empty. Otherwise the image view keeps whatever it showed before.
        List<String> pics = App.getHomeManager().resetBannerImageListData(itemBean.getActivityBannerUrl());
        if (pics != null && pics.size() > 0 && !TextUtils.isEmpty(pics.get(0))) {
            GlideUtils.loadImage(pics.get(0), holder.ivPic, R.color.color_recycler_item_pic_1);
        }

        // Each text field is set only for a non-empty value, so an empty value leaves the earlier
        // text in place.
        if (!TextUtils.isEmpty(itemBean.getActivityName())) {
            holder.tvTitle.setText(itemBean.getActivityName());
        }

        if (!TextUtils.isEmpty(itemBean.getActivityStartTime())) {
            holder.tvTime.setText(itemBean.getActivityStartTime());
        }

        if (!TextUtils.isEmpty(itemBean.getActivityArea())) {
            holder.tvLocation.setText(itemBean.getActivityArea());
        }

        // The price text is always set, using the string returned by JniDataUtils.getHuoDongPrice.
        holder.tvPrice.setText(JniDataUtils.getHuoDongPrice(itemBean.getActivityPrice()));

        // The apply view gets the converted params, the entry's user icons and the values of
        // getActivityRealNum, getActivityNumMin and getActivityNum. Its click reports only the row
        // position, under bundle_position.
        holder.homeHuoDongListApplyView.setData(JniDataUtils.resetHomeApplyParamsBeanData(itemBean), itemBean.getUserIconList(), itemBean.getActivityRealNum(), itemBean.getActivityNumMin(), itemBean.getActivityNum(), new HomeHuoDongListApplyView.OnPositionClickListener() {
            @Override
            public void onClick() {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_position", position);

                    listener.onItemClickListener(holder, bundle);
                }
            }
        });

        // The banner list is rebuilt at tap time, and the picture view opens at index 0.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getHomeManager().getToPictureView(context, App.getHomeManager().resetBannerImageListData(itemBean.getActivityBannerUrl()), 0);
            }
        });

        // Tapping the location row passes the area string to the home manager.
        holder.rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getHomeManager().getLocationInfo(context, itemBean.getActivityArea());
            }
        });
    }

    /**
     * Only a null entry changes the view, by hiding the badge.
     */
    public static void setHeadVipIcon(ImageView v, HomeHuoDongDataBean.UserIconListBean itemBean, int isGender) {
        if (itemBean == null) {
            ViewUtils.setViewVisibility(v, false);

            return;
        }
    }

    /**
     * A non-empty URL loads with the placeholder for gender 0 or 1. For any other gender nothing
     * is loaded. With no URL, getHeadDefault sets the placeholder directly.
     */
    public static void setHeadIcon(ImageView v, HomeHuoDongDataBean.UserIconListBean itemBean, int isGender) {
        if (itemBean == null) {
            getHeadDefault(v, isGender);
            return;
        }

        if (!TextUtils.isEmpty(itemBean.getUserIconUrl())) {
            if (isGender == 0) {
                GlideUtils.loadImage(itemBean.getUserIconUrl(), v, R.mipmap.img_default_apply_head_nan_1);
            } else if (isGender == 1) {
                GlideUtils.loadImage(itemBean.getUserIconUrl(), v, R.mipmap.img_default_apply_head_nv_1);
            }
        } else {
            getHeadDefault(v, isGender);
        }

    }

    /**
     * Gender values other than 0 and 1 leave the image unchanged.
     */
    private static void getHeadDefault(ImageView v, int isGender) {
        if (isGender == 0) {
            v.setImageResource(R.mipmap.img_default_apply_head_nan_1);

        } else if (isGender == 1) {
            v.setImageResource(R.mipmap.img_default_apply_head_nv_1);

        }
    }

    /**
     * A null entry shows the plain apply icon. Otherwise the cancel icon appears only when the
     * entry's user id, as a string, equals JniDataUtils.getUserId. For example, userId 42 becomes
     * "42" and matches only "42". Every other entry hides the view.
     */
    public static void setApplyIcon(Context context, ImageView v, HomeHuoDongDataBean.UserIconListBean itemBean) {
        if (itemBean == null) {
            v.setImageResource(R.mipmap.img_home_huodong_apply_icon);
            ViewUtils.setViewVisibility(v, true);

            return;
        }

        if (String.valueOf(itemBean.getUserId()).equals(JniDataUtils.getUserId(context))) {
            v.setImageResource(R.mipmap.img_home_huodong_apply_cancel_icon);
            ViewUtils.setViewVisibility(v, true);

        } else {
            ViewUtils.setViewVisibility(v, false);

        }
    }

}
