/*
 * BaseQuickAdapter over plain strings that writes each string into the mText view of the layout
 * given to the constructor.
 */
package com.example.gaowen38.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;

import java.util.List;

public class CommunicationHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunicationHotAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String s) {
        viewHolder.setText(R.id.mText,s);
    }
}
