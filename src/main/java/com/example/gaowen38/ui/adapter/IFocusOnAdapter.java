/*
 * Lists followed users, each row showing an avatar and nickname. setList replaces the list and
 * redraws it. The holder's fields are filled by ButterKnife. An avatar tap reports the view and
 * bound position to the optional listener, and a tap elsewhere on the row reports the user bean.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.IFocusOnBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class IFocusOnAdapter extends RecyclerView.Adapter<IFocusOnAdapter.ViewHolder> {
    /**
     * Keeps only the most recently inflated row and is overwritten in each onCreateViewHolder.
     */
    private View view;
    /**
     * Used to inflate rows instead of the parent's context.
     */
    private Context context;
    private List<IFocusOnBean.DataBean> list;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Optional; with no listener set, taps are ignored.
     */
    private OnItemClickListener clickListener;

    public void setList(List<IFocusOnBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public IFocusOnAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_guanzhu_tongyong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Null or empty lists and null entries leave the holder as it is and attach no new
        // listeners.
        if (list == null || list.size() == 0 || list.get(position) == null) {
            return;
        }

        // Entries without a user are skipped like null entries.
        final IFocusOnBean.DataBean.UserBean userBean = list.get(position).getUser();
        if (userBean == null) {
            return;
        }
        holder.guanzhuTouxiang.setImageURI(userBean.getUserIconUrl());
        holder.guanzhuNikename.setText(userBean.getNickName());
        // The avatar has its own listener, so its taps go only to onTongXiang. position is the
        // value at bind time.
        holder.guanzhuTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onTongXiang(v,position);
            }
        });
        // Only onItem fires when the rest of the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItem(userBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static inner class; ButterKnife fills its package-private fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.guanzhu_touxiang)
        SimpleDraweeView guanzhuTouxiang;
        @BindView(R.id.guanzhu_nikename)
        TextView guanzhuNikename;
        @BindView(R.id.guanzhu_line)
        View guanzhuLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onTongXiang gets the tapped avatar view and row position; onItem gets the row's user bean.
     */
    public interface OnItemClickListener {
        void onTongXiang(View view, int position);

        void onItem(IFocusOnBean.DataBean.UserBean userBean);
    }
}
