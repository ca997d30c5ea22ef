/*
 * Holds the views of one row from the lv_huodong_recy_item_start layout: image, title, date,
 * address and two buttons, cancel and hint, each found once by ID when the holder is built.
 * MyViewHolder.setHuoDongItemStartHolder reads these public fields to fill the row and attach
 * listeners.
 */
package com.example.gaowen38.ui.my.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;

public class HuoDongItemStartHolder extends RecyclerView.ViewHolder{
    public View mView;
    public ImageView ivPicView;
    public TextView tvTitle;
    public TextView tvDate;
    public TextView tvAdd;
    public Button btnCancel;
    public Button btnHint;

    public HuoDongItemStartHolder(View itemView) {
        super(itemView);
        this.mView = itemView;
        ivPicView = (ImageView) mView.findViewById(R.id.iv_huodong_pic);
        tvTitle = (TextView) mView.findViewById(R.id.tv_huodong_title);
        tvDate = (TextView) mView.findViewById(R.id.tv_huodong_date);
        tvAdd = (TextView) mView.findViewById(R.id.tv_huodong_add);
        btnCancel = (Button) mView.findViewById(R.id.btn_huodong_cancel);
        btnHint = (Button) mView.findViewById(R.id.btn_huodong_hint);
    }

    public HuoDongItemStartHolder(ViewGroup parent) {
        // Inflates without attaching, because the RecyclerView attaches the returned item view
        // itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_huodong_recy_item_start, parent, false));
    }
}
