/*
 * Holds the views of one activity list row: picture, title, time, location, price and the apply
 * view. The ViewGroup constructor inflates the row layout and delegates to the View constructor,
 * which resolves the fields once per holder. HomeViewHolder.setHolderByHuoDongList fills and wires
 * them on each bind.
 */
package com.example.gaowen38.ui.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.ui.home.view.HomeHuoDongListApplyView;

public class HolderByHuoDongList extends RecyclerView.ViewHolder {

    /** 主视图 */
    public View mView;

    public View vwHuoDongType;

    public ImageView ivPic;

    public TextView tvTitle;

    public RelativeLayout rlTime;

    public TextView tvTime;

    public RelativeLayout rlLocation;

    public TextView tvLocation;

    public TextView tvPrice;

    public HomeHuoDongListApplyView homeHuoDongListApplyView;

    public HolderByHuoDongList(View itemView) {
        super(itemView);
        this.mView = itemView;

        // Picture, title, time, location and price are all searched inside this container. If the
        // inflated layout lacks it, the lookups that follow throw.
        vwHuoDongType = itemView.findViewById(R.id.vw_home_huodong_item_type_1);
        ivPic = (ImageView) vwHuoDongType.findViewById(R.id.iv_home_huodong_item_type_1_pic);
        tvTitle = (TextView) vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_title);
        // The time and location rows are kept as well as their text views. Location taps are
        // attached to the whole row.
        rlTime = (RelativeLayout) vwHuoDongType.findViewById(R.id.rl_home_huodong_item_type_1_time);
        tvTime = (TextView) vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_time);
        rlLocation = (RelativeLayout) vwHuoDongType.findViewById(R.id.rl_home_huodong_item_type_1_location);
        tvLocation = (TextView) vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_location);
        tvPrice = (TextView) vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_price);

        // The apply view is looked up from the root item view, not from the type container.
        homeHuoDongListApplyView = (HomeHuoDongListApplyView) itemView.findViewById(R.id.vw_home_huodong_list_recy_item_apply);
    }

    public HolderByHuoDongList(ViewGroup parent) {
        // Inflates with attachToRoot false so RecyclerView can add the view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_home_huodong_list_recy_item, parent, false));
    }
}
