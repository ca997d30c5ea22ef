/*
 * Shows and edits the signed-in user's profile. onCreate wires the views and builds the
 * constellation list, then asks RestDataSource for the profile. Each network callback only stores
 * its result in a field and posts a code to handler, and handler applies the result to the views.
 * Saving first reads the current view contents through getAllData. If the avatar is a local file,
 * it is uploaded first and the save resumes on HANDLER_WHAT_3. Results from other screens come
 * back by three routes: region through request code 5211, photos through 188, and interest tags as
 * an EventBusBean with id 5201.
 */
package com.example.gaowen38.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.prirarel.viewlibrary.utils.HandlerUtils;
import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.Base.BaseDialog;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.ProvinceBean;
import com.example.gaowen38.data.bean.UserBaseBean;
import com.example.gaowen38.data.bean.UserBeanEvent;
import com.example.gaowen38.data.bean.UserInfoMationEvent;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.jni.RestDataSource;
import com.example.gaowen38.lib.jni.SimpleHttpResponseListener;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.city.CityPickerActivity;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.KeyboardUtils;
import com.example.gaowen38.utils.PickerUtils;
import com.example.gaowen38.utils.VidiconUtils;
import com.example.gaowen38.view.activity.TagSelectionActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 类的描述：个人资料
 */
public class UserInfoMationActivity extends MyBaseActivity {
    private final String TAG = MessageAndFriendActivity.class.getSimpleName();
    private Unbinder bind;

    /**
     * Values sent on save; an empty string means the field is unset. userIconUrlValue holds either
     * a server address or a local file path, and the save button uses that difference to decide
     * whether an upload is needed.
     */
    private String userIconUrlValue = "", userNicknameValue = "",userHeadValue="", userSignValue ="",
            userGenderValue="", userConstellationValue="", userInterestValue= "", userRegionValue = "",
            userBirthdayValue = "";

    private ImageView ivHead;
    private EditText etName;
    private EditText etSign;
    private TextView tvId;
    private TextView tvGender;
    private TextView tvConstellation;
    private TextView tvInterest;
    private TextView tvRegion;
    private TextView tvBirthday;

    /**
     * Set to 5 just before the constellation picker opens; the picker callback writes its value
     * only when this is still 5.
     */
    private int clickType = 0;
    /**
     * Row index preselected in the constellation picker. It keeps its previous value (0 at first)
     * when the current text matches no entry.
     */
    private int selectOption = 0;
    //星座
    private List<ProvinceBean> options1Itemsxingzuo;

    /**
     * Latest responses, written in network callbacks and read later by handler; null means the
     * request delivered nothing.
     */
    private UserBeanEvent userBeanEvent;
    private UserInfoMationEvent userInforMationEvent;

    //存放我的兴趣数组 Tag Data 数组
    private List<UserBaseBean.DataBean> dataTempList = new ArrayList<>();
    /**
     * Media list handed to the picture selector and replaced by what it returns; only element 0 is
     * used as the avatar.
     */
    private List<LocalMedia> path = new ArrayList<>();

