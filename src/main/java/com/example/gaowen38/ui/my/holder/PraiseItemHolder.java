/*
 * Holds the views of one praise-list row inflated from lv_praise_recy_item: avatar, picture, name,
 * time and a divider line, each looked up once by ID. MyViewHolder.setPraiseItemHolder fills these
 * views and toggles the divider.
 */
package com.example.gaowen38.ui.my.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;

public class PraiseItemHolder extends RecyclerView.ViewHolder{
    public View mView;
    public ImageView ivHead;
    public ImageView ivPic;
    public TextView tvName;
    public TextView tvTime;
    public View vwLine;
    public PraiseItemHolder(View itemView) {
        super(itemView);
        this.mView = itemView;
        ivHead = (ImageView) mView.findViewById(R.id.iv_praise_recy_item_head);
        ivPic = (ImageView) mView.findViewById(R.id.iv_praise_recy_item_pic);
        tvName = (TextView) mView.findViewById(R.id.tv_praise_recy_item_name);
        tvTime = (TextView) mView.findViewById(R.id.tv_praise_recy_item_time);
        // The divider is fetched as a plain View because it is only shown or hidden.
        vwLine = mView.findViewById(R.id.vw_praise_line);
    }

    public PraiseItemHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_praise_recy_item, parent, false));
    }
}
