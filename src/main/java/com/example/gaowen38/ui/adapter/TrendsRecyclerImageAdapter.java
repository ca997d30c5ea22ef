package com.example.gaowen38.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeTrendsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      description:  朋友圈顶部图片
 * </pre>
 */

public class TrendsRecyclerImageAdapter extends BaseQuickAdapter<HomeTrendsBean.DataBean,BaseViewHolder> {


    public TrendsRecyclerImageAdapter(int layoutResId, @Nullable List<HomeTrendsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTrendsBean.DataBean item) {
        // contentUrl must not be null here; an empty string clears any image left in the recycled
        // view.
        if(!item.getContentUrl().equals("")){
           // A separator after the first character means several URLs; a leading ";" (index 0)
           // falls through to the single-URL branch.
           if(item.getContentUrl().indexOf(";")>0){
               String [] url =  item.getContentUrl().split(";");
               List <String>imageUrl = new ArrayList<>();
               for(int i=0;i<url.length;i++){
                   imageUrl.add(url[(i)]);
               }
               ImageView imageView = helper.getView(R.id.mContent_Image);
               // Only the first URL of the list is loaded, since there is a single mContent_Image
               // view.
               Glide.with(mContext).load(imageUrl.get(0)).into(imageView);
           }else{
               ImageView imageView = helper.getView(R.id.mContent_Image);
               Glide.with(mContext).load(item.getContentUrl()).into(imageView);
           }

        }else{
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.mContent_Image));
        }
    }
}
