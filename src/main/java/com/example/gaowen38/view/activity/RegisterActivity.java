/*
 * Drives phone-number sign-up. A get-code tap checks the number, asks the server whether it is
 * already registered, and only then requests a verification code and starts a countdown on the
 * button. A register tap checks that the two passwords match, then posts the phone, password and
 * code with the session cookie saved from the code request. On success it logs in with the same
 * credentials and fetches the profile, which either closes the screen or opens profile completion.
 * Each OkHttp callback passes its result to the main-thread handler under its own message code
 * (10, 1, 5, 17), so the steps chain through handleMessage, sharing the phone, password and
 * timeCount fields.
 */
package com.example.gaowen38.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.GetCodeBean;
import com.example.gaowen38.data.bean.LoginBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.bean.RegisterBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.manager.AuthCodeManager;
import com.example.gaowen38.utils.CheckUtils;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.utils.StatisticsUtils;
import com.example.gaowen38.utils.StringUtils;
import com.example.gaowen38.view.MainActivity;
import com.google.gson.Gson;
import com.umeng.message.UTrack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.regiter_black_left)
    ImageView blackLeft;
    @BindView(R.id.regiter_phone)
    EditText mMobile;
    @BindView(R.id.my_code)
    EditText mCode;
    @BindView(R.id.mGet_Code)
    TextView mGetCode;
    @BindView(R.id.mPassWord)
    EditText mPassWord;
    @BindView(R.id.mReType_passWord)
    EditText mReTypePassWord;
    @BindView(R.id.register)
    Button register;
    private Unbinder bind;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        // Binding must follow setContentView so the annotated views exist; the returned Unbinder
        // is kept so onDestroy can release the bindings.
        bind = ButterKnife.bind(this);
        register.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
    }

    /**
     * Ticks elapsed in the current code countdown. Zero means no countdown is running, which both
     * lets startAuthTimer begin one and lets onClick request a new code.
     */
    private long timeCount;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the screen is gone would touch its unbound views.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    //获取验证码
                    GetCodeBean getCodeBean = (GetCodeBean) msg.obj;
                    // State 0 is success, and only then does the countdown start, so a failed
                    // request leaves the get-code button usable at once.
                    if (getCodeBean.getState() == 0) {
                        startAuthTimer();
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.txt_register_toast_6), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.txt_register_toast_7), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    //用户注册
                    RegisterBean registerBean = (RegisterBean) msg.obj;
                    if (registerBean.getState() == 0) {
                        StatisticsUtils.sendRegister(RegisterActivity.this);
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        // Logs in with the phone and password stored by initRegister, so the user
                        // does not have to sign in by hand after registering.
                        initLogin();
                    } else {
                        Toast.makeText(RegisterActivity.this, registerBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 10:
                    //判断手机号是否注册过
                    String booleans = (String) msg.obj;
                    // The raw isphone body is compared as text. Exactly "0" means the number is
                    // free and a code is requested. Any other body is treated as already
                    // registered and opens LoginActivity.
                    if (booleans.equals("0")) {
                        try {
                            initCode();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, "手机已注册", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                    }
                    break;
                case 17:
                    //登录
                    Object obj = msg.obj;
                    // initLogin forwards the server's message here, so a null message marks
                    // success. Failures are told apart only by matching the exact account-error
                    // text, and any other message is shown as a wrong password.
                    if (obj == null) {
                        Toast.makeText(RegisterActivity.this, "登录成功", Toast.LENGTH_SHORT).show();

                        String[] strings = SPUtils.getUserIds(RegisterActivity.this);
                        //建立别名
                        if (strings.length > 1 && strings != null && SharePreferenceUtils.getFormGobalSp(RegisterActivity.this, getString(R.string.umpush), true)) {
                            App.getInstance().getmPushAgent().setAlias(strings[1], "JingChengUnited", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {
                                    SharePreferenceUtils.saveToGlobalSp(RegisterActivity.this, getString(R.string.umpush), false);
                                }
                            });
                        }
                        // The profile fetch decides whether this screen closes or the user is sent
                        // on to fill in the profile.
                        initDatas();

                    } else if (obj.equals("账号错误，登陆失败")) {
                        Toast.makeText(RegisterActivity.this, "账号错误，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, "密码错误，请重新登录", Toast.LENGTH_SHORT).show();

                    }
                    break;
            }
        }

    };

    /**
     * 获取授权登陆
     */

    private void initLogin() {
        /**
         * 网络加载方式
         * 1 建立http对象
         * 2 建立请求体
         * 3 建立请求
         */
        //1
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();

        //2
        FormBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("userPwd", password)
                .build();

        //3
        Request request = new Request.Builder()
                .url(com.example.gaowen38.data.Constant.BASE_URL + "/login")
                .post(body)
                .build();
        // enqueue runs the request off the main thread and calls back on an OkHttp worker thread,
        // which is why the result reaches the UI through the handler.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // Filled only when the login reply carries data, then saved to preferences.
            private String token;
            private String userId;

            @Override
            public void onFailure(Call call, IOException e) {
                CommunUtils.toast("" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // string() reads the whole body and closes it, so the body can be read only once.
                String string = response.body().string();
                LoginBean loginBean = new Gson().fromJson(string, LoginBean.class);

                String message = loginBean.getMessage();
                // Data is split on commas as token then user id. For example, "abc,42" gives token
                // abc and userId 42, and both are saved with the typed phone.
                if (loginBean.getData() != null) {
                    String[] split = loginBean.getData().split(",");
                    token = split[0];
                    userId = split[1];

                    SPUtils.put(RegisterActivity.this, "phone", mMobile.getText().toString());
                    SPUtils.put(RegisterActivity.this, "token", token);
                    SPUtils.put(RegisterActivity.this, "userId", userId);
                }
                // The message, null on success, is always forwarded as what 17, whatever the
                // outcome.
                Message message1 = new Message();
                message1.obj = message;
                message1.what = 17;
                handler.sendMessage(message1);


            }
        });
    }

    /**
     * 获取用户信息
     */
    private void initDatas() {
        // The request argument is element 1 of the tokens read from SPUtils. Work runs on the io
        // scheduler and results arrive on the main thread.
        DataService.getService(this, false).ramoteGetMyMassge(SPUtils.getTokens(this)[1])
                .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                    @Override
                    public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean userMessageBean) throws Exception {
                        // A non-zero state becomes an error built from the server's code and text,
                        // so it reaches onError instead of onNext.
                        if (userMessageBean.getState() == 0) {
                            return Observable.just(userMessageBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(userMessageBean.getState(), userMessageBean.getMessage()));
                        }

                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMassgeBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyMassgeBean.DataBean dataBean) {
                        if (dataBean != null) {
                            // Role id "3" marks the user as VIP. Any other value, including null,
                            // clears the flag.
                            App.setUserVip("3".equals(dataBean.getRoleId()));
                            // A missing avatar URL or nickname opens UserRegisterActivity to
                            // complete the profile, and this screen is left open beneath it.
                            if (TextUtils.isEmpty(dataBean.getUserIconUrl())||TextUtils.isEmpty(dataBean.getNickName())) {
                                Intent intent = new Intent(RegisterActivity.this, UserRegisterActivity.class);
                                startActivity(intent);
                            } else {
                                // Only a complete profile saves the logged-in flag and closes the
                                // screen. The login event is sent only when AppConstant's tag
                                // equals MainActivity's simple name.
                                SharePreferenceUtils.saveToGlobalSp(RegisterActivity.this, getString(R.string.loginStatus), true);
                                if (AppConstant.activity_name_tag.equals(MainActivity.class.getSimpleName())){
                                    LoginCheckManager.sendLoginEventInfo();
                                }
                                finish();
                            }

                        }else {
                            Intent intent = new Intent(RegisterActivity.this, UserRegisterActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        Toast.makeText(RegisterActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Error text containing "token", "Token" or "失效" also opens the
                        // token-failure dialog. An empty or null message only shows the toast.
                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(RegisterActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 判断手机号是否注册过
     *
     * @param trim 手机号
     */

    private void initData(String trim) {
        // Sends the checked phone as the form field phone. The reply body is passed on unparsed.
        FormBody body = new FormBody.Builder()
                .add("phone", trim)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url(com.example.gaowen38.data.Constant.BASE_URL + "/isphone")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommunUtils.toast("" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The raw body goes to the handler as what 10, where it decides between requesting
                // a code and opening login.
                String booleans = response.body().string();
                Message message = new Message();
                message.obj = booleans;
                message.what = 10;
                handler.sendMessage(message);

            }
        });

    }

    /**
     * 获取验证码
     */

    private void initCode() throws IOException {
        // Reads the phone field again instead of reusing the number checked in onClick, and sends
        // it under the field name telephone.
        String trim = mMobile.getText().toString().trim();
        FormBody body = new FormBody.Builder()
                .add("telephone", trim)
                .build();
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url(com.example.gaowen38.data.Constant.BASE_URL + "/getVerificationCode")
                .build();
        Call c = httpClient.newCall(request);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommunUtils.toast("" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                List<String> cookie_header = response.headers("set-cookie");                //获取cookie
                // Each Set-Cookie header is split on ';'. When any part mentions JSESSIONID, that
                // header's first part is saved globally, e.g. "JSESSIONID=x" from "JSESSIONID=x;
                // Path=/". initRegister then sends it back as the Cookie header.
                if (cookie_header.size() > 0) {
                    for (String s : cookie_header) {
                        String[] split = s.split(";");
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].contains("JSESSIONID")) {
                                SharePreferenceUtils.saveToGlobalSp(App.mContext, "JSESSIONID", split[0]);
                            }
                        }
                    }
                }
                String string = response.body().string();
                // The parsed code reply goes to the handler as what 1.
                GetCodeBean codeBean = new Gson().fromJson(string, GetCodeBean.class);
                Message message = new Message();
                message.obj = codeBean;
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 用户注册的信息
     */
    private String phone;
    /**
     * Set by initRegister and read again by initLogin, so the login uses the same trimmed values
     * that were sent to register.
     */
    private String password;

    /**
     * 用户注册
     */

    private void initRegister() {
        phone = mMobile.getText().toString().trim();
        password = mPassWord.getText().toString().trim();
        String rePassWord = mReTypePassWord.getText().toString().trim();
        // Both passwords are compared after trimming. A mismatch only shows a toast and sends
        // nothing, and no other field is checked, so empty values are posted as typed.
        if (rePassWord.equals(password)) {
            String code = mCode.getText().toString().trim();
            FormBody body = new FormBody.Builder()
                    .add("phone", phone)
                    .add("userPwd", password)
                    .add("vcode", code)
                    .build();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();
            Request request = new Request.Builder()
                    .post(body)
                    .url(com.example.gaowen38.data.Constant.BASE_URL + "/register")
                    .build();
            Request.Builder requestBuilder = request.newBuilder();
            // The saved session cookie ties this request to the earlier code request. The default
            // is used when no cookie has been stored.
            String jsessionid = SharePreferenceUtils.getFormGobalSp(RegisterActivity.this, "JSESSIONID", "");
            Log.d("register", "session cookie attached");
            // The header is added to a rebuilt copy of the request, and that copy is what gets
            // sent.
            requestBuilder.addHeader("Cookie", jsessionid);
            Call call = okHttpClient.newCall(requestBuilder.build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    CommunUtils.toast("" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    // The raw reply is logged before parsing.
                    Log.e("register", s);
                    RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                    registerBean.getState();

                    Message message = new Message();
                    message.obj = registerBean;
                    message.what = 5;
                    // The parsed register reply goes to the handler as what 5.
                    handler.sendMessage(message);
                }
            });
        } else {

            CommunUtils.toast("两次输入的密码不同");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGet_Code:
                String phoneTemp = mMobile.getText().toString().trim();
                if (CheckUtils.isMobile(phoneTemp)) {
                    // While a countdown runs, taps are ignored, so a new code can be asked for
                    // only after the counter resets to zero.
                    if (timeCount > 0) {
                        return;
                    }
                    // Starts with the registration check, not the code request. A code is asked
                    // for only after the server reports that the number is free.
                    initData(phoneTemp);
                } else {
                    CommunUtils.toast(getString(R.string.phon_error));
                }
                break;
            case R.id.register:
                initRegister();
                break;
        }
    }


    /**
     * 启动计时器（定时获取验证码）
     */
    private void startAuthTimer() {

        // Starts nothing while timeCount is non-zero, so a second successful reply cannot stack
        // another timer.
        if (timeCount == 0) {
            mGetCode.setBackgroundResource(R.drawable.button_unselector_shape);
            // The listener reads and updates the shared timeCount, which onClick also checks.
            App.getAuthCodeManager().startTimer(0L, 1000L, new AuthCodeManager.AuthTimerListener() {
                @Override
                public void updateTimer() {
                    // Each tick shows 120 minus the ticks so far: the first tick shows 120 and the
                    // 120th shows 1. On the next tick time is 0, so the counter resets, the label
                    // and background are restored and the timer stops.
                    long time = 120L - timeCount;
                    if (time > 0) {
                        mGetCode.setText(StringUtils.concat(Long.valueOf(120L - timeCount), " 秒"));
                        timeCount++;
                    } else {
                        timeCount = 0;
                        mGetCode.setText(getResources().getString(R.string.txt_register_get_authcode));
                        mGetCode.setBackgroundResource(R.drawable.button_shape);
                        App.getAuthCodeManager().stopTimer();

                    }
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        // Stops the shared timer and zeroes the counter so the listener stops updating this
        // screen. The views are unbound last, after super.onDestroy.
        App.getAuthCodeManager().stopTimer();
        timeCount = 0;
        super.onDestroy();
        bind.unbind();
    }
}
