/*
 * Shows up to eight photos in a grid, with a trailing add tile while fewer than eight exist.
 * Outside select mode, taps report the add tile or a photo to OnImageClicke along with the URL
 * list. In select mode, taps flip each bean's status. getPitchOnItem deletes the checked beans and
 * their URLs in step and returns what is left. setS swaps in a new list without rebinding, so the
 * caller must notify the adapter afterwards.
 */
package com.example.gaowen38.view.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MyPohtoBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideApp;
import com.example.gaowen38.utils.GlideRequest;
import com.example.gaowen38.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的照片 适配器
 */
public class MyTextPhontoAdapter extends RecyclerView.Adapter<MyTextPhontoAdapter.ViewHolder> {

    /**
     * The caller's own list object, which getPitchOnItem removes from in place.
     */
    private List<MyPohtoBean> beans;
    private boolean checkStatus = false;
    /**
     * URLs kept index-aligned with beans, so a removal at index i in one must be matched at i in
     * the other.
     */
    private List<String> stringUrl = new ArrayList<>();
    private OnImageClicke onImageClicke;
    /**
     * Built once from the first parent given to onCreateViewHolder and kept for later holders.
     */
    private GlideRequest<Bitmap> mImageRequest;
    private OnImageLongClicke onImageLongClicke;
    private List<MyPohtoBean> myPohtoBeanList;
    /**
     * Flips select mode and returns the new value without rebinding the rows.
     */
    public boolean isCheckStatus() {
        checkStatus = !checkStatus;
        return checkStatus;
    }

    public MyTextPhontoAdapter(List<MyPohtoBean> beans) {
        this.beans = beans;
        stringUrl.clear();
        for (MyPohtoBean o : beans){
            stringUrl.add(o.getUrl());
        }
    }

    /**
     * Replaces the list and rebuilds the URLs but rebinds nothing; the caller refreshes the
     * adapter.
     */
    public void setS(List<MyPohtoBean> beans) {
        this.beans = beans;
        stringUrl.clear();
        for (MyPohtoBean o : beans){
            stringUrl.add(o.getUrl());
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mImageRequest == null) {
            mImageRequest = GlideApp.with(parent).asBitmap();
        }
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.my_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still shows the add tile alone. Otherwise 5 photos give 6 items, and 8
        // give 8.
        if (beans.size() == 0){
            return beans.size() + 1;
        }
        return beans.size() < 8 ? beans.size() + 1 : beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private View rootView;
        private final CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.my_photo_img);
            checkBox = (CheckBox) itemView.findViewById(R.id.my_photo_checkBox);
        }

        /**
         * 设置图片加载
         * @param position
         */
        public void setData(int position) {
            // The add tile is the extra slot at index beans.size(), which exists only below eight
            // photos.
            if (position == beans.size() && beans.size() <8) {
                GlideUtils.setImage(R.mipmap.jiahao,imageView);
                checkBox.setVisibility(View.GONE);
            } else {
                GlideUtils.setImage(beans.get(position).getUrl(),imageView);
                // Visibility is set in both branches because holders are recycled across modes.
                if (checkStatus) {
                    checkBox.setVisibility(View.VISIBLE);
                }else {
                    checkBox.setVisibility(View.GONE);
                }
                checkBox.setChecked(beans.get(position).isStatus());

                checkBox.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A box tap flips the bean's status; the CheckBox has already
                                // changed its own mark.
                                beans.get(position).setStatus(!beans.get(position).isStatus());
                            }
                        });
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClicke != null){
                        if (!checkStatus){
                            // position reaches beans.size() only for the add tile, so true marks
                            // the tile and false a photo.
                            if (position == beans.size() && beans.size() < 9) {
                                onImageClicke.onImageClicke(true,position,stringUrl);
                            }else {
                                onImageClicke.onImageClicke(false,position,stringUrl);
                            }
                        }else {
                            // In select mode an image tap flips the status and syncs the box's
                            // mark.
                            beans.get(position).setStatus(!beans.get(position).isStatus());
                            checkBox.setChecked(beans.get(position).isStatus());
                        }
                    }
                }
            });
        }
    }

    /**
     * 控制是否显示checkBox
     * @param checkStatus
     */
    public void setCheckStatus(boolean checkStatus) {
        // Rebinds all rows so every check box shows or hides together.
        this.checkStatus = checkStatus;
        notifyDataSetChanged();
    }
    /**
     * 移除勾选的对象，返回剩余列表
     */
    public List<MyPohtoBean> getPitchOnItem(){
        // Walks by index and steps i back after each removal, so the element that slid into slot i
        // is checked too. With statuses [off, on, on, off], index 1 is removed, then the new index
        // 1, leaving two beans.
        for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).isStatus()) {
                    beans.remove(i);
                    // Removing by int index keeps stringUrl aligned with beans.
                    stringUrl.remove(i);
                    i--;
                }
        }
        // Returns the same list object, now without checked beans; the rows are not refreshed
        // here.
        return beans;
    }

    public interface OnImageClicke{
        void onImageClicke(boolean status,int position,List<String> urlList);
    }
    public void setOnImageClicke(OnImageClicke onImageClicke){
        this.onImageClicke = onImageClicke;
    }

    public static class BitmapCut {

        /**
         * Returns a new bitmap with the full width and the top half of the height, or null for
         * null input; a 1-pixel-high source gives height 0, which Bitmap.createBitmap rejects.
         */
        public static Bitmap cutBitmap(Bitmap bitmap) {
            if (bitmap != null) {
                Bitmap bm = null;
                bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight() / 2);
                return bm;
            }
            return null;
        }
    }

    public interface OnImageLongClicke {
        void onImageLongClick(boolean status);
    }

    /**
     * Stores the long-tap listener for this adapter.
     */
    public void setOnImageLongClicke(OnImageLongClicke onImageLongClicke){
        this.onImageLongClicke = onImageLongClicke;
    }
}
