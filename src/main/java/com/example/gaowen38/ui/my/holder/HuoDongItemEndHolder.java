/*
 * Binds the views of one row from the lv_huodong_recy_item_end layout for a RecyclerView. The
 * image, title, date, address and feedback button are looked up once at construction and exposed
 * as public fields, which MyViewHolder.setHuoDongItemEndHolder later fills and wires to click
 * handlers.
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

public class HuoDongItemEndHolder extends RecyclerView.ViewHolder {
    public View mView;
    public ImageView ivPicView;
    public TextView tvTitle;
    public TextView tvDate;
    public TextView tvAdd;
    public Button btnFeedBack;

    public HuoDongItemEndHolder(View itemView) {
        super(itemView);
        this.mView = itemView;
        // Each lookup returns null if the ID is missing from the inflated layout, and a view of
        // another type there makes the cast throw.
        ivPicView = (ImageView) mView.findViewById(R.id.iv_huodong_pic);
        tvTitle = (TextView) mView.findViewById(R.id.tv_huodong_title);
        tvDate = (TextView) mView.findViewById(R.id.tv_huodong_date);
        tvAdd = (TextView) mView.findViewById(R.id.tv_huodong_add);
        btnFeedBack = (Button) mView.findViewById(R.id.btn_huodong_feedback);
    }

    public HuoDongItemEndHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the returned item view to itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_huodong_recy_item_end, parent, false));
    }
}
