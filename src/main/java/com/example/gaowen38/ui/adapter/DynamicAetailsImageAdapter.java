/*
 * Binds one post per row: each row gets a MultiImageView built in code, and the post's contentUrl
 * is split on ";" into that view's image list. A tap inside a row is passed to the optional
 * listener with that row's full URL list and the tapped index.
 */
package com.example.gaowen38.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.data.bean.DetailsAboutThePicturesBean;
import com.example.gaowen38.image.MultiImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The images of a post (its ";"-separated contentUrl), one MultiImageView per post; a tap reports
 * all the post's image URLs and the tapped index.
 */
public class DynamicAetailsImageAdapter extends RecyclerView.Adapter<DynamicAetailsImageAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * The list is kept by reference, so changes made by the caller show up after a notify call.
     */
    private final List<DetailsAboutThePicturesBean.DataBean.UserActivityBean> list;
    private OnItemClickListener onItemClickListener;

    public DynamicAetailsImageAdapter(Activity activity, List<DetailsAboutThePicturesBean.DataBean.UserActivityBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is built in code with no layout file, and the parent is not used.
        MultiImageView multiImageView = new MultiImageView(activity);
        // These are RecyclerView.LayoutParams with full width and height that wraps the content.
        multiImageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(multiImageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String contentUrl = list.get(position).getContentUrl();
        // For example, "a.jpg;b.jpg;" gives [a.jpg, b.jpg], because String.split drops trailing
        // empty strings. A null contentUrl gives an empty list. The result is copied into an
        // ArrayList so it can be changed.
        final List<String> images = contentUrl == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(contentUrl.split(";")));
        holder.multiImageView.setList(images);
        // A new listener is set on each bind so it captures this row's images and not those of a
        // recycled row.
        holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onImagesOnClicke(images, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MultiImageView multiImageView;

        ViewHolder(MultiImageView itemView) {
            super(itemView);
            multiImageView = itemView;
        }
    }

    public interface OnItemClickListener {
        void onImagesOnClicke(List<String> imagePath, int position);
    }
}
