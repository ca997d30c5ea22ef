/*
 * Binds a list of user icon entries for one activity into RecyclerView rows, each held by a
 * HolderByHuoDongGroupItem. setData replaces the list and the shared isApply flag, and appendDatas
 * extends the list. Each bind passes the entry, its position, the flag and the click listener to
 * HomeViewHolder.setHolderByHuoDongGroupItem, which fills the row's views.
 */
package com.example.gaowen38.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.prirarel.viewlibrary.utils.DisplayUtils;
import cn.prirarel.viewlibrary.widgets.recyclerview.adapter.BaseRecyclerViewAdapter;

import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.data.bean.LayoutItemBean;
import com.example.gaowen38.ui.home.holder.HolderByHuoDongGroupItem;
import com.example.gaowen38.ui.home.holder.HomeViewHolder;
import com.example.gaowen38.ui.home.listener.OnRecyclerViewItemClickListener2;

import java.util.List;

public class HomeHuoDongGroupItemAdapter extends BaseRecyclerViewAdapter {
    private final String TAG = HomeHuoDongGroupItemAdapter.class.getName();

    private Context mContext;
    private List<HomeHuoDongDataBean.UserIconListBean> dataList;

    private OnRecyclerViewItemClickListener2 listener;
    /**
     * One flag covers the whole list. It is replaced on every setData call and every non-empty
     * appendDatas call, and is passed unchanged to each bound row.
     */
    private boolean isApply;

    private int itemClickPsition = -1;

    public HomeHuoDongGroupItemAdapter(Context context, OnRecyclerViewItemClickListener2 listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference, and null is accepted. For a null list, getItemCount
     * reports zero.
     */
    public void setData(List<HomeHuoDongDataBean.UserIconListBean> datas, boolean isApply) {
        this.dataList = datas;
        this.isApply = isApply;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns early and keeps the old isApply as well. Otherwise the entries
     * are added in place to the list given to setData. That list must therefore be non-null and
     * mutable before this is called, or addAll throws.
     */
    public void appendDatas(List<HomeHuoDongDataBean.UserIconListBean> datas, boolean isApplys) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        dataList.addAll(datas);
        this.isApply = isApplys;
        notifyDataSetChanged();
    }

    public void setDataByItemPosition(int position) {
        // Stores the position and forces every row to rebind.
        itemClickPsition = position;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not consulted, so all rows share one holder class.
        return new HolderByHuoDongGroupItem(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base call runs first, then the row is filled from dataList. An exception from the
        // cast or the list lookup is caught and printed, so a failing row keeps its previous
        // content instead of stopping the whole list.
        super.onBindViewHolder(holder, position, payloads);

        try {
            View view = holder.itemView;
            HomeViewHolder.setHolderByHuoDongGroupItem(mContext, isApply, ((HolderByHuoDongGroupItem) holder), dataList.get(position), position, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items. An empty list also gives 0.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    private void setItemSpans(View view, LayoutItemBean bean) {
        if (bean != null) {
            ViewGroup.LayoutParams layoutParamsItemView = view.getLayoutParams();
            layoutParamsItemView.width = DisplayUtils.getValue((int) bean.getC());
            layoutParamsItemView.height = DisplayUtils.getValue((int) bean.getR());
            view.setLayoutParams(layoutParamsItemView);
        } else {
            ViewGroup.LayoutParams layoutParamsItemView = view.getLayoutParams();
            layoutParamsItemView.width = DisplayUtils.getValue(130);
            layoutParamsItemView.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParamsItemView);
        }
    }
}
