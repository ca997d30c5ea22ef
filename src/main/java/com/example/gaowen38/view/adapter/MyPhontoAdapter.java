/*
 * Shows up to nine photos in a grid, plus a trailing add tile whenever fewer than nine are
 * present. checkStatus switches between browsing and selecting. In browsing, a tap reports the add
 * tile or a photo to OnImageClicke along with all photo URLs. In selecting, taps and check boxes
 * flip each bean's status, and getPitchOnItem then joins the URLs of the beans left unchecked.
 * BitmapCut crops a bitmap to its top half.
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
import com.example.gaowen38.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的照片 适配器
 */
public class MyPhontoAdapter extends RecyclerView.Adapter<MyPhontoAdapter.ViewHolder> {

    /**
     * Photos in display order; each bean's status marks it as checked in select mode.
     */
    private List<MyPohtoBean> beans;
    private boolean checkStatus = false;
    /**
     * URLs of the beans in the same order, passed to the tap callback and rebuilt whenever the
     * list is replaced.
     */
    private List<String> myPohtoBeanList = new ArrayList<>();
    private OnImageClicke onImageClicke;
    /**
     * Flips select mode and returns the new value; unlike setCheckStatus it does not rebind the
     * rows.
     */
    public boolean isCheckStatus() {
        checkStatus = !checkStatus;
        return checkStatus;
    }

    public MyPhontoAdapter(List<MyPohtoBean> beans) {
        this.beans = beans;
        for (MyPohtoBean b: beans){
            myPohtoBeanList.add(b.getUrl());
        }
    }
    /**
     * Replaces the list, rebuilds the URL list from it and rebinds every item.
     */
    public void setS(List<MyPohtoBean> beans) {
        this.beans = beans;
        myPohtoBeanList.clear();
        for (MyPohtoBean b: beans){
            myPohtoBeanList.add(b.getUrl());
        }
        notifyDataSetChanged();
    }
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.my_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // Adds a slot for the add tile while below nine photos: 4 photos give 5 items, and 9 give
        // 9.
        return beans.size() < 9 ? beans.size() + 1 : beans.size();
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
            // The add tile sits at index beans.size(), the extra slot from getItemCount; with 4
            // photos, position 4 shows the plus image.
            if (position == beans.size() && beans.size() < 9) {
                GlideUtils.setImage(R.mipmap.jiahao,imageView);
                checkBox.setVisibility(View.GONE);
            } else {
                GlideUtils.setImage(beans.get(position).getUrl(),imageView);
                // Visibility is set in both branches because holders are recycled between modes.
                if (checkStatus) {
                    checkBox.setVisibility(View.VISIBLE);
                }else {
                    checkBox.setVisibility(View.GONE);
                }
                // The mark comes from the bean so that a recycled holder shows the right state.
                checkBox.setChecked(beans.get(position).isStatus());
                checkBox.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A box tap flips the bean's status; the CheckBox has already
                                // toggled its own mark.
                                beans.get(position).setStatus(!beans.get(position).isStatus());
                            }
                        });
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClicke != null){
                        // Outside select mode the first argument tells the add tile (true) from a
                        // photo (false).
                        if (!checkStatus){
                            if (position == beans.size() && beans.size() < 9) {
                                onImageClicke.onImageClicke(true,position,myPohtoBeanList);
                            }else {
                                onImageClicke.onImageClicke(false,position,myPohtoBeanList);
                            }
                        }else {
                            // In select mode an image tap acts like the box: it flips the status
                            // and syncs the mark.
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
        // Rebinds all rows so every check box shows or hides at once.
        this.checkStatus = checkStatus;
        notifyDataSetChanged();
    }
    /**
     * 获取未勾选图片的地址，以分号分隔
     */
    public String getPitchOnItem(){
        StringBuffer buffer = new StringBuffer();
        // Skips checked beans and omits the separator only when the unchecked bean is at the last
        // index. With URLs a, b and c and b checked the result is 'a;c'; with c checked it is
        // 'a;b;'.
        for (int i = 0; i < beans.size(); i++){
            if (!beans.get(i).isStatus()){
                if (i < beans.size() -1){
                    buffer.append(beans.get(i).getUrl() + ";");
                }else {
                    buffer.append(beans.get(i).getUrl());
                }
            }
        }
        return buffer.toString();
    }

    public interface OnImageClicke{
        void onImageClicke(boolean status,int position,List<String> urlList);
    }
    public void setOnImageClicke(OnImageClicke onImageClicke){
        this.onImageClicke = onImageClicke;
    }

    public static class BitmapCut {

        /**
         * Returns a new bitmap with the source's full width and the top half of its height, or
         * null for null input; a source 1 pixel high gives height 0, which Bitmap.createBitmap
         * rejects.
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
}
