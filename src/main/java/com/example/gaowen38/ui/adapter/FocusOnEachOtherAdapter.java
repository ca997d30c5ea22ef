/*
 * Shows a list of mutual-follow entries in the shared item_guanzhu_tongyong row, where each row
 * shows the user's nickname. The list starts empty, setList replaces it and redraws everything,
 * and a tap on a row passes that row's user to the optional listener.
 */
package com.example.gaowen38.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.FocusOnEachOtherBean;

import java.util.List;

/**
 * The users who follow each other with the current user (same rows as IFocusOnAdapter); a tap
 * reports the row's user.
 */
public class FocusOnEachOtherAdapter extends RecyclerView.Adapter<FocusOnEachOtherAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Null until setList is first called; getItemCount treats null as zero rows.
     */
    private List<FocusOnEachOtherBean.DataBean> list;
    private OnItemClickListener onItemClickListener;

    public FocusOnEachOtherAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The whole list is replaced and the view refreshed in full, with no per-item diff.
     */
    public void setList(List<FocusOnEachOtherBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_guanzhu_tongyong, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An entry may carry no user. Its row then shows an empty name and ignores taps.
        final FocusOnEachOtherBean.DataBean.UserBean user = list.get(position).getUser();
        holder.nickName.setText(user == null ? "" : user.getNickName());
        // A new listener on each bind captures this row's user, so a recycled row never reports
        // its previous user.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when there is no listener or when the row has no user.
                if (onItemClickListener != null && user != null) {
                    onItemClickListener.onItemClick(user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nickName;

        ViewHolder(View itemView) {
            super(itemView);
            // The nickname view is looked up once per holder and reused on every bind.
            nickName = itemView.findViewById(R.id.guanzhu_nikename);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FocusOnEachOtherBean.DataBean.UserBean userBean);
    }
}
