/*
 * Feeds a list of tag strings into a FlowLayout. setData hands the list to the base adapter and
 * requests a refresh, and the overridden create and bind callbacks then inflate and fill one tag
 * view per string.
 */
package com.example.gaowen38.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.prirarel.viewlibrary.widgets.flowLayout.FlowLayout;
import cn.prirarel.viewlibrary.widgets.flowLayout.adapter.BaseFlowLayoutAdapter;

import com.example.gaowen38.R;

import java.util.List;

public class HomeDialogUserInfoTagAdapter extends BaseFlowLayoutAdapter<String> {
    private final String TAG = HomeDialogUserInfoTagAdapter.class.getSimpleName();

    private List<String> dataList;

    private int isGender = 0;

    private LayoutInflater mInflater;

    public HomeDialogUserInfoTagAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list returns early, so the tags already shown stay as they are. The gender
     * value is stored before that check in either case.
     */
    public void setData(List<String> dataList, int isGender) {
        this.isGender = isGender;
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.dataList = dataList;
        setDataList(dataList);
        notifyDataSetChanged();
    }

    @Override
    public View onCreateViewHolder(FlowLayout parent, String itemBean, int position) {
        // A null item yields null instead of an inflated view.
        if (itemBean == null) {
            return null;
        }
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view to the parent here.
        View view = mInflater.inflate(R.layout.lv_dialog_home_userinfo_tag_item, parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(Context mContext, FlowLayout parent, View view, String itemBean, int position) {
        if (itemBean == null) {
            return;
        }

        // An empty string leaves the inflated view unchanged. A non-empty one sets the text and
        // the same background selector, whatever the position.
        if (!TextUtils.isEmpty(itemBean)) {
            TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_home_userinfo_tag_item_content);
            tvContent.setText(itemBean);
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.draw_dialog_home_userinfo_tag_item_nv_bg_selector));
        }
    }
}
