/*
 * Lists users by avatar and nickname in a RecyclerView, from a list given at construction. Each
 * bind loads the avatar URL into a SimpleDraweeView and sets the nickname text. A tap on the
 * avatar is passed to OnItemClickListener.onItemTongXiang with the position. The list must not be
 * null, because getItemCount reads its size directly.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HuoDongGengDuoRenBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 活动更多人的适配器
 */

public class HomeNewActivityMorePeopleRenGengDuoAdapter extends RecyclerView.Adapter<HomeNewActivityMorePeopleRenGengDuoAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds only the most recently inflated row and is overwritten on every onCreateViewHolder.
     */
    private View view;
    // 数据集合
    private List<HuoDongGengDuoRenBean.DataBean> dataBeans;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Optional; while it is null, avatar taps are ignored.
     */
    private OnItemClickListener clickListener;

    public HomeNewActivityMorePeopleRenGengDuoAdapter(Context context, List<HuoDongGengDuoRenBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public HomeNewActivityMorePeopleRenGengDuoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.homenewactivitymorepeopleactivity_item, parent, false);
        HomeNewActivityMorePeopleRenGengDuoAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull HomeNewActivityMorePeopleRenGengDuoAdapter.ViewHolder holder, final int position) {
        HuoDongGengDuoRenBean.DataBean dataBean = dataBeans.get(position);
        // Fresco's SimpleDraweeView takes the URL string and loads the image itself.
        holder.homenewactivitymorepeopleactivity_item_touxiang.setImageURI(dataBean.getUserIconUrl());
        holder.homenewactivitymorepeopleactivity_item_name.setText(dataBean.getUserNickname());

        //设置点击事件
        holder.homenewactivitymorepeopleactivity_item_touxiang.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still gets taps; position is
                // the value at bind time.
                if (clickListener != null) {
                    clickListener.onItemTongXiang(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return dataBeans.size();
    }

    public interface OnItemClickListener{
        /**
         * 活动页面的同行的 头像的点击
         * @param view
         * @param position
         */
        void onItemTongXiang(View view, int position);
    }


    /**
     * Looks up both views once per holder, so binds do not have to search the row again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView homenewactivitymorepeopleactivity_item_touxiang;
        private final TextView homenewactivitymorepeopleactivity_item_name;

        public ViewHolder(View view) {
            super(view);
            homenewactivitymorepeopleactivity_item_touxiang = view.findViewById(R.id.homenewactivitymorepeopleactivity_item_touxiang);
            homenewactivitymorepeopleactivity_item_name = view.findViewById(R.id.homenewactivitymorepeopleactivity_item_name);
        }


    }



}
