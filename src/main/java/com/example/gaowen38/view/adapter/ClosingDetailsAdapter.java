/*
 * Adapter with a fixed item count of zero, so the list it backs stays empty. It keeps the given
 * context, and its holder wraps an item view without finding any children.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ClosingDetailsAdapter extends RecyclerView.Adapter<ClosingDetailsAdapter.ViewHolder> {
    private Context mContext;

    public ClosingDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // With zero items the RecyclerView has no positions to lay out, so it never calls
        // onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
