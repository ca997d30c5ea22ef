/*
 * BaseQuickAdapter that shows each AtesstationDataBean in a row of the layout given to the
 * constructor, writing getCn_name into mTitle and getEg_name into mEnglish.
 */
package com.example.gaowen38.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.AtesstationDataBean;

import java.util.List;

public class AteasAdapter extends BaseQuickAdapter<AtesstationDataBean, BaseViewHolder> {


    /**
     * The layout passed in must contain the ids mTitle and mEnglish that convert fills.
     */
    public AteasAdapter(int layoutResId, @Nullable List<AtesstationDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AtesstationDataBean atesstationDataBean) {
        viewHolder.setText(R.id.mTitle,atesstationDataBean.getCn_name());
        viewHolder.setText(R.id.mEnglish,atesstationDataBean.getEg_name());
    }
}
