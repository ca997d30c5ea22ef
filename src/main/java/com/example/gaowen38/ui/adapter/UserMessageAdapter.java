/*
 * Shows a user's self-introduction in a BaseQuickAdapter list. Each MineDataBean's getResult()
 * supplies seven profile values: city, marital status, children, height, hobby, work and
 * education. These go into the matching TextViews of the row layout.
 */
package com.example.gaowen38.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MineDataBean;

import java.util.List;

/**
 * <pre>
 *      description: 用户自己介绍
 * </pre>
 */

public class UserMessageAdapter extends BaseQuickAdapter <MineDataBean,BaseViewHolder>{

    public UserMessageAdapter(int layoutResId, @Nullable List<MineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDataBean item) {
            // setText returns the same helper, so the seven calls chain. getResult() is called
            // again for each field, so it must return non-null.
            helper.setText(R.id.mCity,item.getResult().getPresentCity())
            .setText(R.id.mMarriage,item.getResult().getMarital())
            .setText(R.id.mChild,item.getResult().getChildren())
            .setText(R.id.mTall,item.getResult().getHeight())
            .setText(R.id.mHobby,item.getResult().getHobby())
            .setText(R.id.mJob,item.getResult().getWork())
            .setText(R.id.mRecord,item.getResult().getEducation());
    }
}
