/*
 * Shows the user's activity registrations in a RecyclerView and picks each row's layout from the
 * entry's apply status. getItemViewType returns that status, and onCreateViewHolder builds a start
 * holder for status 1 and an end holder for any other value. onBindViewHolder reads the status
 * again and passes the row to the matching MyViewHolder helper along with the click listener.
 * setData swaps in a new list and redraws every row.
 */
package com.example.gaowen38.ui.my.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.data.bean.CompleteDocumentationBean;
import com.example.gaowen38.ui.my.holder.HuoDongItemEndHolder;
import com.example.gaowen38.ui.my.holder.HuoDongItemStartHolder;
import com.example.gaowen38.ui.my.holder.MyViewHolder;
import com.example.gaowen38.view.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class HuoDongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = HuoDongAdapter.class.getName();
    private OnRecyclerViewItemClickListener listener;
    private List<CompleteDocumentationBean.DataBean> dataList;
    private Context mContext;
    private int itemClickPsition = -1;


    public HuoDongAdapter(Context mContext, OnRecyclerViewItemClickListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference rather than a copy, so the caller's later changes to that
     * list appear only after another setData or notify call.
     */
    public void setData(List<CompleteDocumentationBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type is the apply status from getItemViewType. Any other value, including the
        // -1 for missing data, gets an end holder that is left unbound.
        if (viewType == 1) {
            holder = new HuoDongItemStartHolder(parent);
        } else {
            holder = new HuoDongItemEndHolder(parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list, an empty list or a null entry skips binding, and a recycled holder keeps
        // whatever it showed before.
        if (dataList == null || dataList.size() == 0 || dataList.get(position) == null)
            return;

        if (dataList.get(position).getUserApply() == null) return;
        int status = dataList.get(position).getUserApply().getApplyStatus();
        // Status 1 here matches the start holder built for view type 1, and statuses 2 and 3 match
        // the end holder, so each cast gets the holder type that was created.
        if (status == 1) {
            MyViewHolder.setHuoDongItemStartHolder(mContext, true, (HuoDongItemStartHolder) holder, dataList.get(position), position, listener);
        } else if (status == 2 || status == 3) {
            MyViewHolder.setHuoDongItemEndHolder(mContext, true, (HuoDongItemEndHolder) holder, dataList.get(position), position, listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give a count of 0.
        return (dataList != null && dataList.size() > 0) ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 when there is no data or apply record, and onCreateViewHolder gives that type
        // an end holder.
        if (dataList == null || dataList.size() == 0 || dataList.get(position) == null)
            return -1;

        if (dataList.get(position).getUserApply() == null) return -1;

        return dataList.get(position).getUserApply().getApplyStatus();
    }
}
