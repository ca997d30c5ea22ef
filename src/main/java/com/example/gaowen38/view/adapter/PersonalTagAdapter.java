/*
 * Shows user tags in a FlowLayout, with one inflated item per string, its text set and the same
 * background drawable applied. setData ignores a null or empty list, so the tags already shown
 * stay.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.prirarel.viewlibrary.widgets.flowLayout.FlowLayout;
import cn.prirarel.viewlibrary.widgets.flowLayout.adapter.BaseFlowLayoutAdapter;

import com.example.gaowen38.R;

import java.util.List;

/**
 * @describe 用户标签
 */
public class PersonalTagAdapter extends BaseFlowLayoutAdapter<String> {
    private final String TAG = PersonalTagAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    private List<String> dataList;

    public PersonalTagAdapter(Context context) {
        super(context);

        mContext = context;
        // Inflater reused for every tag item.
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param listTag
     */
    public void setData(List<String> listTag) {
        // Returns early on a null or empty list, so the old tags remain and are not cleared.
        if (listTag == null || listTag.size() == 0)
            return;
        dataList = listTag;
        // The list is kept here and also handed to the base adapter, and then the layout is
        // redrawn.
        setDataList(listTag);
        notifyDataSetChanged();
    }

    @Override
    public View onCreateViewHolder(FlowLayout parent, String data, int position) {
        // A null entry gets no inflated view.
        if (data == null)
            return null;
        return mInflater.inflate(R.layout.lv_personal_tag_item, parent, false);
    }


    @Override
    public void onBindViewHolder(Context context, FlowLayout parent, View contentView, String data, int position) {
        if (data == null)
            return;
        // An empty string leaves the item view without text or background.
        if (TextUtils.isEmpty(data))
            return;

        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_personal_tag_item_content_view);

        tvContent.setText(data);
        // The background is applied on every bind, not only when the view is created.
        contentView.setBackground(context.getResources().getDrawable(R.drawable.btn_user));
    }
}
