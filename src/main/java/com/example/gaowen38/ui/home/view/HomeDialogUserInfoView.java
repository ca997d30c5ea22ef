/*
 * Shows another user's profile in a dialog-style layout, works out whether the current user
 * already follows them, and labels the OK button to match. setData resets the follow state and
 * starts two asynchronous requests: one for the target's profile and one for the current user's
 * list of followed users. Each network callback only stores its response in a field and posts a
 * message code to the handler. The handler's handleMessage then calls the matching method to fill
 * the views or set isFriend. getPrivateChat opens a chat using the id from setData and the
 * nickname from the profile response.
 */
package com.example.gaowen38.ui.home.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.prirarel.viewlibrary.utils.DisplayUtils;
import cn.prirarel.viewlibrary.utils.HandlerUtils;
import cn.prirarel.viewlibrary.utils.StringUtils;
import cn.prirarel.viewlibrary.utils.ToastUtils;
import cn.prirarel.viewlibrary.utils.ViewUtils;
import cn.prirarel.viewlibrary.widgets.CRelativeLayout;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.AttentionBeanEvent;
import com.example.gaowen38.data.bean.DynamicAttentionBeanEvent;
import com.example.gaowen38.data.bean.DynamicOtherBeanEvent;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.jni.RestDataSource;
import com.example.gaowen38.lib.jni.SimpleHttpResponseListener;
import com.example.gaowen38.lib.manager.RongYunManager;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.JniDataUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeDialogUserInfoView extends CRelativeLayout {
    private final String TAG = HomeDialogUserInfoView.class.getSimpleName();
    private Context mContext;
    private Activity activity;
    private RelativeLayout rlAll;
    private TextView tvOkView;
    private TextView tvCancelView;

    private ImageView ivPic;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvCity;
    private TextView tvConstellation;

    private int isGender = 1;
    private String tagerUserId;
    private String tagerUserName;
    private boolean isFriend;

    public HomeDialogUserInfoView(Context context) {
        super(context);
        init(context);
    }

    public HomeDialogUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The context must be an Activity, or the cast throws. In layout preview the method stops
     * before inflating, so no child views are looked up.
     */
    private void init(Context context) {
        activity = (Activity) context;
        mContext = context;

        if (isInEditMode()) return;

        inflateLayout();

        initView();
    }

    private void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_userinfo, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        rlAll = (RelativeLayout) findViewById(R.id.rl_dialog_home_userinfo_all);

        ivPic = (ImageView) findViewById(R.id.iv_dialog_home_userinfo_pic);
        ivHead = (ImageView) findViewById(R.id.iv_dialog_home_userinfo_head);
        tvName = (TextView) findViewById(R.id.tv_dialog_home_userinfo_name);
        tvAge = (TextView) findViewById(R.id.tv_dialog_home_userinfo_age);
        tvCity = (TextView) findViewById(R.id.tv_dialog_home_userinfo_city);
        tvConstellation = (TextView) findViewById(R.id.tv_dialog_home_userinfo_constellation);

        tvOkView = (TextView) findViewById(R.id.btn_dialog_ok_view);

        tvOkView.setBackground(activity.getResources().getDrawable(R.drawable.img_dialog_home_btn_bg_nv_2));
    }

    /**
     * Exposes the OK button so the host can attach click handling; its text is set by
     * getOkViewData from isFriend.
     */
    public TextView getOkView() {
        return tvOkView;
    }

    public TextView getCancelView() {
        return tvCancelView;
    }

    /**
     * Resets isFriend before any response arrives so a previous target's result is not reused. It
     * then issues the profile request (handled as code 3) and the followed-users request (code 2).
     * tagerUserName is not cleared here.
     */
    public void setData(String taget_userId) {
        isFriend = false;
        tagerUserId = taget_userId;

        requestOtherUserInfoBeanData(JniDataUtils.getUserToken(activity), taget_userId);
        requestAttentionListBeanData();
    }

    private DynamicOtherBeanEvent dynamicOtherBeanEvent;   //用户详情

    /**
     * Both outcomes post code 3. On error the stored event becomes null, which
     * getOtherUserInfoData reports with a toast instead of showing an older profile.
     */
    public void requestOtherUserInfoBeanData(String token, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("userId", userId);

        RestDataSource.getInstance().getDynamicOtherInfo(params, new SimpleHttpResponseListener<DynamicOtherBeanEvent>() {
            @Override
            public void onSuccess(DynamicOtherBeanEvent event) {
                dynamicOtherBeanEvent = event;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }

            @Override
            public void onError(String message) {
                dynamicOtherBeanEvent = null;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }
        });
    }

    /**
     * Runs on the handler after a profile response. A null event or null data shows the same toast
     * and leaves the views unchanged. A message that JniDataUtils treats as a token failure also
     * stops here.
     */
    private void getOtherUserInfoData(DynamicOtherBeanEvent dBeanEvent) {
        if (dBeanEvent == null) {
            ToastUtils.show(activity, R.string.txt_dialog_home_userinfo_toast_5);
            return;
        }

        if (JniDataUtils.getTokenFailure(activity, dBeanEvent.getMessage()))
            return;

        if (dBeanEvent.getData() == null) {
            ToastUtils.show(activity, R.string.txt_dialog_home_userinfo_toast_5);
            return;
        }

        // Kept for getPrivateChat; it changes only when a response with data reaches this point.
        tagerUserName = dBeanEvent.getData().getNickName();

        // With an icon URL, both images load it through GlideUtils; without one, both fall back to
        // the default head image. The background drawable is the same in both branches.
        if (!TextUtils.isEmpty(dBeanEvent.getData().getUserIconUrl())) {
            GlideUtils.setImage(dBeanEvent.getData().getUserIconUrl(), ivHead, R.mipmap.img_default_apply_head_nv_1, true);
            GlideUtils.loadImageByHomeUserInfo(dBeanEvent.getData().getUserIconUrl(), ivPic, R.mipmap.img_default_apply_head_nv_1, DisplayUtils.getValue(36), true, true, false, false);
            rlAll.setBackground(getResources().getDrawable(R.drawable.draw_dialog_home_userinfo_bg_selector));
        } else {
            ivHead.setImageResource(R.mipmap.img_default_apply_head_nv_1);
            GlideUtils.loadImageByHomeUserInfo(R.mipmap.img_default_apply_head_nv_1, ivPic, R.mipmap.img_default_apply_head_nv_1, DisplayUtils.getValue(36), true, true, false, false);
            rlAll.setBackground(getResources().getDrawable(R.drawable.draw_dialog_home_userinfo_bg_selector));
        }

        tvName.setText(TextUtils.isEmpty(dBeanEvent.getData().getNickName()) ? "" : dBeanEvent.getData().getNickName());

        // Age, city and constellation are each shown only when non-empty and hidden otherwise, so
        // no blank label is left visible. Age is shown with a fixed suffix joined on by
        // StringUtils.concat.
        if (!TextUtils.isEmpty(dBeanEvent.getData().getAge())) {
            ViewUtils.setViewVisibility(tvAge, true);
            tvAge.setText(StringUtils.concat(dBeanEvent.getData().getAge(), "岁"));
        } else {
            ViewUtils.setViewVisibility(tvAge, false);
        }

        if (!TextUtils.isEmpty(dBeanEvent.getData().getPresentCity())) {
            ViewUtils.setViewVisibility(tvCity, true);
            tvCity.setText(dBeanEvent.getData().getPresentCity());
        } else {
            ViewUtils.setViewVisibility(tvCity, false);
        }

        if (!TextUtils.isEmpty(dBeanEvent.getData().getConstellation())) {
            ViewUtils.setViewVisibility(tvConstellation, true);
            tvConstellation.setText(dBeanEvent.getData().getConstellation());
        } else {
            ViewUtils.setViewVisibility(tvConstellation, false);
        }
    }

    /**
     * Reflects the last processed follow check: false until a response proves otherwise, and reset
     * by setData.
     */
    public boolean isFriend() {
        return isFriend;
    }

    /**
     * Message codes: 1 for the follow-check response, 2 for the followed-users list, 3 for the
     * profile.
     */
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_2 = 2;
    private final int HANDLER_WHAT_3 = 3;

    private AttentionBeanEvent attentionBeanEvent;  //获取我关注的用户列表信息

    /**
     * Uses the stored token and the current user's id. On error no message is posted, so isFriend
     * stays false from setData and the button text is not updated.
     */
    public void requestAttentionListBeanData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", JniDataUtils.getUserToken(activity));
        params.put("userId", JniDataUtils.getUserId(activity));
        RestDataSource.getInstance().getMyAttentionListInfo(params, new SimpleHttpResponseListener<AttentionBeanEvent>() {
            @Override
            public void onSuccess(AttentionBeanEvent event) {
                attentionBeanEvent = event;
                handler.sendHandlerMessage(HANDLER_WHAT_2, 0);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    //查询是否与用户Userid相关联
    private DynamicAttentionBeanEvent dynamicAttentionBeanEvent;

    /**
     * Asks whether the current user follows tagerUserId, so setData must have run first. setData
     * does not start this request. The response is handled as code 1, and an error posts nothing.
     */
    public void requestDynamicAttentionBeanData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", JniDataUtils.getUserToken(activity));
        params.put("followedUser", tagerUserId);

        RestDataSource.getInstance().getDynamicAttentionInfo(params, new SimpleHttpResponseListener<DynamicAttentionBeanEvent>() {
            @Override
            public void onSuccess(DynamicAttentionBeanEvent event) {
                dynamicAttentionBeanEvent = event;
                handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * A follow is recognised only when the response message exactly equals the
     * txt_dialog_home_userinfo_toast_1 string. In that case a toast is shown, isFriend becomes
     * true and the button text switches. Any other message leaves isFriend false without touching
     * the button text.
     */
    public void getAttentionData(DynamicAttentionBeanEvent dBeanEvent) {
        isFriend = false;

        if (dBeanEvent == null) {
            ToastUtils.show(activity, R.string.txt_dialog_home_userinfo_toast_4);
            return;
        }

        if (JniDataUtils.getTokenFailure(activity, dBeanEvent.getMessage()))
            return;

        if (!TextUtils.isEmpty(dBeanEvent.getMessage())) {
            String message1 = getResources().getString(R.string.txt_dialog_home_userinfo_toast_1);

            if (message1.equals(dBeanEvent.getMessage())) {
                ToastUtils.show(activity, R.string.txt_dialog_home_userinfo_toast_3);
                isFriend = true;
                getOkViewData();
            }
        }
    }

    /**
     * Looks for an entry whose user id, as a string, equals tagerUserId: id 42 gives "42", which
     * matches a target of "42". Null entries are skipped, and an entry with no user yields "",
     * which never matches a non-empty target.
     */
    public void getAttentionListData(AttentionBeanEvent attentionBeanEvent) {
        isFriend = false;

        if (attentionBeanEvent == null)
            return;

        if (JniDataUtils.getTokenFailure(activity, attentionBeanEvent.getMessage()))
            return;

        // A missing or empty list means not followed. Both branches refresh the button text, while
        // a null event or a token failure returns before any refresh.
        if (attentionBeanEvent.getData() != null && attentionBeanEvent.getData().size() > 0) {
            for (AttentionBeanEvent.DataBean dataBean : attentionBeanEvent.getData()) {
                if (dataBean == null)
                    continue;

                String userId = "";

                if (dataBean.getUser() != null) {
                    userId = String.valueOf(dataBean.getUser().getUserId());
                }

                if (tagerUserId.equals(userId)) {
                    isFriend = true;
                    break;
                }
            }

            getOkViewData();

        } else {
            isFriend = false;
            getOkViewData();
        }
    }

    /**
     * The button shows text_2 when the target is followed and text_1 otherwise.
     */
    private void getOkViewData() {
        if (isFriend) {
            tvOkView.setText(R.string.txt_dialog_home_userinfo_text_2);
        } else {
            tvOkView.setText(R.string.txt_dialog_home_userinfo_text_1);
        }
    }

    /**
     * Sends the current user's name and head URL from App. Until a profile with data has been
     * handled, tagerUserName is null or still belongs to an earlier target.
     */
    public void getPrivateChat() {
        RongYunManager.getInstance().startPrivateChat(activity, tagerUserId,
                tagerUserName, App.getUserName(), App.getUserHeadUrl());
    }

    /**
     * Receives the codes posted by the network callbacks and runs the matching method with the
     * response stored in its field, so view updates happen here rather than inside the callbacks.
     */
    HandlerUtils handler = new HandlerUtils() {

        @TargetApi(17)
        @RequiresApi(api = 17)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_WHAT_1:
                    getAttentionData(dynamicAttentionBeanEvent);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_2:
                    getAttentionListData(attentionBeanEvent);
                    removeHandlerMessage(HANDLER_WHAT_2);
                    break;
                case HANDLER_WHAT_3:
                    getOtherUserInfoData(dynamicOtherBeanEvent);
                    removeHandlerMessage(HANDLER_WHAT_3);
                    break;
            }
        }
    };

}
