/*
 * Lets the user pick a VIP plan and a payment method, asks the server for a signed payment order
 * and hands it to the payment SDK through App.getWxApi(). The user's profile arrives as a sticky
 * EventBus event posted by VipTopUpActivity; it fills the header and sets isRenew. The plan id and
 * isRenew are then sent with the stored token when the confirm button is pressed. A later
 * EventBusBean with id 1001 closes the screen. Registration with EventBus happens in onCreate and
 * is undone in onDestroy.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.bean.VipSignatureForEvent;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.StatisticsUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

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

public class VipTopupPaymentActivity extends MyBaseActivity {

    /**
     * Plan ids sent to the server as the vippay argument of getvipsignaturefornew.
     */
    private static final int MONTH = 1;
    private static final int HALFAYEAR = 2;
    private static final int YEAR = 3;
    private final String TAG=VipTopupPaymentActivity.class.getSimpleName();
    @BindView(R.id.viptopup_patment_img_fh)
    ImageView viptopupPatmentImgFh;
    @BindView(R.id.viptopup_patment_text_name)
    TextView viptopupPatmentTextName;
    @BindView(R.id.viptopup_patment_img_tpuxiang)
    ImageView viptopupPatmentImgTpuxiang;
    @BindView(R.id.viptopup_patment_text_state)
    TextView viptopupPatmentTextState;
    @BindView(R.id.viptopup_patment_text_cellphonenumber)
    TextView viptopupPatmentTextCellphonenumber;

    @BindView(R.id.view21)
    View view21;
    View view22;
    @BindView(R.id.view23)
    View view23;
    @BindView(R.id.viptopup_patment_radiobutton_confirmpayment)
    Button viptopupPatmentRadiobuttonConfirmpayment;

    @BindView(R.id.viptopup_patment_radiobutton_month)
    RadioButton viptopupPatmentRadiobuttonMonth;
    @BindView(R.id.viptopup_patment_radiobutton_wechatpay)
    RadioButton viptopupPatmentRadiobuttonWechatpay;
    @BindView(R.id.viptopup_patment_radiobutton_paybyalipay)
    RadioButton viptopupPatmentRadiobuttonPaybyalipay;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.textView79)
    TextView textView79;
    @BindView(R.id.textView80)
    TextView textView80;
    @BindView(R.id.textView81)
    TextView textView81;
    @BindView(R.id.imageView26)
    ImageView imageView26;
    @BindView(R.id.imageView27)
    ImageView imageView27;
    @BindView(R.id.wx_pay)
    View wx_pay;
    /**
     * The plan picked on this screen; a reopened screen starts with MONTH, as its ticked button shows.
     */
    private int VIPPAY=MONTH;
    /**
     * Refreshed from SPUtils on each confirm; only element 1 is sent.
     */
    private String[] tokens;
    @BindView(R.id.viptopup_patment_radiobutton_halfayear)
    RadioButton viptopupPatmentRadiobuttonHalfayear;
    @BindView(R.id.viptopup_patment_radiobutton_year)
    RadioButton viptopupPatmentRadiobuttonYear;
    /**
     * Sent with each order request. It stays 0 until the profile event shows role 3, which sets it
     * to 1.
     */
    private int isRenew=0;
    /**
     * Stays -1 until a method is chosen. The wechatpay radio button and the wx_pay row set 0, and
     * paybyalipay sets 1.
     */
    private int payType = -1;
    private IWXAPI api;
    private final String appKey = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_payment);
        ButterKnife.bind(this);
        // Registering delivers any retained sticky profile or EventBusBean at once, so both
        // subscribers can run before onCreate returns; the views must already be bound by then.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.viptopup_patment_img_fh, R.id.viptopup_patment_radiobutton_confirmpayment, R.id.viptopup_patment_radiobutton_halfayear, R.id.viptopup_patment_radiobutton_month, R.id.viptopup_patment_radiobutton_year,R.id.viptopup_patment_radiobutton_wechatpay,R.id.viptopup_patment_radiobutton_paybyalipay,R.id.wx_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viptopup_patment_img_fh:

                finish();
                break;
            case R.id.viptopup_patment_radiobutton_confirmpayment:
                // Only payType 0 sends an order; -1 and 1 both show the pick-a-method toast. With
                // fewer than two stored tokens, nothing happens.
                if (payType == 0) {
                    tokens = SPUtils.getTokens(this);
                    if (tokens != null && tokens.length > 1) {
                        vipsignaturefor(tokens[1], VIPPAY);
                    }
                } else {
                    CommunUtils.toast("请选择支付方式");
                }

                break;


            case R.id.viptopup_patment_radiobutton_wechatpay:
                payType = 0;
                break;
            case R.id.viptopup_patment_radiobutton_paybyalipay:
                payType = 1;
                break;
            case R.id.wx_pay:
                // Tapping the row also ticks its radio button, so the checked state matches
                // payType.
                viptopupPatmentRadiobuttonWechatpay.setChecked(true);
                payType=0;
                break;
            case R.id.viptopup_patment_radiobutton_month:
                // Only records the plan; nothing is sent until confirm is pressed.
                VIPPAY = MONTH;

                break;
            case R.id.viptopup_patment_radiobutton_halfayear:
                VIPPAY = HALFAYEAR;

                break;
            case R.id.viptopup_patment_radiobutton_year:
                VIPPAY = YEAR;

                break;
        }
    }

    /**
     * Sticky, so it receives the profile that VipTopUpActivity posted before this screen existed.
     * It runs on the main thread because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventData(MyMassgeBean.DataBean event) {

        viptopupPatmentTextName.setText(event.getNickName());
        GlideUtils.setImage(event.getUserIconUrl(), viptopupPatmentImgTpuxiang, 50);


        // Same role rules as VipTopUpActivity, and getRoleId must be numeric. Role 3 also marks
        // the order as a renewal.
        if (Integer.valueOf(event.getRoleId()) == 2) {
            viptopupPatmentTextState.setText("您当前未开通酷玩vip会员");
            viptopupPatmentRadiobuttonConfirmpayment.setText("立即充值");
        } else if (Integer.valueOf(event.getRoleId()) == 3) {
            isRenew=1;
            viptopupPatmentTextState.setText("您当前已开通酷玩vip会员");
            viptopupPatmentRadiobuttonConfirmpayment.setText("立即续费");

            // format needs an expiry of at least 14 characters.
            String s = format(event.getVipOutTime());
            viptopupPatmentTextCellphonenumber.setText("会员到期时间;"+s);

        }
        else {
            viptopupPatmentRadiobuttonConfirmpayment.setText("立即充值");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        if (event == null) {
            Log.d(TAG, "event is null");
            return;
        }

        // Event 1001 closes this screen. Statistics are sent only when setvipsignaturefor has set
        // PAY_TYPE to "PAY_VIP" beforehand.
        if (event.getEventId() == 1001) {
            if (AppConstant.PAY_TYPE=="PAY_VIP"){
                StatisticsUtils.sendVip(this);
            }
            finish();
        }
    }

    /**
     * Requests a signed order for the chosen plan. isRenew is read at call time, so the profile
     * event must arrive first for a renewal to be flagged. Success reaches setvipsignaturefor on
     * the main thread, and failures show a toast.
     */
    public void vipsignaturefor(String token, int vippay) {
        DataService.getService(this, false).getvipsignaturefornew(token, vippay,isRenew)
                .flatMap(new Function<VipSignatureForEvent, ObservableSource<VipSignatureForEvent>>() {
                    public ObservableSource<VipSignatureForEvent> apply(VipSignatureForEvent response) throws Exception {
                        // Here success is code 1 with data present, unlike the profile call, where
                        // it is state 0. Anything else becomes an error built by ExceptionManager.
                        if (response.getCode() == 1 && response.getData() != null) {
                            return Observable.just(response);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(response.getCode(), response.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipSignatureForEvent>() {
                    public void onSubscribe(Disposable d) {

                    }

                    public void onNext(VipSignatureForEvent value) {
                        setvipsignaturefor(value);
                    }

                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        Toast.makeText(VipTopupPaymentActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Messages about the token also raise the token-failure dialog.
                        if (!TextUtils.isEmpty(msg) && (msg.indexOf("token") != -1 || msg.indexOf("Token") != -1 || msg.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(VipTopupPaymentActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    public void onComplete() {
                    }
                });
    }

    /**
     * 设置vip支付回执
     */
    private void setvipsignaturefor(VipSignatureForEvent value) {

        // Besides code 1, the message must equal "success" exactly, or no payment is started.
        if (value.getCode() == 1 && value.getMessage().equals("success")) {

            // Set before the request goes out, so the handler for event 1001 treats the result as
            // a VIP purchase.
            AppConstant.PAY_TYPE = "PAY_VIP";
            // Each PayReq field is copied unchanged from the server's signed data, and extData
            // carries the order number out_trade_no.
            PayReq request = new PayReq();
            request.appId = value.getData().getAppid();
            request.partnerId = value.getData().getPartnerid();
            request.prepayId = value.getData().getPrepayid();
            request.packageValue = value.getData().getPackageX();
            request.nonceStr = value.getData().getNoncestr();
            request.timeStamp = value.getData().getTimestamp();
            request.sign = value.getData().getSign();
            request.extData = value.getData().getOut_trade_no();
            // Sending only hands the order to the SDK. The screen stays open until an EventBusBean
            // with id 1001 arrives.
            App.getWxApi().sendReq(request);


        }

    }

    /**
     * Same fixed-position conversion as VipTopUpActivity.format, so 12345678901234 becomes
     * 1234-56-78 90:12:34. A string of fewer than 14 characters throws.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRenew=-1;
        // Unregisters so EventBus keeps no reference to the finished activity and stops delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the VIP rules when the agreement link is tapped.
     */
    @OnClick(R.id.viptopup_patment_text_agreement)
    public void onViewClicked() {
        Intent intent=new Intent(this,AgreementH5Activity.class);
        intent.putExtra("agreement","http://agreement.example/viprule/readme.html");
        startActivity(intent);
    }
}
