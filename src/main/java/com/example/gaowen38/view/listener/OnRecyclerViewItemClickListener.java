package com.example.gaowen38.view.listener;

/**
 * The item-click callback of ui.home.listener under this package's name:
 * void onItemClickListener(Bundle bundle).
 */
public interface OnRecyclerViewItemClickListener extends com.example.gaowen38.ui.home.listener.OnRecyclerViewItemClickListener {
}
