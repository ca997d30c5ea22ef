/*
 * Binds activity entries into RecyclerView rows held by HolderByHuoDongList. setData replaces the
 * list and appendDatas extends it in place. Each bind first resets the row to a fixed size through
 * setItemSpans. It then hands the entry, its position and the listener to
 * HomeViewHolder.setHolderByHuoDongList, with the apply flag fixed at true.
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
import com.example.gaowen38.ui.home.holder.HolderByHuoDongList;
import com.example.gaowen38.ui.home.holder.HomeViewHolder;
import com.example.gaowen38.ui.home.listener.OnRecyclerViewItemClickListener2;

import java.util.List;

public class HomeHuoDongListAdapter extends BaseRecyclerViewAdapter {
    private final String TAG = HomeHuoDongListAdapter.class.getName();

    private Context mContext;
    private List<HomeHuoDongDataBean> dataList;

    private OnRecyclerViewItemClickListener2 listener;

    private int itemClickPsition = -1;

    public HomeHuoDongListAdapter(Context context, OnRecyclerViewItemClickListener2 listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setData(List<HomeHuoDongDataBean> datas) {
        // Stored by reference, and null is accepted. getItemCount then reports zero.
        this.dataList = datas;

        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. Otherwise the entries are appended to the list passed to
     * setData, which must be non-null and mutable by then.
     */
    public void appendDatas(List<HomeHuoDongDataBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setDataByItemPosition(int position) {
        itemClickPsition = position;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same holder class, so viewType plays no part.
        return new HolderByHuoDongList(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        try {
            View view = holder.itemView;
            // Passing null selects the fixed-size branch of setItemSpans. Every recycled row is
            // therefore reset to the same width and height before it is filled.
            setItemSpans(view, null);
            // The apply flag is always true here, while the group item adapter passes its stored
            // flag. A cast or lookup failure is caught below, so the row keeps its old content.
            HomeViewHolder.setHolderByHuoDongList(mContext, true, ((HolderByHuoDongList) holder), dataList.get(position), position, listener);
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

    /**
     * With a bean, the width comes from getC and the height from getR, each passed through
     * DisplayUtils.getValue. With null, the fixed values 720 and 902 are passed through the same
     * call. The params are written back with setLayoutParams so the new size is applied.
     */
    private void setItemSpans(View view, LayoutItemBean bean) {
        if (bean != null) {
            ViewGroup.LayoutParams layoutParamsItemView = view.getLayoutParams();
            layoutParamsItemView.width = DisplayUtils.getValue((int) bean.getC());
            layoutParamsItemView.height = DisplayUtils.getValue((int) bean.getR());
            view.setLayoutParams(layoutParamsItemView);
        } else {
            ViewGroup.LayoutParams layoutParamsItemView = view.getLayoutParams();
            layoutParamsItemView.width = DisplayUtils.getValue(720);
            layoutParamsItemView.height = DisplayUtils.getValue(902);
            view.setLayoutParams(layoutParamsItemView);
        }
    }
}