    /**
     * Message codes for handler: 1 means the profile was loaded, 2 means the update reply arrived,
     * 3 means the avatar upload finished.
     */
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_2 = 2;
    private final int HANDLER_WHAT_3 = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_mation);
        // Registered here and unregistered in onDestroy, so tag events reach only a live activity.
        EventBus.getDefault().register(this);
        bind = ButterKnife.bind(this);

        initParams();
        // Views must be found before initData, because the profile reply writes into them.
        initView();
        initViewListener();
        // Also builds options1Itemsxingzuo, which the constellation click reads; that click would
        // fail before this ran.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBean) {
        if (eventBean == null) {
            return;
        }

        // Only id 5201, which carries the chosen interest tags, is handled.
        switch (eventBean.getEventId()) {
            case 5201:
                // The field is replaced even when the event carries a null list. A null or empty
                // list leaves the shown interests unchanged.
                dataTempList = eventBean.getDataList();
                if (dataTempList != null && dataTempList.size() > 0) {
                    userInterestValue = "";
                    // Joins names with commas and no spaces; for names A, B, C the result is
                    // "A,B,C".
                    for (int i = 0; i < dataTempList.size(); i++) {
                        if (i == 0){
                            userInterestValue = dataTempList.get(i).getName();
                        } else {
                            userInterestValue = userInterestValue + "," + dataTempList.get(i).getName();
                        }
                    }
                    tvInterest.setText(userInterestValue);
                }
                break;

            default:
                break;
        }
    }

    private void initParams() {

    }

    private void initView() {
        ivHead = findViewById(R.id.iv_userinfo_head);
        etName = findViewById(R.id.et_userinfo_name);
        etSign = findViewById(R.id.et_userinfo_sign);
        tvId = findViewById(R.id.tv_userinfo_idValue);
        tvGender = findViewById(R.id.tv_userinfo_gender);
        tvConstellation = findViewById(R.id.tv_userinfo_constellation);
        tvInterest = findViewById(R.id.tv_userinfo_interest);
        tvRegion = findViewById(R.id.tv_userinfo_region);
        tvBirthday = findViewById(R.id.tv_userinfo_birthday);
    }

    private void initViewListener() {

    }

    @OnClick({R.id.iv_info_fnish, R.id.iv_userinfo_head, R.id.iv_userinfo_head_icon, R.id.rl_userinfo_birthday_layout,
            R.id.rl_userinfo_constellation_layout,R.id.rl_userinfo_gender_layout,R.id.rl_userinfo_interest_layout,
            R.id.rl_userinfo_region_layout, R.id.btn_userinfo_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_info_fnish:
                finish();
                break;

            case R.id.iv_userinfo_head_icon:
            case R.id.iv_userinfo_head:
                // Every row hides the soft keyboard first, so it does not cover the dialog or
                // picker that opens.
                KeyboardUtils.hideKeyboard(ivHead);
                BaseDialog.createDialog(this, R.layout.dialog_user_info_mation_head, R.style.dialogStyleByGeneral, true,
                        new BaseDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(int value) {
                                // Only choice 1 opens the image picker; its result arrives in
                                // onActivityResult under request code 188, which is also the
                                // permission request code.
                                if (value == 1) {//从相册中获取
                                    VidiconUtils.setJurisdiction(UserInfoMationActivity.this,path, 1,
                                            PictureMimeType.ofImage(), 188);
                                }
                            }
                        });
                break;

            case R.id.rl_userinfo_region_layout://地址
                KeyboardUtils.hideKeyboard(ivHead);
                // The city comes back in onActivityResult under request code 5211.
                startActivityForResult(new Intent(this, CityPickerActivity.class), 5211);
                break;

            case R.id.rl_userinfo_interest_layout://设置兴趣爱好
                KeyboardUtils.hideKeyboard(ivHead);
                Intent intent = new Intent(this, TagSelectionActivity.class);
                Bundle bundle = new Bundle();
                // Sends the currently shown text to the tag screen. It is started without a result
                // code, so the chosen tags come back as event 5201.
                userInterestValue = tvInterest.getText().toString();
                bundle.putString("bundle_value", userInterestValue);//要传递的bundle数据
                intent.putExtra("activity_bundle_extra", bundle);
                startActivity(intent);
                break;

            // This row only hides the keyboard; gender is shown but never changed or sent on save.
            case R.id.rl_userinfo_gender_layout://性别
                KeyboardUtils.hideKeyboard(ivHead);
                break;

            case R.id.rl_userinfo_constellation_layout://星座
                KeyboardUtils.hideKeyboard(ivHead);
                clickType = 5;
                // Finds the entry whose getGender() equals the shown text so the picker opens on
                // it. A placeholder text matches nothing, so the previous index stays.
                for (int i = 0; i < options1Itemsxingzuo.size(); i++) {
                    if(tvConstellation.getText().toString().equals(options1Itemsxingzuo.get(i).getGender())){
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1Itemsxingzuo);
                break;

            case R.id.rl_userinfo_birthday_layout://生日
                KeyboardUtils.hideKeyboard(ivHead);
                // Opens the date picker at userBirthdayValue in yyyy-MM-dd form; the choice
                // updates both the field and the label.
                PickerUtils.getPickerByTime(this, "", userBirthdayValue, "yyyy-MM-dd", new PickerUtils.OnPickerButtonClickListener<String>() {
                    @Override
                    public void onPickerClick(String value) {
                        userBirthdayValue = value;
                        tvBirthday.setText(value);
                    }
                });
                break;

            case R.id.btn_userinfo_save://保存
                // An empty avatar or one whose address contains MEDIA_HOST + "/" is sent as it is.
                // A local path such as one from the gallery is uploaded first through
                // getQnTransitionData.
                if (TextUtils.isEmpty(userIconUrlValue) || userIconUrlValue.contains(VidiconUtils.MEDIA_HOST + "/")){//已经是网络照片
                    requestUserInforMaTion();
                } else {
                    getQnTransitionData();
                }
                break;

            default:
                break;
        }
    }

    public void initData() {
        setpickerData();

        requestUserDataInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the photo request is handled. On grant the picker is reopened and a toast is shown;
        // on denial only a toast is shown.
        if (requestCode == 188) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                VidiconUtils.setJurisdiction(UserInfoMationActivity.this,path, 9,
                        PictureMimeType.ofImage(), 188);
                ToastUtils.show(this, R.string.txt_userinfomation_toast_2);
            } else {
                ToastUtils.show(this, R.string.txt_userinfomation_toast_3);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen that returns no Intent is ignored for both request codes.
        if (data != null) {
            if (requestCode == 5211){
                Bundle bundle = data.getExtras();
                // The field takes the returned city even when it is empty; only the label update
                // is skipped in that case.
                userRegionValue = bundle.getString("city");
                if (!TextUtils.isEmpty(userRegionValue)){
                    tvRegion.setText(userRegionValue);
                }
            } else if (requestCode == 188) {//接收上传照片的 onActivityResult
                // The first chosen image is previewed at once, and its local path becomes
                // userIconUrlValue, so the next save takes the upload branch.
                path = PictureSelector.obtainMultipleResult(data);
                if (path != null && path.size() > 0) {
                    GlideUtils.setImages(path.get(0).getPath(),ivHead);
                    userIconUrlValue = path.get(0).getPath();
                }
            }
        }
    }


    private void requestUserDataInfo() {
        RestDataSource.getInstance().getUserDataInfo(JniDataUtils.getUserToken(this), new SimpleHttpResponseListener<UserBeanEvent>() {
            @Override
            public void onSuccess(UserBeanEvent event) {
                // Stored, not applied here; the views are updated later in handler through
                // HANDLER_WHAT_1. Errors are ignored, so the screen keeps its placeholders.
                userBeanEvent = event;

                handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 修改用户数据到后台
     */
    private void requestUserInforMaTion() {
        // Refreshes the value fields from the views, so unsaved edits and cleared placeholders are
        // what gets sent.
        getAllData();
        Map<String, String> params = new HashMap<>();
        params.put("token", JniDataUtils.getUserToken(this));
        params.put("userIconUrl", userIconUrlValue);
        params.put("nickName", userNicknameValue);
        params.put("constellation", userConstellationValue);
        params.put("presentCity", userRegionValue);
        params.put("birthday", userBirthdayValue);
        params.put("signature", userSignValue);
        params.put("hobby", userInterestValue);

        // The reply is handed to getUserInforMaTionData through HANDLER_WHAT_2; errors produce no
        // feedback.
        RestDataSource.getInstance().getUserInformation(params, new SimpleHttpResponseListener<UserInfoMationEvent>() {
            @Override
            public void onSuccess(UserInfoMationEvent event) {
                userInforMationEvent = event;
                handler.sendHandlerMessage(HANDLER_WHAT_2, 0);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }


    /**
     * Runs the three follow-up steps outside the network callbacks. After each step,
     * removeHandlerMessage is called for the same code.
     */
    HandlerUtils handler = new HandlerUtils() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_1:
                    getUserBeanData();
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;

                case HANDLER_WHAT_2://修改个人资料回调
                    getUserInforMaTionData();
                    removeHandlerMessage(HANDLER_WHAT_2);
                    break;

                case HANDLER_WHAT_3:
                    getQnTransitionSuccessData();
                    removeHandlerMessage(HANDLER_WHAT_3);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Applies a loaded profile. It stops early when the reply is null, when JniDataUtils reports a
     * token failure for its message, or when data is missing.
     */
    private void getUserBeanData() {
        if (userBeanEvent == null) {
            Lg.d(TAG, "用户资料获取失败");
            return;
        }

        //错误信息处理 TOKEN过期
        if (JniDataUtils.getTokenFailure(this, userBeanEvent.getMessage())) {
            return;
        }
        if (userBeanEvent.getData() == null) {
            Lg.d(TAG, "用户资料获取失败");
            return;
        }
        // The profile is saved to the app-wide user manager before any view is filled.
        App.getUserManager().setUserInfo(userBeanEvent.getData());

        //获取数据
        UserBeanEvent.DataBean data = userBeanEvent.getData();

        if (!TextUtils.isEmpty(data.getPrivateId())) {
            tvId.setText(data.getPrivateId());
        }

        if (!TextUtils.isEmpty(data.getUserIconUrl())) {
            // Keeping the server address here means a save without a new photo sends it back as it
            // is, with no upload.
            userIconUrlValue = data.getUserIconUrl();
            GlideUtils.setImages(data.getUserIconUrl(), ivHead);
        }

        if (!TextUtils.isEmpty(data.getNickName())) {
            // The nickname and signature go into hints, not text; getAllData falls back to a hint
            // when the box is left empty.
            etName.setHint(data.getNickName());
        }

        if (!TextUtils.isEmpty(data.getNickName())) {
            etName.setHint(data.getNickName());
        } else {
            etName.setHint(R.string.txt_userinfomation_text_14);
        }

        if (!TextUtils.isEmpty(data.getSignature())) {
            etSign.setHint(data.getSignature());
        } else {
            etSign.setHint(R.string.txt_userinfomation_text_13);
        }

        // Gender 0 and 1 have their own labels; any other value shows the
        // txt_userinfomation_text_10 placeholder.
        if (data.getGender() == 0) {
            tvGender.setText(R.string.txt_userinfomation_man_text);
        } else if (data.getGender() == 1) {
            tvGender.setText(R.string.txt_userinfomation_woman_text);
        } else {
            tvGender.setText(R.string.txt_userinfomation_text_10);
        }

        if (!TextUtils.isEmpty(data.getConstellation())) {
            tvConstellation.setText(data.getConstellation());
        } else {
            tvConstellation.setText(R.string.txt_userinfomation_text_10);
        }

        if (!TextUtils.isEmpty(data.getConstellation())) {
            tvConstellation.setText(data.getConstellation());
        } else {
            tvConstellation.setText(R.string.txt_userinfomation_text_10);
        }

        if (!TextUtils.isEmpty(data.getHobby())) {
            tvInterest.setText(data.getHobby());
        } else {
            tvInterest.setText(R.string.txt_userinfomation_text_11);
        }

        if (!TextUtils.isEmpty(data.getPresentCity())) {
            tvRegion.setText(data.getPresentCity());
        } else {
            tvRegion.setText(R.string.txt_userinfomation_text_12);
        }

        if (!TextUtils.isEmpty(data.getBirthday())) {
            // Stored so the date picker opens on the saved birthday. An empty birthday shows the
            // same placeholder as constellation, which getAllData turns back into "".
            userBirthdayValue = data.getBirthday();
            tvBirthday.setText(data.getBirthday());
        } else {
            tvBirthday.setText(R.string.txt_userinfomation_text_10);
        }

    }

    /**
     * Handles the update reply. Only a message equal to txt_userinfomation_text_15 produces
     * feedback: a toast and a login event through LoginCheckManager. Other messages are silent.
     */
    private void getUserInforMaTionData() {
        if (userInforMationEvent == null) {
            Lg.d(TAG, "用户资料修改失败");
            return;
        }

        //错误信息处理 TOKEN过期
        if (JniDataUtils.getTokenFailure(this, userInforMationEvent.getMessage())) {
            return;
        }
        if (getResources().getString(R.string.txt_userinfomation_text_15).equals(userInforMationEvent.getMessage())) {
            ToastUtils.show(this, R.string.txt_userinfomation_toast_1);
            LoginCheckManager.sendLoginEventInfo();
        }
    }


    /**
     * 获取所有EditText选择列表可修改栏实际 数据
     */
    public void getAllData() {

        // Typed text wins. Otherwise the hint is used unless it is the txt_userinfomation_text_14
        // placeholder. If both are empty, the previous value stays; for example, an empty box with
        // hint "Tom" yields "Tom".
        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
            userNicknameValue = etName.getText().toString().trim();
        } else if (!TextUtils.isEmpty(etName.getHint().toString().trim())
                && !getString(R.string.txt_userinfomation_text_14).trim().equals(etName.getHint().toString().trim())) {
            userNicknameValue = etName.getHint().toString().trim();
        }

        if (!TextUtils.isEmpty(etSign.getText().toString().trim())) {
            userSignValue = etSign.getText().toString().trim();
        } else if (!TextUtils.isEmpty(etSign.getHint().toString().trim())
                && !getString(R.string.txt_userinfomation_text_13).trim().equals(etSign.getHint().toString().trim())) {
            userSignValue = etSign.getHint().toString().trim();
        }

        // For each label, the placeholder text maps to "" and any other text is sent trimmed. An
        // empty label leaves the previous value.
        if (!TextUtils.isEmpty(tvRegion.getText().toString().trim())) {
            userRegionValue = getString(R.string.txt_userinfomation_text_12).trim().equals(tvRegion.getText().toString().trim())
                    ? "" : tvRegion.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(tvInterest.getText().toString().trim())) {
            userInterestValue = getString(R.string.txt_userinfomation_text_11).trim().equals(tvInterest.getText().toString().trim())
                    ? "" : tvInterest.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(tvConstellation.getText().toString().trim())) {
            userConstellationValue = getString(R.string.txt_userinfomation_text_10).trim().equals(tvConstellation.getText().toString().trim())
                    ? "" : tvConstellation.getText().toString().trim();
        }

        // This compares against the same txt_userinfomation_text_10 placeholder as constellation,
        // matching what getUserBeanData shows for an empty birthday.
        if (!TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
            userBirthdayValue = getString(R.string.txt_userinfomation_text_10).trim().equals(tvBirthday.getText().toString().trim())
                    ? "" : tvBirthday.getText().toString().trim();
        }

    }


    /**
     * Thirteen picker rows in fixed order; R.string.nothave is last. The list is rebuilt on each
     * call.
     */
    public void setpickerData() {
        options1Itemsxingzuo = new ArrayList<ProvinceBean>();
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.baiyang)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.jinniu)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shuangzi)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.juxie)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shizi)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.chunv)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.tianchen)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.tianxie)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.renma)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.moxie)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shuiping)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shuangyu)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.nothave)));
    }


    public void getPickerData(List<ProvinceBean> openItemsxingzuo) {

        // The picker opens on selectOption; only the string of the chosen row is returned.
        PickerUtils.getPickerInForMation(UserInfoMationActivity.this, selectOption, openItemsxingzuo, new PickerUtils.OnPickerClickListeners() {
            @Override
            public void onAllClick(String value) {
                if (clickType == 5){
                    tvConstellation.setText(value);
                    userConstellationValue = value;
                }

            }
        });
    }


    /**
     * 获取上传七牛云的 返回地址
     */
    private void getQnTransitionData() {
        // Uploads the local file at userIconUrlValue and replaces that field with the returned
        // address.
        VidiconUtils.getQingNiuPath(userIconUrlValue, new Observer<Object>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                //获取上传成功后的地址
                if (o == null){
                    // A null result clears the avatar, which makes getQnTransitionSuccessData show
                    // toast 5 instead of saving.
                    userIconUrlValue = "";
                } else {
                    userIconUrlValue = o.toString();
                }

                // The save continues in handler under HANDLER_WHAT_3; on error, only a toast with
                // the exception message is shown and nothing is saved.
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(UserInfoMationActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Resumes the save after an upload. The save goes ahead only when the returned address
     * contains MEDIA_HOST + "/"; any other address shows toast 4, and an empty one shows toast 5.
     */
    public void getQnTransitionSuccessData() {
        if (!TextUtils.isEmpty(userIconUrlValue)){
            if (userIconUrlValue.contains(VidiconUtils.MEDIA_HOST + "/")){//已经是网络照片
                requestUserInforMaTion();
            } else {
                ToastUtils.show(this, R.string.txt_userinfomation_toast_4);
            }
        } else {
            ToastUtils.show(this, R.string.txt_userinfomation_toast_5);
        }

    }


    @Override
    protected void onDestroy() {
        // Unregistering stops tag events from reaching a finished activity. unbind detaches the
        // click listeners and must run only once, because a second call throws.
        EventBus.getDefault().unregister(this);
        bind.unbind();
        // The string fields are reset to empty; userIconUrlValue is left as it is.
        userNicknameValue = "";
        userHeadValue = "";
        userSignValue ="";
        userGenderValue="";
        userConstellationValue="";
        userInterestValue= "";
        userRegionValue = "";
        userBirthdayValue = "";
        super.onDestroy();
    }


}
