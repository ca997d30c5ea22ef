/*
 * Shows an order summary and starts a WeChat Pay request for it. onCreate reads the phone, order
 * id and payment deadline from String intent extras, then registers with EventBus. The sticky
 * activity-detail event then fills in the name, time and price. Tapping pay asks the server for a
 * signed payment request and passes its fields to the WeChat API. An EventBusBean with id 1001
 * later closes the screen. The register in onCreate is paired with unregister in onDestroy.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.PaymentForSignatureBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.JniDataUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 确认订单：String extras phone、data（订单id）、expirationTime；活动信息来自粘性的DetailOfTheActivityBean。
 * 微信支付：WXPay/pay_before取签名→PayReq；支付结果EventBus 1001后关闭
 */
public class OrderConfirmationActivity extends MyBaseActivity implements View.OnClickListener {

    private TextView tvName;
    private TextView tvTime;
    private TextView tvPrice;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        tvName = findViewById(R.id.order_confirmation_name);
        tvTime = findViewById(R.id.order_confirmation_time);
        tvPrice = findViewById(R.id.order_confirmation_price);
        // Used by the pay button; a null or empty id blocks payment with a toast.
        orderId = getIntent().getStringExtra("data");
        ((TextView) findViewById(R.id.order_confirmation_phone)).setText("联系电话：" + getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.order_confirmation_expiration)).setText("请在" + getIntent().getStringExtra("expirationTime") + "前完成支付");
        findViewById(R.id.order_confirmation_fanhui).setOnClickListener(this);
        findViewById(R.id.order_confirmation_pay).setOnClickListener(this);
        // Registers only after the TextViews are found, because a sticky event is delivered during
        // register and onEvent writes to those views.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so a detail event posted before this screen opened is still received. Missing data
     * leaves the fields unset. A price of 99 shows as ¥99/人.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DetailOfTheActivityBean event) {
        if (event == null || event.getData() == null) {
            return;
        }
        tvName.setText(event.getData().getActivityName());
        tvTime.setText(event.getData().getActivityStartTime());
        tvPrice.setText("¥" + event.getData().getActivityPrice() + "/人");
    }

    /**
     * Any event with id 1001 closes the screen; other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        if (event != null && event.getEventId() == 1001) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_confirmation_fanhui) {
            finish();
        } else if (TextUtils.isEmpty(orderId)) {
            CommunUtils.toast("订单不存在");
        } else {
            paymentForSignature(JniDataUtils.getUserToken(this), orderId);
        }
    }

    /**
     * 获取签名并调起微信支付；第三个参数与订单列表相同，传支付方式1
     */
    public void paymentForSignature(String token, final String orderNo) {
        // Success here is code 1 with non-null data, unlike the state 0 check used elsewhere.
        // Otherwise the code and message become a server error.
        DataService.getService(this, false).getpaymentforsignature(token, orderNo, 1)
                .flatMap(new Function<PaymentForSignatureBean, ObservableSource<PaymentForSignatureBean>>() {
                    @Override
                    public ObservableSource<PaymentForSignatureBean> apply(PaymentForSignatureBean bean) throws Exception {
                        if (bean.getCode() == 1 && bean.getData() != null) {
                            return Observable.just(bean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getCode(), bean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentForSignatureBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PaymentForSignatureBean bean) {
                        // Each field of the signed data is copied into the PayReq unchanged, and
                        // extData attaches the order number to the request.
                        PayReq request = new PayReq();
                        request.appId = bean.getData().getAppid();
                        request.partnerId = bean.getData().getPartnerid();
                        request.prepayId = bean.getData().getPrepayid();
                        request.packageValue = bean.getData().getPackageX();
                        request.nonceStr = bean.getData().getNoncestr();
                        request.timeStamp = bean.getData().getTimestamp();
                        request.sign = bean.getData().getSign();
                        request.extData = orderNo;
                        // This only sends the request. The outcome arrives separately, and the
                        // screen closes when event 1001 arrives.
                        App.getWxApi().sendReq(request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommunUtils.toast(e.getMessage());
                        JniDataUtils.getTokenFailure(OrderConfirmationActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
