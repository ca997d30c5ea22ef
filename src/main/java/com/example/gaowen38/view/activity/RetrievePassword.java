/*
 * Password reset screen: the user types a phone number, requests a verification code, enters the
 * new password twice and submits. initView wires three clicks. The back arrow finishes the screen,
 * the code label calls initCode unless a countdown is running, and the submit button calls
 * retrievePasswords. Every request runs asynchronously on OkHttp, and its callback hands the
 * result to the handler as a Message tagged 10, 1 or 5, so toasts, the countdown and navigation
 * run on the main thread. initCode stores the session cookie that retrievePasswords later sends
 * back, so a code must be requested before the reset can use that session.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.GetCodeBean;
import com.example.gaowen38.data.bean.RegisterBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.manager.AuthCodeManager;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.utils.StringUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
* 忘记密码页面
* */
public class RetrievePassword extends MyBaseActivity {

    private ImageView black_left;
    private EditText mMobile;
    private EditText mCode;
    private TextView mGet_Code;
    private EditText mReType_passWord;
    private Button mLogin;
    private EditText mPassWord;
    /**
     * Seconds already counted in the current code countdown; 0 means no countdown is running,
     * which both the get-code click guard and startAuthTimer test.
     */
    private long timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        initView();
        ButterKnife.bind(this);
    }

    /**
     * Built with the no-argument constructor, so it attaches to the looper of the thread that
     * constructs the activity and receives messages sent from OkHttp worker threads there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    // For tag 10, obj is the raw response body of the /isphone check; the literal
                    // "0" shows the not-registered toast, and any other body requests a code and
                    // opens LoginActivity.
                    String str = (String) msg.obj;
                    if (str.equals("0")) {
                        Toast.makeText(RetrievePassword.this, "未注册", Toast.LENGTH_SHORT).show();

                    } else {

                        try {
                            initCode();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }

                        startActivity(new Intent(RetrievePassword.this, LoginActivity.class));

                    }
                    break;


                //获取验证码回调
                case 1:
                    // obj holds the boxed state parsed in initCode; state 0 counts as success,
                    // shows the sent toast and starts the countdown, and any other value only
                    // shows the failure toast.
                    Integer integer = (Integer) msg.obj;
                    if (integer == 0) {
                        Toast.makeText(RetrievePassword.this, getResources().getString(R.string.txt_register_toast_6), Toast.LENGTH_SHORT).show();
                        startAuthTimer();

                    } else {
                        Toast.makeText(RetrievePassword.this, getResources().getString(R.string.txt_register_toast_7), Toast.LENGTH_SHORT).show();
                    }

                    break;

                //修改密码回调
                case 5:
                    // obj holds the state parsed in retrievePasswords; 0 shows success and opens
                    // LoginActivity, any other value shows the failure toast and stays here.
                    Integer integer2 = (Integer) msg.obj;
                    if (integer2 == 0) {
                        Toast.makeText(RetrievePassword.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(RetrievePassword.this, LoginActivity.class));

                    } else {

                        Toast.makeText(RetrievePassword.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    //判断是否注册
    public void setData() {


        // Posts the trimmed phone number to /isphone and forwards the body text to the handler
        // under tag 10.
        String phone = mMobile.getText().toString().trim();


        FormBody formBody = new FormBody.Builder().add("phone", phone).build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        //用请求体 url方式提交
        Request request = new Request.Builder().post(formBody).url(com.example.gaowen38.data.Constant.BASE_URL + "/isphone").build();

        //采用异步方式
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            // A failed request sends no message, so the screen shows nothing and stays as it was.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {


                // The body is read here on the OkHttp thread, and only the Message crosses to the
                // main thread.
                String string = response.body().string();

                Message message = new Message();

                message.obj = string;
                message.what = 10;
                handler.sendMessage(message);

            }
        });

    }

    //获取验证码的网络请求
    private void initCode() throws MalformedURLException {


        //获取手机号
        String phone = mMobile.getText().toString().trim();
        // Building a URL is what throws MalformedURLException when BASE_URL plus the path is not a
        // valid URL, which is why this method declares it.
        URL url = new URL(com.example.gaowen38.data.Constant.BASE_URL + "/getVerificationCode");
        FormBody formBody = new FormBody.Builder().add("telephone", phone).build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        //用请求体 url方式提交
        Request request = new Request.Builder().post(formBody).url(url).build();
        //采用异步方式
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                // Collects every Set-Cookie header; with none, nothing is saved and any earlier
                // value stays in preferences.
                List<String> cookies = response.headers("set-cookie");

                if (cookies.size() > 0) {

                    for (String headerVlue : cookies) {

                        String[] splits = headerVlue.split(";");

                        for (String s : splits) {

                            if (s.contains("JSESSIONID")) {

                                // Saves the header's first segment, not the segment that matched.
                                // For "JSESSIONID=abc; Path=/" this stores "JSESSIONID=abc". Later
                                // matching headers overwrite earlier ones.
                                SharePreferenceUtils.saveToGlobalSp(App.mContext, "JSESSIONID", splits[0]);

                            }

                        }
                    }
                }

                String string = response.body().string();
                // Gson maps the body onto GetCodeBean, and the int state is boxed into Integer for
                // the handler to cast back under tag 1.
                int state = new Gson().fromJson(string, GetCodeBean.class).getState();
                Message message = new Message();
                message.obj = state;
                message.what = 1;
                handler.sendMessage(message);

            }
        });

    }

    //修改密码接口
    public void retrievePasswords() {


        //获取手机号
        String phone = mMobile.getText().toString().trim();
        //获取密码
        String password = mPassWord.getText().toString().trim();
        // Both fields are compared after trimming. A mismatch shows a toast and sends nothing,
        // while two empty fields count as equal and go on.
        if (!password.equals(mReType_passWord.getText().toString().trim())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        //获取验证码
        String vcode = mCode.getText().toString().trim();

        // Form keys come from string resources, so the field names sent to /resetPwd are whatever
        // those resources hold.
        FormBody formBody = new FormBody.Builder().add(getString(R.string.telephone), phone)
                .add(getString(R.string.password), password)
                .add(getString(R.string.vcode), vcode)
                .build();

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        //用请求体 url方式提交
        Request request = new Request.Builder().post(formBody).url(com.example.gaowen38.data.Constant.BASE_URL + "/resetPwd").build();
        // newBuilder copies the built request so the Cookie header can be added. The value is the
        // pair saved by initCode, or an empty string if no code was ever requested.
        Request.Builder requestBuidler = request.newBuilder();//需要添加cookie
        requestBuidler.addHeader("Cookie", SharePreferenceUtils.getFormGobalSp(this, "JSESSIONID", ""));

        okHttpClient.newCall(requestBuidler.build()).enqueue(new okhttp3.Callback() {


            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {


                String string = response.body().string();
                // Parsed as RegisterBean; only its state reaches the handler, under tag 5.
                int state = new Gson().fromJson(string, RegisterBean.class).getState();

                Message message = new Message();
                message.obj = state;
                message.what = 5;
                handler.sendMessage(message);

            }
        });

    }


    //控件
    private void initView() {
        //返回按钮
        black_left = findViewById(R.id.retrieve_black_left);
        //手机号
        mMobile = findViewById(R.id.mRetrieveMobile);
        //验证码
        mCode = findViewById(R.id.mRetrieveCode);
        //获取验证码
        mGet_Code = findViewById(R.id.mRetrieve_Get_Code);
        //重新输入新密码
        mReType_passWord = findViewById(R.id.mReRetrieve_passWord);
        //立即登录
        mLogin = findViewById(R.id.mRwtrieve);
        //密码
        mPassWord = findViewById(R.id.mRetrievePassWord);


        black_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取验证码
        mGet_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // While timeCount is above 0 a countdown is running, so the click is ignored
                    // and no second code is requested.
                    if (timeCount > 0) {
                        return;
                    } else {

                        initCode();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }


            }
        });

        //修改密码
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrievePasswords();
            }
        });


    }

    /**
     * Only shows a reminder toast when the retype field is empty after trimming; it does not stop
     * or start any request.
     */
    private void submit() {
        if (TextUtils.isEmpty(mReType_passWord.getText().toString().trim())) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 验证码定时器
     */
    private void startAuthTimer() {
        // Only starts when no countdown is running, so a repeated success message cannot start a
        // second listener.
        if (timeCount == 0) {
            mGet_Code.setBackgroundResource(R.drawable.button_unselector_shape);
            App.getAuthCodeManager().startTimer(0, 1000, new AuthCodeManager.AuthTimerListener() {
                @Override
                public void updateTimer() {
                    // Each tick shows 120 minus timeCount and then increments it. The first tick
                    // shows 120 and the 120th shows 1. The 121st tick resets the count, restores
                    // the label and background, and stops the timer.
                    if (120L - timeCount > 0) {
                        mGet_Code.setText(StringUtils.concat(120L - timeCount, " 秒"));
                        timeCount++;
                    } else {
                        timeCount = 0;
                        mGet_Code.setText(getResources().getString(R.string.txt_register_get_authcode));
                        mGet_Code.setBackgroundResource(R.drawable.button_shape);
                        App.getAuthCodeManager().stopTimer();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        // Stops the timer obtained from App, so its listener no longer updates this activity's
        // views, and zeroes the count.
        App.getAuthCodeManager().stopTimer();
        timeCount = 0;
        super.onDestroy();
    }
}
