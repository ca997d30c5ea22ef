/*
 * Shows one fixed-size ImageView per URL in icons, sized in dp and loaded through GlideUtils.
 */
package com.example.gaowen38.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

/**
 * The round head pictures of the users who liked a post, in a row.
 */
public class DynamicAetailsdianzanAdapter extends RecyclerView.Adapter<DynamicAetailsdianzanAdapter.ViewHolder> {
    private final Activity activity;
    private final List<String> icons;

    public DynamicAetailsdianzanAdapter(Activity activity, List<String> icons) {
        this.activity = activity;
        this.icons = icons;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are given in dp and converted to pixels. At density 3.0, for example, each icon is
        // 90×90 px with an 18 px right margin. The cast truncates any fraction.
        float dp = activity.getResources().getDisplayMetrics().density;
        ImageView imageView = new ImageView(activity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (30 * dp), (int) (30 * dp));
        params.rightMargin = (int) (6 * dp);
        imageView.setLayoutParams(params);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The icon is reloaded on every bind, so a recycled view shows the URL for its current
        // position.
        GlideUtils.setImages(icons.get(position), holder.icon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero icons.
        return icons == null ? 0 : icons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        ViewHolder(ImageView itemView) {
            super(itemView);
            icon = itemView;
        }
    }
}
