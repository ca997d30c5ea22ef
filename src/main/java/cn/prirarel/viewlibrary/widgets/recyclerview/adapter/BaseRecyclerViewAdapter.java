/*
 * Adapter base whose two-argument onBindViewHolder does nothing. RecyclerView's payloads overload
 * forwards to that method by default, so a subclass has to override the payloads version for
 * anything to be bound.
 */
package cn.prirarel.viewlibrary.widgets.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述:适配器基类，子类在onBindViewHolder(holder, position, payloads)里绑定<br>
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
