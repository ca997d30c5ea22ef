/*
 * Static helpers that fill this package's holders from beans and turn taps into Bundles for one
 * OnRecyclerViewItemClickListener. Each bind method returns early when its bean is missing, loads
 * images through GlideUtils, sets texts from bean getters, and then replaces the click listeners
 * on the holder's views. Every Bundle carries a click type code under a list-specific key plus the
 * bean under bundle_data, and the receiver tells taps apart by that code. The listener is checked
 * for null only at click time.
 */
package com.example.gaowen38.ui.my.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CompleteDocumentationBean;
import com.example.gaowen38.data.bean.PraiseBeanEvent;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.view.listener.OnRecyclerViewItemClickListener;

public class MyViewHolder {
    public static void setHuoDongItemStartHolder(Context context, boolean isLast,
                                                 HuoDongItemStartHolder holder,
                                                 CompleteDocumentationBean.DataBean itemBean,
                                                 int position, OnRecyclerViewItemClickListener listener) {
        // With no activity there is nothing to show, and the early return leaves the recycled
        // holder with the text, image and listeners from its previous bind.
        if (itemBean == null || itemBean.getActivity() == null) {
            return;
        }
        View view = holder.itemView;
        ImageView ivPicView = holder.ivPicView;
        TextView tvTitle = holder.tvTitle;
        TextView tvDate = holder.tvDate;
        TextView tvAdd = holder.tvAdd;
        Button btnCancel = holder.btnCancel;
        Button btnHint = holder.btnHint;
        CompleteDocumentationBean.DataBean.ActivityBean bean = itemBean.getActivity();
        GlideUtils.setImage(bean.getActivityPhotoUrl(), holder.ivPicView, 10);

        // The label is wrapped in 【】 and coloured red through a font tag, then followed by two
        // spaces and the name; for label X and name Y the markup is <font
        // color='#FF0000'>【X】</font>  Y.
        holder.tvTitle.setText(Html.fromHtml("<font color='#FF0000'>【" + bean.getActivityLabel() + "】</font>" + "  " + bean.getActivityName()));
        holder.tvDate.setText(bean.getActivityStartTime());
        // Area and street are joined with no separator, and under Java string concatenation a null
        // part shows as the text null.
        holder.tvAdd.setText(bean.getActivityArea() + bean.getActivityStreet());

        // Each bind creates a new anonymous listener that captures this bind's itemBean, so a
        // recycled row reports the bean from its latest full bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_huodong_click_type", 5201);
                    bundle.putSerializable("bundle_data", itemBean);
                    listener.onItemClickListener(bundle);
                }
            }
        });

        // Only the cancel tap also sends bundle_position, which is the position passed in at bind
        // time. It stays fixed until the row is bound again, so it can lag if items move without a
        // rebind.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_huodong_click_type", 52020);
                    bundle.putInt("bundle_position", position);
                    bundle.putSerializable("bundle_data", itemBean);
                    listener.onItemClickListener(bundle);
                }
            }
        });

        // Hint sends its own code with the same bean payload as the row tap.
        btnHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_huodong_click_type", 52021);
                    bundle.putSerializable("bundle_data", itemBean);
                    listener.onItemClickListener(bundle);
                }
            }
        });
    }

    public static void setHuoDongItemEndHolder(Context context, boolean isLast,
                                               HuoDongItemEndHolder holder,
                                               CompleteDocumentationBean.DataBean itemBean,
                                               int position, OnRecyclerViewItemClickListener listener) {
        if (itemBean == null || itemBean.getActivity() == null) {
            return;
        }
        View view = holder.itemView;
        ImageView ivPicView = holder.ivPicView;
        TextView tvTitle = holder.tvTitle;
        TextView tvDate = holder.tvDate;
        TextView tvAdd = holder.tvAdd;
        Button btnFeedBack = holder.btnFeedBack;
        CompleteDocumentationBean.DataBean.ActivityBean bean = itemBean.getActivity();
        GlideUtils.setImage(bean.getActivityPhotoUrl(), holder.ivPicView, 10);

        holder.tvTitle.setText(Html.fromHtml("<font color='#FF0000'>【" + bean.getActivityLabel() + "】</font>" + "  " + bean.getActivityName()));
        holder.tvDate.setText(bean.getActivityStartTime());
        holder.tvAdd.setText(bean.getActivityArea() + bean.getActivityStreet());

        // This variant sets no listener on the whole row, only on the feedback button.
        btnFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_huodong_click_type", 52022);
                    bundle.putSerializable("bundle_data", itemBean);
                    listener.onItemClickListener(bundle);
                }
            }
        });
    }

    public static void setPraiseItemHolder(Context context, boolean isLast,
                                                       PraiseItemHolder holder,
                                                       PraiseBeanEvent.DataBean itemBean,
                                                       int position, OnRecyclerViewItemClickListener listener) {
        if (itemBean == null) {
            return;
        }
        View view = holder.itemView;
        ImageView ivHead = holder.ivHead;
        ImageView ivPic = holder.ivPic;
        TextView tvName = holder.tvName;
        TextView tvTime = holder.tvTime;
        View vwLine = holder.vwLine;

        GlideUtils.setImage(itemBean.getUserIconUrl(), holder.ivHead, R.mipmap.img_head_default, true);
        // Only the first ';'-separated entry is shown. For "a.jpg;b.jpg" the picture loads a.jpg,
        // and a string with no ';' splits into a one-element array holding the whole string.
        String[] url = itemBean.getContentUrl().split(";");
        if (url != null && url.length != -1) {
            GlideUtils.setImage(url[0], holder.ivPic, 10);
        }
        holder.tvName.setText(itemBean.getNickName());
        if (!TextUtils.isEmpty(itemBean.getUpdateTime())) {
            Long lS = Long.valueOf((itemBean.getUpdateTime()));
        }
        // The divider is visible only on the row the caller marks as last and hidden on all
        // others, so isLast must be passed on every bind to reset recycled rows.
        if (isLast) {
            vwLine.setVisibility(View.VISIBLE);
        } else {
            vwLine.setVisibility(View.GONE);
        }

        // Tapping the avatar sends code 5902 and tapping elsewhere on the row sends 5901, and both
        // carry the same bean.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_praise_click_type", 5902);
                    bundle.putSerializable("bundle_data", itemBean);
                    listener.onItemClickListener(bundle);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_praise_click_type", 5901);
                    bundle.putSerializable("bundle_data", itemBean);
                    listener.onItemClickListener(bundle);
                }
            }
        });
    }
}
