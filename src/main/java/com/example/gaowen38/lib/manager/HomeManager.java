/*
 * Helpers for home-page activities that hold no screen of their own: they split image URL strings,
 * open an image pager or a map app, check sign-up input, and forward sign-up or cancel parameter
 * maps to HomeActivity2 or HuoDongDetailActivity2. Cancellation asks for confirmation first.
 * Cancelled activities collect in a list until cleared, and an EventBus event with id 1202
 * announces them.
 */
package com.example.gaowen38.lib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.gaowen38.Base.BaseDialog;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.data.bean.HuoDongApplyParamsBean;
import com.example.gaowen38.ui.detail.HuoDongDetailActivity2;
import com.example.gaowen38.ui.home.HomeActivity2;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页活动：图片、地址、报名与取消报名
 */
public class HomeManager {
    //取消报名后更新过的活动，首页据此刷新列表
    private final List<HomeHuoDongDataBean> cancelApplyList = new ArrayList<>();

    /**
     * 活动图片地址以";"（或","）分隔
     */
    public List<String> resetBannerImageListData(String bannerUrl) {
        List<String> list = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (TextUtils.isEmpty(bannerUrl)) {
            return list;
        }
        // E.g. "a.jpg; b.jpg,,c.jpg" yields a.jpg, b.jpg and c.jpg, since entries are trimmed and
        // blank ones dropped.
        for (String url : bannerUrl.split("[;,]")) {
            if (!TextUtils.isEmpty(url.trim())) {
                list.add(url.trim());
            }
        }
        return list;
    }

    /**
     * 大图浏览
     */
    public void getToPictureView(Context context, List<String> imageList, int position) {
        // Needs an Activity context and a non-empty list; otherwise nothing is shown.
        if (!(context instanceof Activity) || imageList == null || imageList.isEmpty()) {
            return;
        }
        PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance((Activity) context);
        instance.creatPopWindow();
        instance.setPopAnim();
        // Called on the class, so the dismiss-on-tap setting is not tied to this popup instance.
        PopWindowPagerUtils.setPopOnclickeDismiss(true);
        // The start page is clamped into range: -1 becomes 0, and 7 with three images becomes 2.
        instance.setAdapter(imageList, Math.min(Math.max(position, 0), imageList.size() - 1));
    }

    /**
     * 用地图应用查看活动地址，没有地图应用时提示地址
     */
    public void getLocationInfo(Context context, String address) {
        if (context == null || TextUtils.isEmpty(address)) {
            return;
        }
        // A geo URI at 0,0 with a query asks a map app to search the address; Uri.encode escapes
        // spaces and non-ASCII text.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // resolveActivity is null when no app handles the URI, and startActivity would then throw.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, address, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean checkHuoDongApplyInfo(Activity activity, String name, String phone) {
        // The name is checked first, so at most one toast appears; a name of only spaces passes
        // because isEmpty does not trim.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        // matches needs the whole string: a 1 then ten digits passes, while a 10-digit number or a
        // +86 prefix fails.
        if (TextUtils.isEmpty(phone) || !phone.matches("1\\d{10}")) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 报名：打开首页的报名框
     */
    public void getHomeApplyActivity(Activity activity, HuoDongApplyParamsBean bean, int gender) {
        // Only HomeActivity2 has the sign-up view; any other activity or a null bean does nothing.
        if (activity instanceof HomeActivity2 && bean != null) {
            ((HomeActivity2) activity).showApplyView(bean, gender);
        }
    }

    /**
     * Values go in as given, nulls included, and the map is passed on only when the activity is
     * HomeActivity2.
     */
    public void requestHomeHuoDongApplyBeanData(Activity activity, String token, String activityId, String userName, String userPhone, String userGender) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("activityId", activityId);
        params.put("userName", userName);
        params.put("userPhone", userPhone);
        params.put("userGender", userGender);
        if (activity instanceof HomeActivity2) {
            ((HomeActivity2) activity).requestHomeHuoDongApplyBeanData(params);
        }
    }

    /**
     * 取消报名：确认后由所在页面发出请求
     */
    public void getHomeCancelApplyActivity(final Activity activity, final HuoDongApplyParamsBean bean, int gender) {
        if (activity == null || activity.isFinishing() || bean == null) {
            return;
        }
        BaseDialog.showAlertDialog(activity, "确定取消报名吗？", "确定", new BaseDialog.OnClickListener() {
            @Override
            public void onDialogClick(int which) {
                if (which != BaseDialog.ID_OK) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // The token is read when OK is tapped, not when the dialog opens.
                params.put("token", JniDataUtils.getUserToken(activity));
                // The id goes under "actID", unlike the "activityId" key used for sign-up.
                params.put("actID", String.valueOf(bean.getId()));
                if (activity instanceof HomeActivity2) {
                    ((HomeActivity2) activity).requestHomeHuoDongCancelApplyBeanData(params);
                } else if (activity instanceof HuoDongDetailActivity2) {
                    ((HuoDongDetailActivity2) activity).requestHomeHuoDongCancelApplyBeanData(params);
                }
            }
        });
    }

    public void setHomeHuoDongCancelApplyList(HomeHuoDongDataBean bean) {
        if (bean != null) {
            // Nulls are skipped and duplicates kept; no method here removes single entries.
            cancelApplyList.add(bean);
        }
    }

    public List<HomeHuoDongDataBean> getHuoDongCancelApplyList() {
        // Returns the live list, so a caller's changes alter this manager's state.
        return cancelApplyList;
    }

    public void clearHomeHuoDongCancelApplyList() {
        cancelApplyList.clear();
    }

    /**
     * 通知首页与我的活动页：有活动取消了报名
     */
    public void sendHomeHuoDongCancelApplyEventInfo() {
        EventBusBean<Object> eventBusBean = new EventBusBean<>();
        // Receivers tell this event apart by id 1202; no data is set on it.
        eventBusBean.setEventId(1202);
        EventBus.getDefault().post(eventBusBean);
    }
}
