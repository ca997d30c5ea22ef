/*
 * Binds a phone number to the account identified by AppConstant.unionidvalue. The get-code button
 * checks the phone and requests a code. A state-0 reply starts a countdown that blocks new
 * requests until it ends. The bind button checks phone and code and sends all three to
 * getUserAuthsBindPhone. A successful bind returns "token,userId", which is saved with the phone
 * and a logged-in flag; then event 1004 is posted and the screen closes. timeCount is shared by
 * the click handler and the countdown, so its value decides whether a code can be requested.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.GetCodeBean;
import com.example.gaowen38.data.bean.UserAuthsBindPhoneBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.manager.AuthCodeManager;
import com.example.gaowen38.utils.CheckUtils;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.utils.StringUtils;
import com.example.gaowen38.view.MainActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

public class BindingMobilePhoneActivity extends AppCompatActivity {
    @BindView(R.id.ev_bindingmobilephone_phone)
    EditText evBindingmobilephonePhone;
    @BindView(R.id.ev_bindingmobilephone_code)
    EditText evBindingmobilephoneCode;
    @BindView(R.id.tv_bindingmobilephone_getcode)
    TextView tvBindingmobilephoneGetcode;
    @BindView(R.id.btn_bindingmobilephone_binding)
    Button btnBindingmobilephoneBinding;
    /**
     * Countdown ticks done so far. 0 means no countdown is running, and any other value makes both
     * the get-code click and startAuthTimer return early.
     */
    private long timeCount;
    /**
     * Returned by ButterKnife.bind and released at the very end of onDestroy.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_mobile_phone);
        bind = ButterKnife.bind(this);
        initData();
        initView();
        initData();
    }

    public void initParams() {

    }

    public void initData() {

    }

    public void initView() {

    }

    /**
     * 获取验证码
     */
    public void getGetCode(String phone) {
        DataService.getService(BindingMobilePhoneActivity.this, false)
                .getGetCode(phone)
                .flatMap(new Function<GetCodeBean, ObservableSource<GetCodeBean>>() {
                    @Override
                    public ObservableSource<GetCodeBean> apply(GetCodeBean getCodeBean) throws Exception {

                        // Any non-null reply is passed through whatever its state, so the state is
                        // checked in onNext rather than here.
                        if (getCodeBean != null) {
                            return Observable.just(getCodeBean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(getCodeBean.getState(), getCodeBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCodeBean getCodeBean) {
                // A null reply is ignored. State 0 starts the countdown and shows
                // txt_register_toast_6, and any other state shows txt_register_toast_7 instead.
                if (getCodeBean == null) {
                    return;
                } else if (getCodeBean.getState() == 0) {
                    startAuthTimer();
                    Toast.makeText(BindingMobilePhoneActivity.this, getResources().getString(R.string.txt_register_toast_6), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BindingMobilePhoneActivity.this, getResources().getString(R.string.txt_register_toast_7), Toast.LENGTH_SHORT).show();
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

    /**
     * 用 unionId 绑定手机号并保存登录信息
     */
    public void getUserAuthsBindPhone(String unionId, String phone, String code) {
        DataService.getService(BindingMobilePhoneActivity.this, false)
                .getUserAuthsBindPhone(unionId, phone, code)
                .flatMap(new Function<UserAuthsBindPhoneBean, ObservableSource<UserAuthsBindPhoneBean>>() {
                    @Override
                    public ObservableSource<UserAuthsBindPhoneBean> apply(UserAuthsBindPhoneBean userAuthsBindPhoneBean) throws Exception {
                        if (userAuthsBindPhoneBean != null) {
                            return Observable.just(userAuthsBindPhoneBean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(userAuthsBindPhoneBean.getState(), userAuthsBindPhoneBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserAuthsBindPhoneBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserAuthsBindPhoneBean userAuthsBindPhoneBean) {
                // A reply whose data holds no comma does nothing: no toast is shown and the screen
                // stays open.
                if (userAuthsBindPhoneBean != null && userAuthsBindPhoneBean.getData() != null) {
                    String indexOf = userAuthsBindPhoneBean.getData();
                    if (indexOf.indexOf(",") != -1) {
                        // data is split as "token,userId": for "abc,17" the token "abc" and user
                        // id "17" are stored. The phone is read again from the input field at this
                        // point.
                        String[] split = indexOf.split(",");
                        String token = split[0];
                        String userId = split[1];
                        SPUtils.put(BindingMobilePhoneActivity.this, "phone", getPhone());
                        SPUtils.put(BindingMobilePhoneActivity.this, "token", token);
                        SPUtils.put(BindingMobilePhoneActivity.this, "userId", userId);
                        // The logged-in flag goes to the global preferences through
                        // SharePreferenceUtils, apart from the SPUtils values above.
                        SharePreferenceUtils.saveToGlobalSp(BindingMobilePhoneActivity.this, getString(R.string.loginStatus), true);
                        // As after a phone login: the "my" tab reloads the profile on 1004.
                        EventBusBean<Object> eventBusBean = new EventBusBean<>();
                        eventBusBean.setEventId(1004);
                        EventBus.getDefault().post(eventBusBean);
                        // sendLoginEventInfo runs only when AppConstant.activity_name_tag holds
                        // MainActivity's simple name.
                        if (AppConstant.activity_name_tag.equals(MainActivity.class.getSimpleName())) {
                            LoginCheckManager.sendLoginEventInfo();
                        }
                        BindingMobilePhoneActivity.this.finish();
                    }
                } else {
                    Toast.makeText(BindingMobilePhoneActivity.this, "手机号绑定失败，请重试" + userAuthsBindPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error ends with a single generic failure toast.
                Toast.makeText(BindingMobilePhoneActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick({R.id.btn_bindingmobilephone_binding, R.id.tv_bindingmobilephone_getcode})
    public void onViewClicked(View view) {
        String trim;
        switch (view.getId()) {
            // Binding needs a non-empty phone, a non-empty code and a phone accepted by
            // CheckUtils.isMobile, checked in that order. The first check that fails shows its own
            // message and stops the click.
            case R.id.btn_bindingmobilephone_binding:
                trim = evBindingmobilephoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(getPhone())) {
                    Toast.makeText(BindingMobilePhoneActivity.this, R.string.phone_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(BindingMobilePhoneActivity.this, R.string.code_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CheckUtils.isMobile(getPhone())) {
                    getUserAuthsBindPhone(AppConstant.unionidvalue, getPhone(), trim);
                } else {
                    CommunUtils.toast(getString(R.string.phon_error));
                }
                break;
            case R.id.tv_bindingmobilephone_getcode:
                if (TextUtils.isEmpty(getPhone())) {
                    Toast.makeText(BindingMobilePhoneActivity.this, R.string.phone_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CheckUtils.isMobile(getPhone())) {
                    // While a countdown runs, the tap is ignored without any message.
                    if (timeCount > 0) return;
                    getGetCode(getPhone());
                } else {
                    CommunUtils.toast(getString(R.string.phon_error));
                }
                break;
        }

    }

    private void startAuthTimer() {
        // Keeps a second countdown from starting if a code reply arrives while one is already
        // running.
        if (timeCount != 0)
            return;
        tvBindingmobilephoneGetcode.setBackgroundResource(R.drawable.button_unselector_shape);
        App.getAuthCodeManager().startTimer(0, 1000, new AuthCodeManager.AuthTimerListener() {
            @Override
            public void updateTimer() {
                // Trace: the first tick shows 120 and sets timeCount to 1, and later ticks show
                // 119, 118 and so on down to 1. On the tick where timeCount is 120, the label and
                // background are restored, timeCount goes back to 0 and the timer stops, so a new
                // code can be requested.
                if (120L - timeCount > 0) {
                    tvBindingmobilephoneGetcode.setText(StringUtils.concat((120L - timeCount), " 秒"));
                    timeCount++;
                } else {
                    timeCount = 0;
                    tvBindingmobilephoneGetcode.setText(getResources().getString(R.string.txt_register_get_authcode));
                    tvBindingmobilephoneGetcode.setBackgroundResource(R.drawable.button_shape);
                    App.getAuthCodeManager().stopTimer();
                }
            }
        });
    }

    /**
     * Reads the input again, trimmed, on every call, so each check and the saved phone use the
     * current text.
     */
    public String getPhone() {
        return evBindingmobilephonePhone.getText().toString().trim();

    }

    @Override
    protected void onDestroy() {
        // The timer comes from App, and its callback writes to tvBindingmobilephoneGetcode, so it
        // is stopped and timeCount reset before unbind clears the bindings.
        App.getAuthCodeManager().stopTimer();
        timeCount = 0;
        super.onDestroy();
        bind.unbind();
    }
}
