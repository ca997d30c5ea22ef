/*
 * Shows the signed-in user's membership screen. Each time the screen resumes, it fetches the
 * user's profile with the token stored by SPUtils, checks the server state, and on the main thread
 * fills the status text, button label and expiry line. The fetched profile is also posted as a
 * sticky EventBus event and recorded as App's VIP flag, so the payment screen opened from the
 * button can read it without a second request. Subscriptions go into one CompositeDisposable,
 * which onDestroy disposes before the view bindings are released.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class VipTopUpActivity extends MyBaseActivity {


    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, after the network
     * subscriptions are disposed.
     */
    private Unbinder bind;
    private String nickName;
    private String userIconUrl;
    @BindView(R.id.vip_fh)
    ImageView vipFh;


    @BindView(R.id.vip_serialnumber)
    TextView vipSerialnumber;

    @BindView(R.id.vip_prepaidphoneimmediately)
    Button vipPrepaidphoneimmediately;
    @BindView(R.id.vip_year)
    TextView vipYear;
    @BindView(R.id.vip_monthandday)
    TextView vipMonthandday;
    @BindView(R.id.vip_state)
    TextView vipState;

    private String roleId;

    /**
     * Holds every profile subscription made by personalInformation. onResume can start several, so
     * all are disposed together in onDestroy and a late reply cannot write to unbound views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_top_up);
        bind = ButterKnife.bind(this);
    }

    public void personalInformation() {
        // Only the second stored token is sent. With no tokens, or fewer than two, the request is
        // skipped and the screen keeps its layout text.
        final String[] s = SPUtils.getTokens(this);
        if (s != null && s.length > 1) {
            DataService.getService(this, false).ramoteGetMyMassge(s[1])
                    .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                        public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean response) throws Exception {
                            // State 0 passes the profile data on. Any other state becomes an error
                            // carrying the server's state and message, which onError handles.
                            if (response.getState() == 0) {
                                return Observable.just(response.getData());
                            } else {
                                return Observable.error(ExceptionManager.buildServerErrorMessage(response.getState(), response.getMessage()));
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyMassgeBean.DataBean>() {
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can cancel the request if the screen closes before
                            // the reply.
                            disposables.add(d);

                        }

                        public void onNext(MyMassgeBean.DataBean value) {
                            setpersonalInformation(value);
                        }

                        public void onError(Throwable e) {
                            String msg = e.getMessage();
                            Toast.makeText(VipTopUpActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            // A message containing token, Token or 失效 also opens the token-failure
                            // dialog; other errors only show the toast.
                            if (!TextUtils.isEmpty(msg) && (msg.indexOf("token") != -1 || msg.indexOf("Token") != -1 || msg.indexOf("失效") != -1)) {
                                App.getDialogManager().showTokenFailure(VipTopUpActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }

                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 设置个人信息
     */
    private void setpersonalInformation(MyMassgeBean.DataBean value) {
        if (value != null) {
            // Role id "3" is the only value that marks the user as VIP in App.
            App.setUserVip("3".equals(value.getRoleId()));
            // Sticky, so the payment screen still receives this profile when it registers with
            // EventBus in its onCreate, even though it opens after this post.
            EventBus.getDefault().postSticky(value);
            // getRoleId must be a numeric string here, or Integer.valueOf throws
            // NumberFormatException. Role 2 shows the no-membership text and the top-up label,
            // role 3 shows the nickname, the renew label and the expiry, and any other role only
            // sets the top-up label.
            if (Integer.valueOf(value.getRoleId()) == 2) {
                vipState.setText("您还没有会员哦");
                vipPrepaidphoneimmediately.setText("立即充值");
            } else if (Integer.valueOf(value.getRoleId()) == 3) {
                vipState.setText(value.getNickName());
                vipPrepaidphoneimmediately.setText("立即续费");
                // Skipped when no expiry is given, because format cannot take null.
                if (value.getVipOutTime() != null) {
                    String format = format(value.getVipOutTime());
                    vipSerialnumber.setText("会员到期时间：" + format);
                }

            }
            else{
                vipPrepaidphoneimmediately.setText("立即充值");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume lets the screen show a purchase made in the payment screen
        // once the user comes back.
        personalInformation();
    }

    /**
     * Turns a compact timestamp of at least 14 characters into dashed form by fixed positions, so
     * 12345678901234 becomes 1234-56-78 90:12:34. Characters after the 14th are dropped, and a
     * shorter string makes substring throw StringIndexOutOfBoundsException.
     */
    public String format(String oldformat) {
        oldformat = oldformat.substring(0, 14);
        String year = oldformat.substring(0, 4);
        String mouth = oldformat.substring(4, 6);
        String day = oldformat.substring(6, 8);
        String hours = oldformat.substring(8, 10);
        String minute = oldformat.substring(10, 12);
        String second = oldformat.substring(12);
        String newDate = year + "-" + mouth + "-" + day + " " + hours + ":" + minute + ":" + second;
        return newDate;
    }

    /**
     * The back arrow closes this screen. The top-up button opens VipTopupPaymentActivity, which
     * reads the sticky profile posted in setpersonalInformation.
     */
    @OnClick({R.id.vip_fh, R.id.vip_prepaidphoneimmediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_fh:
                finish();
                break;

            case R.id.vip_prepaidphoneimmediately:
                Intent intent = new Intent(VipTopUpActivity.this, VipTopupPaymentActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before unbinding, so no pending callback reaches a view reference that unbind
        // has already cleared.
        disposables.dispose();
        bind.unbind();
        super.onDestroy();
    }
}
