/*
 * Lists communities with BaseQuickAdapter: every row shows the community name. Only rows with
 * memberStatus 1 also get the community image and a tap that opens SocietyDetailsPageActivity for
 * that community.
 */
package com.example.gaowen38.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MyAddCommunicationDataBean;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class MyAddCommunicationAdapter extends BaseQuickAdapter<MyAddCommunicationDataBean.DataBean, BaseViewHolder> {
    public MyAddCommunicationAdapter(int layoutResId, @Nullable List<MyAddCommunicationDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAddCommunicationDataBean.DataBean item) {
        // The name is set for every row, whatever the status.
        helper.setText(R.id.m_add_name, item.getCommunityName());
        // Only members with status 1 get the image and click set. Other rows have the image and
        // listener cleared.
        if (item.getMemberStatus() == 1) {
            GlideUtils.setImage(item.getCommunityUrl(), (ImageView) helper.getView(R.id.m_add_image), 10);
            ((ImageView) helper.getView(R.id.m_add_image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes one extra, "id", mapped to the community id as text; id 42 becomes
                    // "42". item is final, so each listener opens the community of its own row.
                    CommunUtils.startIntents(mContext, SocietyDetailsPageActivity.class, CommunUtils.buildHashMap(new String[]{"id"}, new String[]{String.valueOf(item.getCommunityId())}));
                }
            });
        } else {
            ((ImageView) helper.getView(R.id.m_add_image)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.m_add_image)).setOnClickListener(null);
        }
    }
}
