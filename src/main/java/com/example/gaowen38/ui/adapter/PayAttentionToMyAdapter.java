/*
 * Shows a list of followed users, one row each with an avatar and nickname taken from each entry's
 * user. The list is handed in through setList, and rows are inflated from a single layout. Taps on
 * the avatar are forwarded with the row position to an optional OnItemClickListener.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.PayAttentionToMyBean;
import com.example.gaowen38.globel.App;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PayAttentionToMyAdapter extends RecyclerView.Adapter<PayAttentionToMyAdapter.ViewHolder>{
    private Context context;
    /**
     * Starts as null, so no rows are shown until setList is called.
     */
    private List<PayAttentionToMyBean.DataBean> list;
    private View view;
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setList(List<PayAttentionToMyBean.DataBean> list) {
        // Only the reference is stored here. The rows on screen change once the RecyclerView next
        // binds.
        this.list = list;
    }

    public PayAttentionToMyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through App.mContext rather than the constructor's context. Passing parent with
        // attachToRoot false gives the row the parent's layout params but leaves attaching to the
        // RecyclerView. The view field keeps only the last row inflated.
        view = LayoutInflater.from(App.mContext).inflate(R.layout.item_guanzhu_tongyong,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When getUser() returns null, the holder's image, text and click listener are left as
        // they were.
        PayAttentionToMyBean.DataBean.UserBean userList = list.get(position).getUser();
        if (userList!=null){
            holder.guanzhuTouxiang.setImageURI(userList.getUserIconUrl());
            holder.guanzhuNikename.setText(userList.getNickName());

            // The listener captures the position at bind time. Only the avatar is clickable, not
            // the whole row.
            holder.guanzhuTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null){
                        clickListener.onItemClick(v,position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reports no items until setList has been called, because list starts out null.
        return list == null ? 0 : list.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.guanzhu_touxiang)
        SimpleDraweeView guanzhuTouxiang;
        @BindView(R.id.guanzhu_nikename)
        TextView guanzhuNikename;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v , int position);
    }
}
