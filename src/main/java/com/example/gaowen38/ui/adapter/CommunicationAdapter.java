/*
 * BaseQuickAdapter that shows each CommunicationDataBean.DataBean as a row with getCommunityName
 * in mName and the icon from getCommunityIconUrl loaded by Glide into mImage.
 */
package com.example.gaowen38.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CommunicationDataBean;

import java.util.List;

public class CommunicationAdapter extends BaseQuickAdapter<CommunicationDataBean.DataBean, BaseViewHolder> {

    public CommunicationAdapter(int layoutResId, @Nullable List<CommunicationDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommunicationDataBean.DataBean dataBean) {
        ImageView mImage = viewHolder.getView(R.id.mImage);

        viewHolder.setText(R.id.mName,dataBean.getCommunityName());
        // mContext is the context BaseQuickAdapter holds; Glide.with ties the image load to it.
        Glide.with(mContext).load(dataBean.getCommunityIconUrl()).into(mImage);
    }
}
