/*
 * Runs a phone-and-password login screen plus QQ and WeChat third-party login. Password login is a
 * chain: onClick checks the number, initData posts it to /isphone, and the handler's case 10
 * either reports an unregistered number or calls initLogin. initLogin stores the returned token
 * and userId, then posts case 1, which calls initDatas to fetch member data. On a profile with
 * both icon and nickname, initDatas sets the login flag and finishes the screen. Third-party
 * logins reach getUserAuthsLogin either from the QQ platform-info callback or from a sticky
 * WxUserInfoBean EventBus event, and onDestroy nulls the handler so late network replies are
 * dropped.
 */
package com.example.gaowen38.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.LoginBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.bean.UserAuthsLoginBean;
import com.example.gaowen38.data.bean.WxUserInfoBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.lib.manager.WxManger;
import com.example.gaowen38.ui.activity.UserRegistrationActivity;
import com.example.gaowen38.ui.home.HomeActivity2;
import com.example.gaowen38.utils.CheckUtils;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.MainActivity;
import com.google.gson.Gson;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MyBaseActivity implements View.OnClickListener {

    private final String TAG = LoginActivity.class.getName();

    @BindView(R.id.regiter_phone)
    EditText mMobile;
    @BindView(R.id.mPassWord)
    EditText mPassWord;
    @BindView(R.id.mLogin)
    Button mLogin;
    @BindView(R.id.mGo_register)
    TextView mGoRegister;
    @BindView(R.id.mForget_Pwd)
    TextView mForgetPwd;
    @BindView(R.id.img_login_qq)
    ImageView imgLoginQq;
    @BindView(R.id.img_login_wechat)
    ImageView imgLoginWechat;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so OkHttp replies that arrive on background threads are handed here for UI work.
     * Message 1 carries a successful LoginBean. Message 10 carries the raw /isphone body as a
     * String.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LoginBean loginBean = (LoginBean) msg.obj;
                    initDatas();
                    // Index 1 of the stored user ids is used as the push alias, so at least two
                    // entries are needed before it is read.
                    String[] userIds = SPUtils.getUserIds(LoginActivity.this);
                    if (userIds.length > 1 && userIds != null) {
                        // The umpush flag defaults to true. The callback below stores false, so
                        // later logins skip setAlias while the flag stays false.
                        if (SharePreferenceUtils.getFormGobalSp(LoginActivity.this, getString(R.string.umpush), true)) {
                            App.getInstance().getmPushAgent().setAlias(userIds[1], "JingChengUnited", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {
                                    // False is stored whatever success value b reports.
                                    SharePreferenceUtils.saveToGlobalSp(LoginActivity.this, getString(R.string.umpush), false);
                                }
                            });
                        }
                    }
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    break;
                case 10:
                    String resut = (String) msg.obj;
                    // Only a body of exactly "0" counts as unregistered. Any other body, including
                    // an error page, goes on to the password login.
                    if (resut.equals("0")) {
                        Toast.makeText(LoginActivity.this, "手机号未注册", Toast.LENGTH_SHORT).show();
                    } else {
                        initLogin();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before the setOnClickListener calls, because the view fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        // Registering here also delivers any WxUserInfoBean posted sticky before this screen
        // opened. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The key is the resource id's number turned into text, unlike the getString keys used
        // elsewhere in this class.
        SharePreferenceUtils.saveToGlobalSp(LoginActivity.this, String.valueOf(R.string.qidongye), false);
        // Only the login button and the register link use this onClick. Forgot-password, QQ and
        // WeChat are wired through @OnClick.
        mLogin.setOnClickListener(this);
        mGoRegister.setOnClickListener(this);
    }

    /**
     * 请求会员数据
     */
    private void initDatas() {
        // Fetches the member profile with index 1 of the stored tokens. flatMap passes the data on
        // only when state is 0 and turns any other state into an error for onError. The request
        // runs on the io scheduler and results arrive on the main thread.
        DataService
                .getService(this, false).ramoteGetMyMassge(SPUtils.getTokens(this)[1])

                .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                    @Override
                    public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean myMassgeBean) throws Exception {
                        if (myMassgeBean.getState() == 0) {
                            return Observable.just(myMassgeBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(myMassgeBean.getState(), myMassgeBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMassgeBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyMassgeBean.DataBean value) {
                        // A profile counts as complete only when both the icon URL and the
                        // nickname are non-empty. Otherwise the user is sent to
                        // UserRegisterActivity and this screen stays open.
                        if (!TextUtils.isEmpty(value.getUserIconUrl()) && !TextUtils.isEmpty(value.getNickName())) {
                            EventBusBean<Object> eventBusBean = new EventBusBean<>();
                            // Event id 1004 is posted with no payload.
                            eventBusBean.setEventId(1004);
                            EventBus.getDefault().post(eventBusBean);
                            SharePreferenceUtils.saveToGlobalSp(LoginActivity.this, getString(R.string.loginStatus), true);
                            // A role id of "3" marks the user as VIP. Any other value, including
                            // null, gives false, because equals is called on the constant.
                            App.setUserVip("3".equals(value.getRoleId()));
                            // When the page tag names MainActivity or HomeActivity2,
                            // sendLoginEventInfo runs twice. For any other tag it runs once, on
                            // the next line.
                            if (AppConstant.activity_name_tag.equals(MainActivity.class.getSimpleName()) || AppConstant.activity_name_tag.equals(HomeActivity2.class.getSimpleName())) {
                                LoginCheckManager.sendLoginEventInfo();
                            }
                            LoginCheckManager.sendLoginEventInfo();
                            LoginActivity.this.finish();
                        } else {
                            CommunUtils.startIntents(LoginActivity.this, UserRegisterActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of throwing.
                        Toast.makeText(LoginActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message)) {
                            // A message containing "token", "Token" or 失效 ("expired") is treated
                            // as an expired session and opens the token-failure dialog.
                            if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                App.getDialogManager().showTokenFailure(LoginActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);

                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 登录接口
     */
    private void initLogin() {
        // Both fields are read again and trimmed here. The number was already checked in onClick.
        String mobile = mMobile.getText().toString().trim();
        String password = mPassWord.getText().toString().trim();

        //建立请求表单，添加上传服务器的参数
        RequestBody formBody = new FormBody.Builder()
                .add("phone", mobile)
                .add("userPwd", password)
                .build();


        // A new OkHttpClient is built for each login call.
        OkHttpClient client = new OkHttpClient.Builder().build();

        Request request = new Request.Builder()
                .post(formBody)
                .url(com.example.gaowen38.data.Constant.BASE_URL + "/login")
                .build();

        Call call = client.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so UI work is passed to the
        // handler. A network failure produces no message.
        call.enqueue(new Callback() {

            private String token;
            private String userId;

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into a string before parsing.
                String string = response.body().string();
                LoginBean loginBean = new Gson().fromJson(string, LoginBean.class);
                Message message = new Message();
                if (loginBean.getState() == 0) {
                    if (loginBean.getData() != null) {
                        // The data is split on the first comma as "token,userId". For example,
                        // "abc,42" gives token "abc" and userId "42". The phone stored is the
                        // untrimmed field text.
                        String[] strings = loginBean.getData().split(",");
                        token = strings[0];
                        userId = strings[1];
                        SPUtils.put(LoginActivity.this, "phone", mMobile.getText().toString());
                        SPUtils.put(LoginActivity.this, "token", token);
                        SPUtils.put(LoginActivity.this, "userId", userId);

                    }
                    message.obj = loginBean;
                    message.what = 1;
                    // The field is copied to a local once, so the null check and the send use the
                    // same reference even if onDestroy clears the field in between.
                    Handler h = handler;
                    if (h != null) {
                        h.sendMessage(message);
                    }
                } else {
                    // For a non-zero state, the server message is shown and no handler message is
                    // sent, so member data is not fetched.
                    CommunUtils.toast(loginBean.getMessage());
                }

            }
        });

    }

    /**
     * 检测手机号是否注册接口
     */
    private void initData(String mMobile) {


        //建立请求表单，添加上传服务器的参数
        RequestBody formBody = new FormBody.Builder()
                .add("phone", mMobile)
                .build();


        OkHttpClient client = new OkHttpClient.Builder().build();

        Request request = new Request.Builder()
                .post(formBody)
                .url(com.example.gaowen38.data.Constant.BASE_URL + "/isphone")
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is passed on as a string, and handleMessage compares it to "0".
                String string = response.body().string();
                Message message = new Message();
                message.obj = string;
                message.what = 10;
                Handler h = handler;
                if (h != null) {
                    h.sendMessage(message);
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGo_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.mLogin:
                String mobile = mMobile.getText().toString().trim();
                // Only numbers accepted by CheckUtils.isMobile reach the /isphone check. Any other
                // input shows the phone-error text.
                if (CheckUtils.isMobile(mobile)) {
                    initData(mobile);
                } else {
                    CommunUtils.toast(getString(R.string.phon_error));
                }

                break;
        }


    }


    /**
     * The bean is posted sticky before the new activity starts, so it is there for that activity
     * whenever it registers.
     */
    public void startIntent(DetailOfTheActivityBean bean) {
        EventBus.getDefault().postSticky(bean);
        startActivity(new Intent(this, UserRegistrationActivity.class));
    }


    /**
     * Sends a third-party identity to the server, with type "qq" or "wx". A non-null reply is
     * always passed on by flatMap. Errors are ignored by this observer.
     */
    public void getUserAuthsLogin(String unionid, String nickName, String gender, String iconurl, String type) {

        DataService.getService(this, false).getUserAuthsLogin(unionid, nickName, gender, iconurl, type)
                .flatMap(new Function<UserAuthsLoginBean, ObservableSource<UserAuthsLoginBean>>() {
                    @Override
                    public ObservableSource<UserAuthsLoginBean> apply(UserAuthsLoginBean activityAllBeanBean) throws Exception {
                        if (activityAllBeanBean != null) {
                            return Observable.just(activityAllBeanBean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(activityAllBeanBean.getState(), activityAllBeanBean.getMessage()));

                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAuthsLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(UserAuthsLoginBean value) {
                        if (value == null) {
                            return;
                        }
                        // State 1 with exactly the message "you have not bound a phone number"
                        // opens BindingMobilePhoneActivity and closes this screen. Any other
                        // state-1 message does nothing.
                        if (value.getState() == 1) {
                            if (!TextUtils.isEmpty(value.getMessage()) && value.getMessage().equals("您未绑定手机号，请前往绑定手机号！！！")) {
                                //跳转到绑定手机号界面
                                CommunUtils.startIntents(LoginActivity.this, BindingMobilePhoneActivity.class);
                                LoginActivity.this.finish();
                            }
                        } else {
                            // Any other state is handled only when the data contains a comma,
                            // split as "token,userId". Data without a comma is ignored and the
                            // screen stays open.
                            if (value.getData().indexOf(",") != -1) {
                                String[] strings = value.getData().split(",");
                                String token = strings[0];
                                String userId = strings[1];
                                SPUtils.put(LoginActivity.this, "token", token);
                                SPUtils.put(LoginActivity.this, "userId", userId);

                                SharePreferenceUtils.saveToGlobalSp(LoginActivity.this, getString(R.string.loginStatus), true);
                                // initDatas is started after the token and userId are saved, and
                                // then the screen finishes without waiting for its result.
                                LoginActivity.this.initDatas();
                                // Unlike initDatas, this path sends the login event only for the
                                // MainActivity tag.
                                if (AppConstant.activity_name_tag.equals(MainActivity.class.getSimpleName())) {
                                    LoginCheckManager.sendLoginEventInfo();
                                }

                                LoginActivity.this.finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.mForget_Pwd)
    public void onViewClicked() {
        // Opens the password-recovery screen; the login screen stays open.
        CommunUtils.startIntents(LoginActivity.this, RetrievePassword.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the handler nulled, OkHttp callbacks that finish after this point skip sendMessage.
        handler = null;
        AppConstant.pageName = "";
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();

    }

    @OnClick({R.id.img_login_qq, R.id.img_login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_login_qq:
                // QQ login needs the QQ client. After platform info is requested, the QQ
                // authorization is deleted through umAuthListener.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    //第三方登录
                    authorization(SHARE_MEDIA.QQ);
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    Toast.makeText(this, "请先安装腾讯QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_login_wechat:
                if (!WxManger.getInstance().isWXAppInstalled()) {
                    Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 6001 is stored in the shared wx_click_type before the WeChat auth request. The
                // result comes back as the sticky WxUserInfoBean handled below.
                AppConstant.wx_click_type = 6001;
                WxManger.getInstance().requestWXAuth();
                break;
        }
    }

    private UMAuthListener umAuthListener;
    private void authorization(SHARE_MEDIA platform) {
        //获取用户信息
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (map == null) {
                    return;
                }
                String unionid = map.get("unionid");
                String nickName = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                AppConstant.unionidvalue = unionid;
                getUserAuthsLogin(unionid, nickName, gender, iconurl, "qq");

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Subscriber for int events; it takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(int type) {

    }

    /**
     * Receives the WeChat profile on the main thread, even when it was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxUserInfoBean wxUserInfoBean) {
        if (wxUserInfoBean == null) {
            return;
        }
        // The sticky event is removed so it is not delivered again the next time a subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(wxUserInfoBean);
        String unionid = wxUserInfoBean.getUnionid();
        String nickName = wxUserInfoBean.getNickname();
        int sex = wxUserInfoBean.getSex();
        String headimgurl = wxUserInfoBean.getHeadimgurl();
        // WeChat sex code 1 maps to 男 (male), 2 to 女 (female), and any other value to 未知
        // (unknown). The result is stored in the shared wechatgender.
        if (sex == 1) {
            AppConstant.wechatgender = "男";
        } else if (sex == 2) {
            AppConstant.wechatgender = "女";
        } else {
            AppConstant.wechatgender = "未知";
        }
        AppConstant.unionidvalue = unionid;
        getUserAuthsLogin(unionid, nickName, AppConstant.wechatgender, headimgurl, "wx");
    }

    /**
     * Passes the result to UMShareAPI so the QQ authorization that returned through this activity
     * can finish and fire its listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        /**
         * qq回调
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
