/*
 * Builds a sign-up form for one event. It registers with EventBus to receive the event's details
 * as a sticky DetailOfTheActivityBean and shows its label, name, start time and address. On commit
 * it checks the name, gender and phone, then sends the sign-up with the stored token through an
 * RxJava chain. A non-zero server state becomes an error. On success it posts event 1201 and
 * closes; on failure it toasts the message, and it shows the token-failure dialog when the text
 * points to an expired token.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.UserRegistrationBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CheckUtils;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动报名表：活动详情以粘性事件传入，填写姓名、手机、性别后报名（userApply/v2/createApply），
 * 成功后发EventBus 1201让详情页刷新
 */
public class UserRegistrationActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Holds the last valid details event. It stays null until one arrives, and commit sends
     * nothing while it is null.
     */
    private DetailOfTheActivityBean detailOfTheActivityBean;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvPlace;
    private EditText editName;
    private EditText editPhone;
    private RadioGroup rgGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);
        tvName = findViewById(R.id.user_registration_name);
        tvTime = findViewById(R.id.user_registration_time);
        tvPlace = findViewById(R.id.user_registration_place);
        editName = findViewById(R.id.user_registration_edit_name);
        editPhone = findViewById(R.id.user_registration_edit_phone);
        rgGender = findViewById(R.id.user_registration_gender);
        findViewById(R.id.user_registration_fanhui).setOnClickListener(this);
        findViewById(R.id.user_registration_commit).setOnClickListener(this);
        // Registration comes after all views are found because a sticky event is delivered as soon
        // as this runs, and onEvent writes into those views.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(DetailOfTheActivityBean event) {
        // An event without data is ignored, so the previous details, if any, are kept.
        if (event == null || event.getData() == null) {
            return;
        }
        detailOfTheActivityBean = event;
        // The label is wrapped in a red font tag and brackets, and Html.fromHtml turns that into
        // styled text.
        tvName.setText(Html.fromHtml("<font color='#FF0000'>【" + event.getData().getActivityLabel() + "】</font> " + event.getData().getActivityName()));
        tvTime.setText(event.getData().getActivityStartTime());
        // Area and street are joined with no separator between them.
        tvPlace.setText(event.getData().getActivityArea() + event.getData().getActivityStreet());
    }

    @Override
    public void onClick(View v) {
        // Every view other than the back button is treated as the commit button.
        if (v.getId() == R.id.user_registration_fanhui) {
            finish();
            return;
        }
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        int checked = rgGender.getCheckedRadioButtonId();
        // The checks run in order: missing name or gender, then an invalid phone, then missing
        // event details. With no details, the tap does nothing and shows no message.
        if (TextUtils.isEmpty(name) || checked == -1) {
            CommunUtils.toast("您输入的信息不完整！");
        } else if (!CheckUtils.isMobile(phone)) {
            CommunUtils.toast("手机号输入不合法");
        } else if (detailOfTheActivityBean != null) {
            //男=0，女=1
            userRegistration(name, phone, checked == R.id.user_registration_nan ? 0 : 1);
        }
    }

    public void userRegistration(String name, String phone, int gender) {
        String[] tokens = SPUtils.getTokens(this);
        // With fewer than two stored token entries, the request is skipped silently.
        if (tokens.length < 2) {
            return;
        }
        // The event id comes from the stored details, and tokens[1] is sent as the auth token.
        DataService.getService(this, false).getUserRegistration(detailOfTheActivityBean.getData().getId(), name, phone, gender, tokens[1])
                .flatMap(new Function<UserRegistrationBean, ObservableSource<UserRegistrationBean>>() {
                    @Override
                    public ObservableSource<UserRegistrationBean> apply(UserRegistrationBean bean) throws Exception {
                        // State 0 means success. Any other state is turned into an error carrying
                        // the server's code and message, so it reaches onError instead of onNext.
                        if (bean.getState() == 0) {
                            return Observable.just(bean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserRegistrationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserRegistrationBean value) {
                        // The server's message takes priority, and the fixed text is used only
                        // when the message is empty.
                        CommunUtils.toast(TextUtils.isEmpty(value.getMessage()) ? "报名成功" : value.getMessage());
                        EventBusBean<Object> eventBusBean = new EventBusBean<>();
                        // Event id 1201 is what listeners use to tell this result from other
                        // EventBusBean posts.
                        eventBusBean.setEventId(1201);
                        EventBus.getDefault().post(eventBusBean);
                        // The event is posted before finish, so listeners are told while this
                        // screen is still closing.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        Toast.makeText(UserRegistrationActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                        // A token failure is detected only by the substrings "token", "Token" or
                        // "失效" in the error message.
                        if (!TextUtils.isEmpty(msg) && (msg.indexOf("token") != -1 || msg.indexOf("Token") != -1 || msg.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(UserRegistrationActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. Leaving this activity registered would keep
        // it reachable from EventBus after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
