/*
 * Shows one shop's details for the shopId passed in the launching intent. onCreate binds the
 * views, reads the id and stored tokens, then calls BusinessDetails. That method fetches the shop
 * on an IO thread, checks the server state in flatMap, and on the main thread hands the data to
 * setBusinessDetails or shows an error. setBusinessDetails fills the texts, price-list image and
 * banner. It also wires the contact view to a popup that can open the phone dialer through
 * callPhone.
 */
package com.example.gaowen38.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BusinessDetailsBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.MyGlideLoader;
import com.example.gaowen38.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BusinessDetailsActivity extends MyBaseActivity {

    @BindView(R.id.business_details_fh)
    ImageView businessDetailsFh;
    /**
     * Filled in onCreate before BusinessDetails runs; index 1 is sent as the request's token, so
     * the array must have at least two entries.
     */
    private String[] tokens;
    @BindView(R.id.business_details_shopname)
    TextView businessDetailsShopname;
    @BindView(R.id.business_details_shoppartition)
    TextView businessDetailsShoppartition;
    @BindView(R.id.business_details_shopiscount)
    TextView businessDetailsShopiscount;
    @BindView(R.id.business_details_duration)
    TextView businessDetailsDuration;
    @BindView(R.id.business_details_contactthemerchant)
    TextView businessDetailsContactthemerchant;
    @BindView(R.id.business_details_shopdingwei)
    ImageView businessDetailsShopdingwei;
    @BindView(R.id.business_details_shopAddress)
    TextView businessDetailsShopAddress;
    @BindView(R.id.business_details_hend)
    TextView businessDetailsHend;
    @BindView(R.id.business_details_bannr)
    Banner businessDetailsBannr;
    @BindView(R.id.business_details_shangpu)
    ImageView businessDetailsShangpu;
    @BindView(R.id.business_details_pricelist)
    ImageView businessDetailsPricelist;
    private ArrayList<String> strings;
    /**
     * Stays -1 when the launching intent has no shopId extra, and that -1 is still sent to the
     * server.
     */
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        ButterKnife.bind(BusinessDetailsActivity.this);
        // Must be read before BusinessDetails, which builds its request from shopId and tokens.
        shopId = getIntent().getIntExtra("shopId", -1);
        tokens = SPUtils.getTokens(this);
        BusinessDetails();
        // Replaces the listener the binding installed on this view, so a tap on the back icon
        // finishes the activity rather than reaching onViewClicked.
        businessDetailsFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @OnClick(R.id.business_details_fh)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    public void BusinessDetails() {
        // The request runs on an IO thread and results are delivered on the main thread, so
        // setBusinessDetails can update views directly.
        DataService service = DataService.getService(this, false);
        // Sends two parameters, token from tokens[1] and shopId as text, for example shopId 12
        // goes as "12".
        Observable<BusinessDetailsBean> businessDetails = service.getBusinessDetails(CommunUtils.buildHashMap(new String[]{"token", "shopId"}, new String[]{tokens[1], String.valueOf(shopId)}));
        businessDetails.flatMap(new Function<BusinessDetailsBean, ObservableSource<BusinessDetailsBean.DataBean>>() {
            @Override
            public ObservableSource<BusinessDetailsBean.DataBean> apply(BusinessDetailsBean businessDetailsBean) throws Exception {
                // Only state 0 with a non-null data object counts as success. Any other state, or
                // state 0 without data, becomes an error built from the server's state and
                // message.
                if (businessDetailsBean.getState() == 0) {
                    if (businessDetailsBean.getData() != null) {
                        return Observable.just(businessDetailsBean.getData());
                    }
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(businessDetailsBean.getState(), businessDetailsBean.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusinessDetailsBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(BusinessDetailsBean.DataBean dataBean) {
                        // Called once per successful response, with the unwrapped DataBean.
                        setBusinessDetails(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // The toast always appears; a null message shows as the text "null"
                        // because of the string concatenation.
                        Toast.makeText(BusinessDetailsActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // A null or empty message skips the check. A message containing "token",
                        // "Token" or "失效" also opens the token-failure dialog on top of the toast.
                        if (!TextUtils.isEmpty(message)) {
                            //如果信息中包含token
                            // token失效
                            if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                App.getDialogManager().showTokenFailure(BusinessDetailsActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on the main thread after a successful fetch and fills every detail view from dataBean.
     */
    private void setBusinessDetails(BusinessDetailsBean.DataBean dataBean) {
        businessDetailsShopname.setText(dataBean.getShopName());
        businessDetailsShoppartition.setText(dataBean.getPartition());
        String shopDiscount = dataBean.getShopDiscount();
        // Only the exact string "10" reads as no discount. Any other value is wrapped, so "8"
        // shows "会员8折", and "10.0" would show "会员10.0折".
        if ("10".equals(shopDiscount)) {
            businessDetailsShopiscount.setText("无折扣");
        } else {
            businessDetailsShopiscount.setText("会员" + dataBean.getShopDiscount() + "折");
        }
        businessDetailsDuration.setText(dataBean.getOfficeHours());
        String consumptionDetails = dataBean.getConsumptionDetails();
        GlideUtils.setImagefc(consumptionDetails, businessDetailsPricelist);
        String shopUrl = dataBean.getShopUrl();
        // Splits the semicolon-separated image list, so "a.jpg;b.jpg" yields two banner images. An
        // empty shopUrl yields one empty entry.
        String[] split = shopUrl.split(";");
        // Rebuilt on each call, so a later response replaces the banner's images instead of adding
        // to them.
        strings = new ArrayList<>();
        for (String s : split) {
            strings.add(s);

        }
        //设置banner样式
        businessDetailsBannr.setBannerStyle(2);
        //设置图片加载器
        businessDetailsBannr.setImageLoader(new MyGlideLoader());
        //设置图片集合
        businessDetailsBannr.setImages(strings);
        //设置banner动画效果
        businessDetailsBannr.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        businessDetailsBannr.setDelayTime(3000);
        //设置自动轮播
        businessDetailsBannr.isAutoPlay(true);

        //设置指示器位置（当banner模式中有指示器时）
        businessDetailsBannr.setIndicatorGravity(6)
                //设置点击监听
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                //banner设置方法全部调用完毕时最后调用
                .start();
        // Each tap inflates a new popup view, so the phone number shown is always the one from
        // this dataBean.
        businessDetailsContactthemerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow mPopupWindow;

                // Inflated without a parent, so its size is set by the WRAP_CONTENT values passed
                // to the PopupWindow below.
                View view = LayoutInflater.from(BusinessDetailsActivity.this).inflate(R.layout.makingacall_pop, null);
                //通过view的宽高来计算出偏移量
                int offsetY = (getResources().getDisplayMetrics().widthPixels - view.getWidth()) / 2;

                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                boolean touchable = false;
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setOutsideTouchable(touchable);
                mPopupWindow.setOutsideTouchable(true);
                // With a background drawable set and the popup both focusable and
                // outside-touchable, a touch outside the popup dismisses it.
                mPopupWindow.setFocusable(true);
                TextView makingacall_phone = view.findViewById(R.id.makingacall_phone);
                String s = "是否拨打:" + dataBean.getContactInformation();
                makingacall_phone.setText(s);
                int width = getResources().getDisplayMetrics().widthPixels;
                int width1 = view.getWidth();
                if (width1 == 0) {
                    width -= 696;
                    int i = width / 2;
                } else {
                    int i = (width - width1) / 2;
                }
                // Centred on the decor view with zero offsets, whatever the width values computed
                // above.
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                TextView makingacall_camcle = view.findViewById(R.id.makingacall_camcle);
                makingacall_camcle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cancel only closes the popup; no dial intent is sent.
                        mPopupWindow.dismiss();

                    }
                });
                TextView makingacall_dial = view.findViewById(R.id.makingacall_dial);
                makingacall_dial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the number from dataBean again at tap time and dismisses the popup
                        // after the dialer intent is started.
                        String contactInformation = dataBean.getContactInformation();
                        callPhone(contactInformation);
                        mPopupWindow.dismiss();
                    }
                });
            }
        });
        // Set last, after the banner and click wiring, from the same response.
        businessDetailsShopAddress.setText(dataBean.getShopAddress());
    }
    @SuppressLint("MissingPermission")
    public void callPhone(String tel) {
        //打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Prefixes the number with the tel scheme, so "12345" becomes "tel:12345"; ACTION_DIAL
        // opens the dialer with it filled in and does not place the call.
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        startActivity(intent);
    }

}
