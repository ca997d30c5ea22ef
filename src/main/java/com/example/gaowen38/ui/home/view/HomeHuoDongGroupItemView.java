/*
 * A card for one activity, showing its banner, title, start time, area, price and a horizontal
 * strip of applicant avatars. setData fills the fields and copies the applicant list, and
 * setAdapterData then works out isApply and pushes the list into the strip's adapter. Taps on the
 * apply row or on an avatar check isApply before choosing between joining, cancelling or a notice.
 * The picture and location taps read picList and the shown location text, so they always act on
 * the last bound bean.
 */
package com.example.gaowen38.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.ToastUtils;
import cn.prirarel.viewlibrary.utils.ViewUtils;
import cn.prirarel.viewlibrary.widgets.CRelativeLayout;
import cn.prirarel.viewlibrary.widgets.recyclerview.GeneralRecyclerView;
import cn.prirarel.viewlibrary.widgets.recyclerview.layoutmanger.BaseLinearLayoutManager;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.home.Itemdration.HomeHuoDongGroupListItemDration;
import com.example.gaowen38.ui.home.adapter.HomeHuoDongGroupItemAdapter;
import com.example.gaowen38.ui.home.listener.OnRecyclerViewItemClickListener2;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHuoDongGroupItemView extends CRelativeLayout {

    private final String TAG = HomeHuoDongGroupItemView.class.getSimpleName();

    private Activity activity;
    private View vwHuoDongType,vwApply;
    private RelativeLayout rlTime,rlLocation;
    private RelativeLayout rlApply;
    private ImageView ivPic,ivApplyPic,ivApplyIcon;
    private TextView tvTitle,tvTime,tvLocation,tvPrice;
    private GeneralRecyclerView recyclerView;
    private BaseLinearLayoutManager linearLayoutManager;
    private List<HomeHuoDongDataBean.UserIconListBean> dataList=new ArrayList<>();
    private HomeHuoDongGroupItemAdapter adapter;
    private Context context;
    private HomeHuoDongDataBean data;
    private List<String> picList=new ArrayList<>();
    private boolean isApply;

    public HomeHuoDongGroupItemView(Context context) {
        super(context);
        init(context);
    }

    public HomeHuoDongGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The cast requires an Activity as the context; any other Context throws
        // ClassCastException here.
        activity= (Activity) context;
        this.context=context;

        // In the layout editor nothing is inflated or looked up, so the view fields stay null.
        if (isInEditMode()) return;

        inflateLayout();
        initView();
        initViewListener();
    }

    private void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.lv_home_huodong_group_item, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Most views are looked up inside two nested sub-layouts (the activity block and the apply
        // block), not on this view directly.
        vwHuoDongType=findViewById(R.id.vw_home_huodong_item_type_1);
        ivPic=(ImageView) vwHuoDongType.findViewById(R.id.iv_home_huodong_item_type_1_pic);
        tvTitle=(TextView)vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_title);
        rlTime=(RelativeLayout)vwHuoDongType.findViewById(R.id.rl_home_huodong_item_type_1_time);
        tvTime=(TextView)vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_time);
        rlLocation=(RelativeLayout)vwHuoDongType.findViewById(R.id.rl_home_huodong_item_type_1_location);
        tvLocation=(TextView)vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_location);
        tvPrice=(TextView)vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_price);

        rlApply=(RelativeLayout)findViewById(R.id.rl_home_huodong_group_apply);
        vwApply=findViewById(R.id.vw_home_huodong_group_apply);
        ivApplyPic=(ImageView) vwApply.findViewById(R.id.iv_home_huodong_apply_head);
        ivApplyPic.setImageResource(R.mipmap.img_default_apply_head_all);
        ivApplyIcon=(ImageView)vwApply.findViewById(R.id.iv_home_huodong_apply);
        ViewUtils.setViewVisibility(ivApplyIcon,true);

        recyclerView=(GeneralRecyclerView)findViewById(R.id.rv_home_huodong_group_apply);
        // A horizontal layout manager with an item decoration lays the applicant avatars out in
        // one row.
        linearLayoutManager=new BaseLinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HomeHuoDongGroupListItemDration(activity, recyclerView, LinearLayoutManager.HORIZONTAL));
    }

    private void initViewListener() {
        ivPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picture viewer on the current picList, starting at its first image.
                App.getHomeManager().getToPictureView(activity,picList,0);
            }
        });
        rlLocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getHomeManager().getLocationInfo(context,tvLocation.getText().toString().trim());
            }
        });

        rlApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When getIsLoginState returns true the tap ends here and nothing else happens.
                if (LoginCheckManager.getIsLoginState(activity)) return;
                if (isApply){
                    ToastUtils.show(activity, R.string.txt_dialog_home_apply_toast_6);
                }else{
                    // The list type is set to 0 before the apply flow starts; the avatar click
                    // sets it the same way.
                    AppConstant.home_click_list_type=0;
                    getApplyClick(App.getUserGender());
                }
            }
        });
    }

    public void setData(HomeHuoDongDataBean dataBean){
        // isApply is cleared before the null check, so even a null bean leaves the flag false
        // until setAdapterData recomputes it.
        isApply=false;
        if (dataBean==null) return;
        this.data=dataBean;
        if (dataList==null){
            dataList=new ArrayList<>();
        }
        dataList.clear();
        // The card keeps its own copy of the bean's list, so clearing it on a later bind leaves the
        // bean's applicants untouched.
        if (this.data.getUserIconList()!=null){
            dataList.addAll(this.data.getUserIconList());
        }

        if (picList==null){
            picList=new ArrayList<>();
        }
        picList.clear();
        // picList becomes the list returned by resetBannerImageListData, and only its first
        // non-empty entry is loaded into the banner.
        picList = App.getHomeManager().resetBannerImageListData(this.data.getActivityBannerUrl());
        if (picList.size()>0){
            if (!TextUtils.isEmpty(picList.get(0))){
                GlideUtils.loadImage(picList.get(0),ivPic,R.color.color_recycler_item_pic_1);
            }
        }
        // Title, time and area are set only when non-empty, so an empty field leaves that TextView
        // showing what it held before.
        if (!TextUtils.isEmpty(this.data.getActivityName())){
            tvTitle.setText(this.data.getActivityName());
        }
        if (!TextUtils.isEmpty(this.data.getActivityStartTime())){
            tvTime.setText(this.data.getActivityStartTime());
        }
        if (!TextUtils.isEmpty(this.data.getActivityArea())){
            tvLocation.setText(this.data.getActivityArea());
        }
        // The price is always set, through JniDataUtils.getHuoDongPrice, even when the bean's
        // price is empty.
        tvPrice.setText(JniDataUtils.getHuoDongPrice(this.data.getActivityPrice()));
        setAdapterData();
    }

    public void setAdapterData(){
        // With no applicants the adapter, if it exists, is given null, and isApply keeps the false
        // set in setData.
        if (dataList == null || dataList.size()==0){
            if (adapter != null){
                adapter.setData(null, isApply);
            }
            return;
        }

        // isApply becomes true as soon as any applicant's userId, turned into a string, equals the
        // stored user id. With ids 5 and 7 and a stored id of "7", index 0 sets false, index 1
        // sets true and breaks.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i)!=null && String.valueOf(dataList.get(i).getUserId()).equals(SPUtils.getUserId(activity))) {
                isApply=true;
                break;
            }else{
                isApply=false;
            }
        }

        // The adapter is built and attached once; later binds only hand it the new list and flag.
        if (adapter==null){
            adapter=new HomeHuoDongGroupItemAdapter(activity, new OnRecyclerViewItemClickListener2() {
                @Override
                public void onItemClickListener(RecyclerView.ViewHolder holder, Bundle bundle) {
                    if (bundle == null) return;
                    AppConstant.home_click_list_type=0;
                    int intValue = bundle.getInt("bundle_intValue");
                    HomeHuoDongDataBean.UserIconListBean itemData = (HomeHuoDongDataBean.UserIconListBean) bundle.getSerializable("bundle_data");
                    // Only clicks whose bundle carries intValue 3 are handled, passing the
                    // applicant bean (which may be null) to getHeadOnClick.
                    if (intValue == 3) {
                        getHeadOnClick(itemData);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setData(dataList, isApply);
        }else{
            adapter.setData(dataList, isApply);
        }
    }

    private void getHeadOnClick(HomeHuoDongDataBean.UserIconListBean data){
        if (LoginCheckManager.getIsLoginState(activity)) return;
        // A null item means the tap was not on a real applicant, so it follows the same path as
        // the apply row: a notice if already applied, otherwise the apply flow.
        if (data == null) {
            if (isApply){
                ToastUtils.show(activity, R.string.txt_dialog_home_apply_toast_6);
            }else{
                getApplyClick(App.getUserGender());
            }
        }else{
            // Tapping your own avatar (matched against JniDataUtils.getUserId) opens the cancel
            // flow; any other avatar opens that user's profile.
            if (String.valueOf(data.getUserId()).equals(JniDataUtils.getUserId(activity))){
                Lg.d(TAG,"是否确定取消报名");
                getApplyCancelClick(App.getUserGender());
            }else{
                App.getUserManager().getHomeUserInfoActivity(activity,String.valueOf(data.getUserId()));
            }
        }
    }

    /**
     * 是否确定报名active
     */
    private void getApplyClick(int gender){
        // The request parameters are built from the bean bound by the last setData call.
        App.getHomeManager().getHomeApplyActivity(activity, JniDataUtils.resetHomeApplyParamsBeanData(data),gender);
    }

    /**
     * 是否确定取消报名
     */
    private void getApplyCancelClick(int gender){
        // Like getApplyClick, this builds its parameters from the bound bean, but it opens the
        // cancel flow.
        App.getHomeManager().getHomeCancelApplyActivity(activity, JniDataUtils.resetHomeApplyParamsBeanData(data),App.getUserGender());
    }

}
