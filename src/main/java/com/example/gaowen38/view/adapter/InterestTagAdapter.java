/*
 * Renders selectable interest tags in a FlowLayout. setData ignores null or empty lists; otherwise
 * it gives the list to the base adapter and refreshes. Each bound tag shows its name, with a
 * background and text color chosen by the bean's select flag. A click toggles that flag and the
 * styling in place and sends the position and bean to the listener in a Bundle. All click handling
 * happens only when the context is a TagSelectionActivity, which also supplies the selection
 * limit.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.prirarel.viewlibrary.utils.ToastUtils;
import cn.prirarel.viewlibrary.widgets.flowLayout.FlowLayout;
import cn.prirarel.viewlibrary.widgets.flowLayout.adapter.BaseFlowLayoutAdapter;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.UserBaseBean;
import com.example.gaowen38.view.activity.TagSelectionActivity;
import com.example.gaowen38.view.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class InterestTagAdapter extends BaseFlowLayoutAdapter<UserBaseBean.DataBean> {
    private final String TAG = InterestTagAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    private List<UserBaseBean.DataBean> dataList;
    /**
     * Optional receiver of click bundles; while it is null, clicks still toggle selection but
     * nobody is told.
     */
    private OnRecyclerViewItemClickListener listener;

    public InterestTagAdapter(Context mContext, OnRecyclerViewItemClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<UserBaseBean.DataBean> dataList) {
        // A null or empty list returns early, so the tags shown before stay on screen.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.dataList = dataList;
        setDataList(dataList);
        notifyDataSetChanged();
    }

    @Override
    public View onCreateViewHolder(FlowLayout parent, UserBaseBean.DataBean bean, int pos) {
        // A null bean gets no view.
        if (bean != null) {
            return mInflater.inflate(R.layout.lv_interest_tag_item, parent, false);
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(Context context, FlowLayout parent, View itemView, final UserBaseBean.DataBean itemData, final int position) {
        // Nothing is bound for a null bean.
        if (itemData == null) {
            return;
        }
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_interest_tag_item_content_view);
        // An empty name leaves whatever text the inflated or reused view already had.
        if (!TextUtils.isEmpty(itemData.getName())) {
            tvName.setText(itemData.getName());
        }

        // Styling comes from the bean's flag, so a redraw shows the selection state stored in the
        // data.
        if (itemData.isSelect()) {
            itemView.setBackground(context.getResources().getDrawable(R.drawable.draw_interest_tag_item_bg_selector));
            tvName.setTextColor(context.getResources().getColor(R.color.color_interest_tag_item_txt_select));
        } else {
            itemView.setBackground(context.getResources().getDrawable(R.drawable.draw_interest_tag_item_bg_unselector));
            tvName.setTextColor(context.getResources().getColor(R.color.color_interest_tag_item_txt_unselect));
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In any other context a click does nothing.
                if (context instanceof TagSelectionActivity) {
                    // Refuse to select more tags than the activity allows
                    if (((TagSelectionActivity) context).getDataTempList() != null && ((TagSelectionActivity) context).getDataTempList().size() > 0 && ((TagSelectionActivity) context).getMax_select_count() > 0
                            && ((TagSelectionActivity) context).getDataTempList().size() >= ((TagSelectionActivity) context).getMax_select_count()
                            && !((TagSelectionActivity) context).isSelectData(itemData)) {
                        // The limit applies only while the temp list is non-empty and the maximum
                        // is positive. With a maximum of 3 and 3 tags held, tapping an unselected
                        // tag shows "最多选中3项" and stops, while tapping a tag that isSelectData
                        // reports can still go on and deselect it.
                        ToastUtils.show(context, "最多选中" + ((TagSelectionActivity) context).getMax_select_count() + "项");
                        return;
                    }
                    // view is the clicked itemView, so this finds the same text view that
                    // onBindViewHolder styled.
                    TextView tv_interest_tag_item_content = (TextView) view.findViewById(R.id.tv_interest_tag_item_content_view);
                    // The bean's flag is flipped before restyling, so a later rebind shows the
                    // same state as this click.
                    if (itemData.isSelect()) {
                        itemData.setSelect(false);
                        view.setBackground(context.getResources().getDrawable(R.drawable.draw_interest_tag_item_bg_unselector));
                        tv_interest_tag_item_content.setTextColor(context.getResources().getColor(R.color.color_interest_tag_item_txt_unselect));
                    } else {
                        itemData.setSelect(true);
                        view.setBackground(context.getResources().getDrawable(R.drawable.draw_interest_tag_item_bg_selector));
                        tv_interest_tag_item_content.setTextColor(context.getResources().getColor(R.color.color_interest_tag_item_txt_select));
                    }
                    // The adapter never changes the activity's temp list itself; the listener
                    // receives "bundle_position" and the bean under "bundle_data".
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_position", position);
                        bundle.putSerializable("bundle_data", itemData);
                        listener.onItemClickListener(bundle);
                    }
                }
            }
        });
    }

}
