/*
 * Lists praise entries in a RecyclerView that uses one row type. Each entry goes to
 * MyViewHolder.setPraiseItemHolder along with the click listener and a flag that is false only for
 * the last row.
 */
package com.example.gaowen38.ui.my.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.data.bean.PraiseBeanEvent;
import com.example.gaowen38.ui.my.holder.MyViewHolder;
import com.example.gaowen38.ui.my.holder.PraiseItemHolder;
import com.example.gaowen38.view.listener.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 列表
 */
public class PraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = PraiseAdapter.class.getName();
    private OnRecyclerViewItemClickListener listener;
    private List<PraiseBeanEvent.DataBean> dataList;
    private Context mContext;
    private int itemClickPsition = -1;


    public PraiseAdapter(Context mContext, OnRecyclerViewItemClickListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setData(List<PraiseBeanEvent.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new PraiseItemHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list, an empty list or a null entry leaves the holder as it was.
        if (dataList == null || dataList.size() == 0 || dataList.get(position) == null) return;
        boolean isLine = true;
        // With three entries, positions 0 and 1 pass true and position 2 passes false.
        if (position == dataList.size() - 1) {
            isLine = false;
        }
        MyViewHolder.setPraiseItemHolder(mContext, isLine, (PraiseItemHolder) holder, dataList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give a count of 0.
        return (dataList != null && dataList.size() > 0) ? dataList.size() : 0;
    }
}
