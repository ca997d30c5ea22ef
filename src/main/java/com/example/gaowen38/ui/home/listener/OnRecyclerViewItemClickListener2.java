/*
 * Item-click callback that passes the clicked row's RecyclerView.ViewHolder along with a Bundle of
 * its details.
 */
package com.example.gaowen38.ui.home.listener;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerViewItemClickListener2 {

    void onItemClickListener(RecyclerView.ViewHolder holder, Bundle bundle);
}
