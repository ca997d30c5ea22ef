/*
 * Holds the views of one user icon row. It inflates the group item layout, then looks up the head
 * image, its badge and the apply image inside a nested container.
 * HomeViewHolder.setHolderByHuoDongGroupItem fills these fields.
 */
package com.example.gaowen38.ui.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;

public class HolderByHuoDongGroupItem extends RecyclerView.ViewHolder {

    /**
     * 主视图
     */
    public View mView;

    /**
     * 头像
     */
    public ImageView ivHead;

    /**
     * 头像认证标签
     */
    public ImageView ivHeadVip;

    /**
     * 报名标签 取消标签
     */
    public ImageView ivApply;

    public HolderByHuoDongGroupItem(View itemView) {
        super(itemView);
        this.mView = itemView;

        // The three images are looked up inside this nested view, not the root. If the layout
        // lacks it, the lookups below throw.
        View vwHuoDongGroupItem = itemView.findViewById(R.id.vw_home_huodong_apply_item);

        ivHead = (ImageView) vwHuoDongGroupItem.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip = (ImageView) vwHuoDongGroupItem.findViewById(R.id.iv_home_huodong_vip);
        ivApply = (ImageView) vwHuoDongGroupItem.findViewById(R.id.iv_home_huodong_apply);
    }

    public HolderByHuoDongGroupItem(ViewGroup parent) {
        // Inflates without attaching, because RecyclerView adds the item view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_home_huodong_group_recy_item, parent, false));
    }
}
