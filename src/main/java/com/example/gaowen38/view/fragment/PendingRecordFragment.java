/*
 * Lists the user's pending orders and starts WeChat payment for one of them. inData reads the
 * stored tokens, requests the orders through selectApplyPendingOrders and configures the refresh
 * layout. The list reaches setselectApplyPendingOrders on the main thread, which builds the
 * adapter inside a HeaderAndFooterWrapper. A tap reported at position 0 calls
 * paymentForSignatureToBePaid, whose server response is copied into a PayReq and sent through the
 * IWXAPI created in onViewCreated. All subscriptions share one CompositeDisposable cleared in
 * onDestroyView, and onResume reloads the list.
 */
package com.example.gaowen38.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.PaymentForSignatureBean;
import com.example.gaowen38.data.bean.PendingRecordBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.HeaderAndFooterWrapper;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.PendingRecordAdpater;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PendingRecordFragment extends BaseFragment{

    @BindView(R.id.pendingrecordfragment_rec)
    RecyclerView pendingrecordfragmentRec;
    @BindView(R.id.pendingrecordfragment_smart)
    SmartRefreshLayout pendingrecordfragmentSmart;
    private PendingRecordAdpater pendingRecordAdpater;
    /**
     * Filled by inData from SPUtils; element 1 is the token sent with both the order request and
     * the payment request.
     */
    private String tokens[];
    /**
     * Created in onViewCreated, after the first inData run; it is only used once a payment
     * response arrives, which needs a tap on a list that is already shown.
     */
    private IWXAPI wxapi;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_pendingrecordfragment,container, false);
        // inData touches the bound views, so it may only run after ButterKnife.bind.
        ButterKnife.bind(this, view);
        inData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(getActivity(),"YOUR_WECHAT_APP_ID");
        inData();
    }

    public void inData(){
        tokens = SPUtils.getTokens(getActivity());
        selectApplyPendingOrders();
        pendingrecordfragmentSmart.setRefreshHeader(new ClassicsHeader(getContext()));
        pendingrecordfragmentSmart.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is switched off, so the empty refresh listener below is not reached from
        // a pull; load-more stays active but only closes the footer.
        pendingrecordfragmentSmart.setEnableRefresh(false);
        pendingrecordfragmentSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pendingrecordfragmentSmart.finishLoadMore();
            }
        });
        pendingrecordfragmentSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    public void selectApplyPendingOrders(){
        // Without a loaded token array of at least two entries the request is skipped entirely,
        // and the list keeps whatever it showed before.
        if(tokens != null && tokens.length > 1){
            DataService.getService(getContext(),false).getselectApplyPendingOrders(tokens[1])
                    .flatMap(new Function<PendingRecordBean, ObservableSource<List<PendingRecordBean.DataBean>>>() {
                        @Override
                        public ObservableSource<List<PendingRecordBean.DataBean>> apply(PendingRecordBean pendingRecordBeans) throws Exception {
                            // State 0 with non-null data emits the list; anything else becomes an
                            // error built from the state and message, which onError below toasts.
                            if (pendingRecordBeans.getState() == 0 && pendingRecordBeans.getData() != null) {
                                return Observable.just(pendingRecordBeans.getData());
                            } else {
                                return Observable.error(ExceptionManager.buildServerErrorMessage(pendingRecordBeans.getState(), pendingRecordBeans.getMessage()));
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<PendingRecordBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<PendingRecordBean.DataBean> pendingRecordBeanData) {
                            setselectApplyPendingOrders(pendingRecordBeanData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String mesg = e.getMessage();
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            // A message containing token, Token or 失效 also opens the token-failure
                            // dialog; other errors only show the toast.
                            if (!TextUtils.isEmpty(mesg) && (mesg.indexOf("token") != -1 || mesg.indexOf("Token") != -1 || mesg.indexOf("失效") != -1)) {
                                App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    private void setselectApplyPendingOrders(final List<PendingRecordBean.DataBean> pendingRecordBeanData){
        // Each successful load builds a fresh adapter and wrapper, replacing the earlier list
        // rather than appending to it.
        pendingRecordAdpater = new PendingRecordAdpater(getActivity());
        LayoutInflater.from(getActivity()).inflate(R.layout.likethepicture_item, null);
        // The RecyclerView gets the wrapper, while the data and the click listener go to the inner
        // PendingRecordAdpater.
        HeaderAndFooterWrapper adapter = new HeaderAndFooterWrapper(pendingRecordAdpater);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        pendingrecordfragmentRec.setLayoutManager(linearLayoutManager);
        pendingrecordfragmentRec.setAdapter(adapter);
        pendingRecordAdpater.setOnItemClickListener(new PendingRecordAdpater.OnItemClickListener() {
            @Override
            public void onOrderStatusTextPaymentObligation(View view, int position, String orderNos) {
                // Only a callback at position 0 starts a payment, using payMode 1 and the order
                // number passed by the adapter; for example, a callback at position 2 does
                // nothing.
                if(position == 0){
                    //1待支付订单支付
                    paymentForSignatureToBePaid(tokens[1],orderNos,1);
                }
            }
        });
        if(pendingRecordBeanData != null){
            pendingRecordAdpater.setDataBeans(pendingRecordBeanData);
        }
    }

    //1待支付订单支付 成功后推送data到微信 生成签名
    public void paymentForSignatureToBePaid(final String tokens, final String orderNo, int payMode){
        // The tokens parameter is a single String that hides the field of the same name; the
        // caller passes element 1 of the field.
        DataService.getService(getActivity(),false).getpaymentforsignature(tokens,orderNo,payMode)
                .flatMap(new Function<PaymentForSignatureBean, ObservableSource<PaymentForSignatureBean>>() {
                    @Override
                    public ObservableSource<PaymentForSignatureBean> apply(PaymentForSignatureBean paymentForSignatureBeans) throws Exception {
                        // Unlike the order list, this response counts as successful on code 1
                        // rather than state 0, and the whole bean is passed on because
                        // setpaymentforsignature needs both its code and its message.
                        if (paymentForSignatureBeans.getCode() == 1 && paymentForSignatureBeans.getData() != null) {
                            return Observable.just(paymentForSignatureBeans);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(paymentForSignatureBeans.getCode(), paymentForSignatureBeans.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentForSignatureBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PaymentForSignatureBean paymentForSignatureBeans) {
                        setpaymentforsignature(paymentForSignatureBeans,orderNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Payment errors are only toasted; the token-failure dialog is not shown
                        // on this path.
                        CommunUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //调起微信支付
    private void setpaymentforsignature(PaymentForSignatureBean bean,String orderNo){
        // The message must equal success as well as code 1, a stricter test than the flatMap
        // above; with any other message no payment request is sent.
        if (bean.getCode()==1 && bean.getMessage().equals("success")){
            PayReq request = new PayReq();
            // The fields are copied exactly as returned, because the server-computed sign must
            // match the other values it was built from.
            request.appId=bean.getData().getAppid();
            request.partnerId=bean.getData().getPartnerid();
            request.prepayId=bean.getData().getPrepayid();
            request.packageValue=bean.getData().getPackageX();
            request.nonceStr=bean.getData().getNoncestr();
            request.timeStamp=bean.getData().getTimestamp();
            request.sign=bean.getData().getSign();
            PayResp payResp = new PayResp();
            payResp.extData = orderNo;
            wxapi.sendReq(request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the pending list on every resume, so it is fetched again whenever the fragment
        // returns to the foreground.
        selectApplyPendingOrders();
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the view is torn down, so no callback reaches the
        // RecyclerView afterwards; clear keeps the composite reusable for a recreated view.
        disposables.clear();
        super.onDestroyView();
    }
}
