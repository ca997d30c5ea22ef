/*
 * Shows one image per path in an AdapterView and loads each with Glide. getView reuses recycled
 * rows through a holder stored in the view's tag. It inflates item_image only when no view is
 * given.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.gaowen38.R;

import java.util.List;

public class MultipleAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, and getCount then reports 0. getItem and getView index it directly.
     */
    private List<String> path;

    public MultipleAdapter(Context context, List<String> path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public int getCount() {
        return path == null ? 0 : path.size();
    }

    @Override
    public Object getItem(int position) {
        return path.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the item_image root's layout params are not applied; the
            // AdapterView supplies its own.
            convertView = View.inflate(context, R.layout.item_image, null);
            holder.imageView = convertView.findViewById(R.id.duotu_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Glide loads asynchronously into the holder's ImageView, and the request is tied to the
        // context's lifecycle. A recycled row gets the new path's request.
        Glide.with(context).load(path.get(position)).into(holder.imageView);
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
    }

}
