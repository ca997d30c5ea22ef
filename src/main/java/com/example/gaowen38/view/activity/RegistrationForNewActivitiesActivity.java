/*
 * Shows a sign-up form for one activity whose details arrive as a sticky EventBus event, and turns
 * the filled-in form into an order. The radio buttons only record gender and age choices. The
 * next-step button validates the form and calls selectApplyOrders, which sends the activity id and
 * stored token to the server. When that call fails with a message equal to the aplly_type string
 * resource, createOrder submits the whole form instead. Both successful paths end in
 * setcreateOrder, which opens OrderConfirmationActivity, and the detail event must have been
 * received before submitting because both requests read the activity id from it.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CreateOrderBean;
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CheckUtils;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MyView.LoadingDataView;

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

public class RegistrationForNewActivitiesActivity extends MyBaseActivity {
    @BindView(R.id.registration_for_newactivitys_img_back)
    ImageView registrationForNewactivitysImgBack;
    @BindView(R.id.registration_for_newactivitys_text_name)
    TextView registrationForNewactivitysTextName;
    @BindView(R.id.registration_for_newactivitys_text_nickname)
    TextView registrationForNewactivitysTextNickname;
    @BindView(R.id.registration_for_newactivitys_edittext_nickname)
    EditText registrationForNewactivitysEdittextNickname;

    @BindView(R.id.registration_for_newactivitys_radio_nan)
    RadioButton registrationForNewactivitysRadioNan;
    @BindView(R.id.registration_for_newactivitys_radio_nv)
    RadioButton registrationForNewactivitysRadioNv;
    @BindView(R.id.registration_for_newactivitys_radio_under15)
    RadioButton registrationForNewactivitysRadioUnder15;
    @BindView(R.id.registration_for_newactivitys_radio_under1620)
    RadioButton registrationForNewactivitysRadioUnder1620;
    @BindView(R.id.registration_for_newactivitys_radio_under2125)
    RadioButton registrationForNewactivitysRadioUnder2125;
    @BindView(R.id.registration_for_newactivitys_radio_under2630)
    RadioButton registrationForNewactivitysRadioUnder2630;
    @BindView(R.id.registration_for_newactivitys_radio_under3135)
    RadioButton registrationForNewactivitysRadioUnder3135;
    @BindView(R.id.registration_for_newactivitys_radio_under3540)
    RadioButton registrationForNewactivitysRadioUnder3540;
    @BindView(R.id.registration_for_newactivitys_radio_radio_under40)
    RadioButton registrationForNewactivitysRadioRadioUnder40;

    @BindView(R.id.registration_for_newactivitys_fnish)
    ImageView registrationForNewactivitysFnish;
    @BindView(R.id.jpin_activity_next_step)
    Button jpinActivityNextStep;
    @BindView(R.id.registration_for_newactivitys_text_time)
    TextView registrationForNewactivitysTextTime;
    @BindView(R.id.registration_for_newactivitys_text_location)
    TextView registrationForNewactivitysTextLocation;
    @BindView(R.id.registration_for_newactivitys_edittext_cellphonenumber)
    EditText registrationForNewactivitysEdittextCellphonenumber;
    @BindView(R.id.registration_for_newactivitys_edittext_mailbox)
    EditText registrationForNewactivitysEdittextMailbox;
    @BindView(R.id.loading_data_view)
    LoadingDataView loadingDataView;
    @BindView(R.id.registration_for_newactivitys_text_browse)
    TextView registrationForNewactivitysTextBrowse;
    @BindView(R.id.registration_for_newactivitys_text_originalprice)
    TextView registrationForNewactivitysTextOriginalprice;
    @BindView(R.id.registration_for_newactivitys_text_vip_price)
    TextView registrationForNewactivitysTextVipPrice;
    @BindView(R.id.registration_for_newactivitys_text_cellphonenumber)
    TextView registrationForNewactivitysTextCellphonenumber;
    @BindView(R.id.registration_for_newactivitys_text_mailbox)
    TextView registrationForNewactivitysTextMailbox;
    /**
     * Set only by onEvent. It must be non-null before the next-step button leads to a request,
     * because both requests and setcreateOrder read it.
     */
    private DetailOfTheActivityBean detailOfTheActivityBean;
    private int informationNum = 0;
    /**
     * -1 means no gender has been chosen yet, which blocks submission; the two radio buttons set 0
     * or 1, and createOrder sends that number as is.
     */
    private int manOrWman = -1;//判断男女
    /**
     * Holds the label of the age radio button tapped last, such as "16~20". The submit check never
     * looks at it, so createOrder sends the empty string when no bracket was picked.
     */
    private String age = "";
    /**
     * Only index 1 is ever sent to the server. selectApplyOrders refreshes this field before
     * createOrder reads tokens[1] from it.
     */
    private String[] tokens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_registration_for_new_activities);
        tokens = SPUtils.getTokens(this);
        ButterKnife.bind(this);
        // Registering after bind matters because a sticky event is delivered at registration time,
        // and onEvent writes straight into the bound views.
        EventBus.getDefault().register(this);
        // The finish icon closes the screen without sending anything.
        registrationForNewactivitysFnish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Because the subscription is sticky, the last DetailOfTheActivityBean posted is delivered at
     * registration even if it was posted before this activity existed. It runs again whenever the
     * bean is reposted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//在ui线程执行，接收活动详情数据
    public void onEvent(DetailOfTheActivityBean event) {
        this.detailOfTheActivityBean = event;
        GlideUtils.setImage(event.getData().getActivityPhotoUrl(), registrationForNewactivitysImgBack);
        // The label is wrapped in a red font tag inside 【】 and followed by the name. For example,
        // label "Hike" and name "Day trip" render as a red "【Hike】" and then " Day trip".
        registrationForNewactivitysTextName.setText(Html.fromHtml("<font color='#FF0000'>【" + event.getData().getActivityLabel() + "】</font> " + event.getData().getActivityName()));
        registrationForNewactivitysTextTime.setText(event.getData().getActivityStartTime());//时间
        // Area and street are joined with no separator.
        registrationForNewactivitysTextLocation.setText(event.getData().getActivityArea() + event.getData().getActivityStreet());//地址
        // Shows the view count as 浏览N次, for example 浏览12次 for 12 views.
        registrationForNewactivitysTextBrowse.setText("浏览" + event.getData().getSawCount() + "次");
        registrationForNewactivitysTextVipPrice.setText("活动保证金：￥" + event.getData().getActivityVipPrice());
    }

    /**
     * A single handler serves the submit button and all nine radio buttons. The radio cases only
     * store a choice, and the submit case is the only one that starts network work.
     */
    @OnClick({R.id.jpin_activity_next_step, R.id.registration_for_newactivitys_radio_nan, R.id.registration_for_newactivitys_radio_nv, R.id.registration_for_newactivitys_radio_under15, R.id.registration_for_newactivitys_radio_under1620, R.id.registration_for_newactivitys_radio_under2125, R.id.registration_for_newactivitys_radio_under2630, R.id.registration_for_newactivitys_radio_under3135, R.id.registration_for_newactivitys_radio_under3540, R.id.registration_for_newactivitys_radio_radio_under40})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jpin_activity_next_step:
                String nickname = registrationForNewactivitysEdittextNickname.getText().toString();
                String cellphonenumber = registrationForNewactivitysEdittextCellphonenumber.getText().toString();
                String mailbox = registrationForNewactivitysEdittextMailbox.getText().toString();
                boolean cellphonenumberstatus = CheckUtils.isMobile(cellphonenumber);
                CheckUtils.isEmail(mailbox);
                // Gender and nickname are checked first, so either one missing gives the
                // incomplete-information toast even when the phone number is also malformed. A
                // valid mobile number is needed before any request is sent.
                if (manOrWman != -1 && !(TextUtils.isEmpty(nickname))) {
                    if (!cellphonenumberstatus) {
                        CommunUtils.toast("手机号输入不合法");
                    } else {
                        selectApplyOrders(nickname, cellphonenumber, mailbox);
                    }
                } else {
                    CommunUtils.toast("您输入的信息不完整！");
                }
                break;
            case R.id.registration_for_newactivitys_radio_nan:
                manOrWman = 0;
                break;
            case R.id.registration_for_newactivitys_radio_nv:
                manOrWman = 1;
                break;
            case R.id.registration_for_newactivitys_radio_under15:
                // These strings are sent to the server verbatim. The two outer brackets are the
                // bare values "15" and "40", with no range.
                age = "15";
                break;
            case R.id.registration_for_newactivitys_radio_under1620:
                age = "16~20";
                break;
            case R.id.registration_for_newactivitys_radio_under2125:
                age = "21~25";
                break;
            case R.id.registration_for_newactivitys_radio_under2630:
                age = "26~30";
                break;
            case R.id.registration_for_newactivitys_radio_under3135:
                age = "31~35";
                break;
            case R.id.registration_for_newactivitys_radio_under3540:
                age = "35~40";
                break;
            case R.id.registration_for_newactivitys_radio_radio_under40:
                age = "40";
                break;
        }
    }

    /**
     * Shows the loading view, then asks the server about an order for this activity. Success opens
     * the confirmation screen, and an error matching aplly_type falls through to createOrder.
     */
    public void selectApplyOrders(String nickname, String cellphonenumber, final String mailbox) {
        loadingDataView.setVisibility(View.VISIBLE);
        // The token array is read again and copied into the field so that createOrder, which reads
        // the field, uses the same token as this request.
        final String[] tokens = SPUtils.getTokens(this);
        this.tokens = tokens;
        final String phone = cellphonenumber;
        // tokens[1] is used below, so at least two entries are needed. With fewer, the loader is
        // hidden and no message is shown.
        if (tokens.length > 1) {
            DataService.getService(this, false).remoteSelcetApplyOrdersData(detailOfTheActivityBean.getData().getId(), tokens[1])
                    .flatMap(new Function<CreateOrderBean, ObservableSource<CreateOrderBean.DataBean>>() {
                        @Override
                        public ObservableSource<CreateOrderBean.DataBean> apply(CreateOrderBean createOrderBeanEntity) throws Exception {
                            // Only state 0 with non-null data counts as success. Any other reply
                            // becomes an error built by ExceptionManager, so server refusals and
                            // network failures both end up in onError.
                            if (createOrderBeanEntity.getState() == 0 && createOrderBeanEntity.getData() != null) {
                                return Observable.just(createOrderBeanEntity.getData());
                            } else {
                                return Observable.error(ExceptionManager.buildServerErrorMessage(createOrderBeanEntity.getState(), createOrderBeanEntity.getMessage()));
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<CreateOrderBean.DataBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CreateOrderBean.DataBean value) {
                    // The loader is hidden before navigating, so it is not left visible if the
                    // user comes back.
                    loadingDataView.setVisibility(View.GONE);
                    setcreateOrder(value, phone);
                }

                @Override
                public void onError(Throwable e) {
                    loadingDataView.setVisibility(View.GONE);
                    String msg = e.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        // A token failure is recognised only by substring: "token", "Token" or 失效
                        // anywhere in the message opens the token-failure dialog.
                        if (msg.indexOf("token") != -1 || msg.indexOf("Token") != -1 || msg.indexOf("失效") != -1) {
                            App.getDialogManager().showTokenFailure(RegistrationForNewActivitiesActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }
                    String createorder= RegistrationForNewActivitiesActivity.this.getString(R.string.aplly_type);
                    // The whole error message must equal the aplly_type string resource exactly to
                    // count as the signal to create a new order. Any other error only hides the
                    // loader, plus the token dialog above if it matched.
                    if (createorder.equals(e.getMessage())) {
                        createOrder(nickname,  phone, mailbox);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            loadingDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends every field of the form with the stored token, converting the price to the integer
     * unit described below. It expects selectApplyOrders to have filled tokens with at least two
     * entries.
     */
    public void createOrder(String nickname, final String cellphonenumber, String mailbox) {//创建订单
        // The price is multiplied by 100 and rounded to the nearest int, so 12.5 is sent as 1250.
        DataService.getService(this, false).getcreateorder(detailOfTheActivityBean.getData().getId(),
                nickname, cellphonenumber, mailbox, manOrWman, age, (int) Math.round((detailOfTheActivityBean.getData().getActivityPrice()) * 100),
                tokens[1]).
                flatMap(new Function<CreateOrderBean, ObservableSource<CreateOrderBean.DataBean>>() {
            @Override
            public ObservableSource<CreateOrderBean.DataBean> apply(CreateOrderBean createOrderBeanEntity) throws Exception {
                // This uses the same success rule as selectApplyOrders: state 0 with non-null
                // data, otherwise an ExceptionManager error.
                if (createOrderBeanEntity.getState() == 0 && createOrderBeanEntity.getData() != null) {
                    return Observable.just(createOrderBeanEntity.getData());
                } else {
                    return Observable.error(ExceptionManager.buildServerErrorMessage(createOrderBeanEntity.getState(),
                            createOrderBeanEntity.getMessage()));
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CreateOrderBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CreateOrderBean.DataBean value) {
                // The loader was already hidden in selectApplyOrders' onError, so this path only
                // navigates.
                setcreateOrder(value, cellphonenumber);
            }

            @Override
            public void onError(Throwable e) {
                String msg = e.getMessage();
                // The retry toast appears for every failure. The token-failure dialog below is
                // shown in addition when the message matches.
                Toast.makeText(RegistrationForNewActivitiesActivity.this, "创建订单失败，请重试", Toast.LENGTH_SHORT).show();
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.indexOf("token") != -1 || msg.indexOf("Token") != -1 || msg.indexOf("失效") != -1) {
                        App.getDialogManager().showTokenFailure(RegistrationForNewActivitiesActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Reposts the detail bean with a plain post, which delivers it to every currently registered
     * subscriber, including this activity's own onEvent. It then starts OrderConfirmationActivity.
     */
    private void setcreateOrder(CreateOrderBean.DataBean value, String cellphonenumber) {
        EventBus.getDefault().post(detailOfTheActivityBean);
        // These keys pair by position with the values below: phone gets the entered number, data
        // gets the order id, and expirationTime gets the order's expiration time.
        String[] phones = new String[]{"phone", "data", "expirationTime"};
        CommunUtils.startIntents(this, OrderConfirmationActivity.class,
                CommunUtils.buildHashMap(phones, new String[]{cellphonenumber, value.getId(), value.getExpirationTime()}));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so EventBus no longer delivers
        // events to this destroyed activity or keeps a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
