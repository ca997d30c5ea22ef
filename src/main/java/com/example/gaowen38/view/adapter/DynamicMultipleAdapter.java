/*
 * A RecyclerView adapter that inflates item_dynamicmultiple_image rows into holders whose image
 * view ButterKnife binds. onBindViewHolder puts nothing into the row, and getItemCount returns 0.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DynamicMultipleAdapter extends RecyclerView.Adapter<DynamicMultipleAdapter.ViewHolder> {


    private Context context;
    /**
     * Each onCreateViewHolder call overwrites this with the holder it just made.
     */
    private DynamicMultipleAdapter.ViewHolder holder;

    public DynamicMultipleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DynamicMultipleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamicmultiple_image, viewGroup, false);
        holder = new DynamicMultipleAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicMultipleAdapter.ViewHolder viewHolder, int j) {


    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.dynamicmultiple_tu)
        SimpleDraweeView dynamicmultipleTu;
        public ViewHolder(View view) {
            super(view);
            // Fills dynamicmultipleTu through the matching _ViewBinding class before the holder is
            // used.
            ButterKnife.bind(this,view);
        }


    }

}
