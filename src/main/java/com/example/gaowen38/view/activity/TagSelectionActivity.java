/*
 * Shows the tags from the interest_tags array in a flow layout and pre-selects those named in the
 * comma-separated bundle_value. The currently selected beans are kept in dataTempList. The adapter
 * reports each tag tap through onItemClickListener after toggling it, and the bean is then added
 * or removed. Confirm posts event 5201 carrying dataTempList, and both confirm and back finish the
 * screen.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.prirarel.viewlibrary.widgets.flowLayout.FlowLayout;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.UserBaseBean;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.view.adapter.InterestTagAdapter;
import com.example.gaowen38.view.listener.OnRecyclerViewItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 兴趣爱好选择：Bundle "activity_bundle_extra"{bundle_value=当前兴趣，逗号分隔}，
 * 确定后以EventBus 5201（dataList=选中的标签）交回
 */
public class TagSelectionActivity extends MyBaseActivity implements OnRecyclerViewItemClickListener, View.OnClickListener {

    /**
     * Caps pre-selection in onCreate, and is also returned by getMax_select_count.
     */
    private int max_select_count = 5;
    private List<UserBaseBean.DataBean> dataTempList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_selection);
        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        String value = bundle == null ? null : bundle.getString("bundle_value");
        // Names match whole, so "a,b" gives ["a","b"], and a null or empty value selects nothing.
        // Arrays.asList gives a fixed-size list, which is fine because it is only read.
        List<String> chosen = TextUtils.isEmpty(value) ? new ArrayList<String>() : Arrays.asList(value.split(","));
        List<UserBaseBean.DataBean> dataList = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.interest_tags)) {
            UserBaseBean.DataBean bean = new UserBaseBean.DataBean();
            bean.setName(name);
            // Tags are visited in array order, so with more than five matches only the first five
            // found in interest_tags start selected.
            if (chosen.contains(name) && dataTempList.size() < max_select_count) {
                bean.setSelect(true);
                dataTempList.add(bean);
            }
            dataList.add(bean);
        }
        FlowLayout flowLayout = findViewById(R.id.tag_selection_flow);
        flowLayout.setSpacingWithMargins(CommunUtils.dp2px(this, 10), CommunUtils.dp2px(this, 10));
        InterestTagAdapter adapter = new InterestTagAdapter(this, this);
        flowLayout.setAdapter(adapter);
        adapter.setData(dataList);
        findViewById(R.id.tag_selection_fanhui).setOnClickListener(this);
        findViewById(R.id.tag_selection_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only confirm posts the event, while back finishes without sending anything.
        if (v.getId() == R.id.tag_selection_confirm) {
            EventBusBean<Object> eventBusBean = new EventBusBean<>();
            eventBusBean.setEventId(5201);
            eventBusBean.setDataList(dataTempList);
            EventBus.getDefault().post(eventBusBean);
        }
        finish();
    }

    /**
     * 标签点击后（已切换选中状态）更新选中列表
     */
    @Override
    public void onItemClickListener(Bundle bundle) {
        // contains and remove below compare using DataBean's equals, so matching depends on how
        // that class defines it.
        UserBaseBean.DataBean bean = (UserBaseBean.DataBean) bundle.getSerializable("bundle_data");
        if (bean == null) {
            return;
        }
        if (bean.isSelect()) {
            // The contains check keeps a bean from being listed twice if the same tag is reported
            // selected again.
            if (!dataTempList.contains(bean)) {
                dataTempList.add(bean);
            }
        } else {
            dataTempList.remove(bean);
        }
    }

    public List<UserBaseBean.DataBean> getDataTempList() {
        return dataTempList;
    }

    public int getMax_select_count() {
        return max_select_count;
    }

    /**
     * True when an equal bean is in dataTempList.
     */
    public boolean isSelectData(UserBaseBean.DataBean bean) {
        return dataTempList.contains(bean);
    }
}
