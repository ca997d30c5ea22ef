/*
 * Shows the user's application orders in a RecyclerView and lets each row open a details screen,
 * request a payment signature and send it as a pay request, or add the activity to the device
 * calendar. onViewCreated asks for calendar permissions, creates the IWXAPI, picks the calendar
 * events URI and then calls inData, which reads the tokens from SPUtils and fetches the order
 * list. onResume fetches the list again and onPause cancels pending list requests held in
 * disposables. Both network calls run on the io scheduler and deliver on the main thread, and both
 * send Tokens[1] as the user value. Each list result builds a new adapter in
 * setselectAllApplyOrders, whose click listener holds that result list for position lookups.
 */
package com.example.gaowen38.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CompleteDocumentationBean;
import com.example.gaowen38.data.bean.PaymentForSignatureBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.HeaderAndFooterWrapper;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.ClosingDetailsActivity;
import com.example.gaowen38.view.adapter.CompleteDocumentationAdapter;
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

import java.util.Calendar;
import java.util.List;

public class CompleteDocumentationFragment extends BaseFragment {


    @BindView(R.id.completedocumentationfragment_rec)
    RecyclerView completedocumentationfragmentRec;
    @BindView(R.id.completedocumentationfragment_smart)
    SmartRefreshLayout completedocumentationfragmentSmart;
    /**
     * 列表适配器
     */
    private CompleteDocumentationAdapter completeDocumentationAdapter;
    /**
     * Filled by inData from SPUtils; only index 1 is read, and the list request is skipped unless
     * the array has at least two entries.
     */
    private String[] Tokens;
    /**
     * Pending order list requests, cleared when the fragment pauses.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.item_completedocumentationfragment, container, false);
        // Fills the two @BindView fields through CompleteDocumentationFragment_ViewBinding; they
        // are null until this runs, so nothing may touch them earlier.
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*获取权限在适配安卓6.0以上的手机*/
        fetchPermission(REQUEST_CALENDAR);
        /*支付的入口*/
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        /*跟日历有关的变量*/
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            // The SDK string is parsed as a number, so "21" gives 21 and this authority is chosen;
            // only levels below 8 get the older URI.
            calanderEventURL = "content://com.android.calendar/events";
        } else {
            calanderEventURL = "content://calendar/events";
        }
        // Runs last because the row listeners it installs read calanderEventURL and, through
        // setpaymentforsignature, wxapi.
        inData();

    }

    /**
     * Tokens must be set before selectAllApplyOrders reads them; the list result is posted to the
     * main thread, so it arrives after the refresh layout below is set up.
     */
    public void inData() {
        /*获取用户唯一标识*/
        Tokens = SPUtils.getTokens(getActivity());
        /*获取所有的已签约*/
        selectAllApplyOrders();
        /*刷新*/
        completedocumentationfragmentSmart.setRefreshHeader(new ClassicsHeader(getContext()));
        completedocumentationfragmentSmart.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is off, so the empty onRefresh listener below is not triggered by the
        // user; only load-more is active.
        completedocumentationfragmentSmart.setEnableRefresh(false);
        completedocumentationfragmentSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Ends the load-more animation at once; no further page is requested.
                completedocumentationfragmentSmart.finishLoadMore();
            }
        });
        completedocumentationfragmentSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {


            }
        });

    }

    /**
     * 查询所有状态的报名数据
     */
    public void selectAllApplyOrders() {
        // With null tokens or fewer than two entries no request is made and the list keeps its
        // current content, which is empty on first load.
        if (Tokens != null && Tokens.length >= 2) {
            final Context c = getContext();
            DataService
                    .getService(c, false)
                    .getselectAllApplyOrders(Tokens[1])
                    .flatMap(new Function<CompleteDocumentationBean, ObservableSource<List<CompleteDocumentationBean.DataBean>>>() {
                        @Override
                        public ObservableSource<List<CompleteDocumentationBean.DataBean>> apply(CompleteDocumentationBean completeDocumentationBean) throws Exception {
                            // Success needs state 0 and non-null data; any other response becomes
                            // an error, so onNext only ever receives a non-null list.
                            if (completeDocumentationBean.getState() == 0 && completeDocumentationBean.
                                    getData() != null) {

                                return Observable.just(completeDocumentationBean.getData());
                            }
                            // The error carries the server state and message, which onError below
                            // shows and scans for token words.
                            return Observable.error(ExceptionManager.buildServerErrorMessage(completeDocumentationBean.getState(),
                                    completeDocumentationBean.getMessage()));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<CompleteDocumentationBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each request's Disposable is kept so onPause can cancel it before
                            // results reach a paused fragment.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<CompleteDocumentationBean.DataBean> dataBeanList) {

                            // Runs on the main thread, so the adapter and RecyclerView can be
                            // changed directly.
                            setselectAllApplyOrders(dataBeanList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e.getMessage();
                            // Every error is toasted first, token failures included, so the user
                            // sees the raw message before any dialog.
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            if (!TextUtils.isEmpty(message)) {
                                // The search is case-sensitive: "token expired" matches the first
                                // word and opens the dialog, while "TOKEN" matches none of the
                                // three and only the toast appears.
                                int code1 = message.indexOf("token");
                                int code2 = message.indexOf("Token");
                                int code3 = message.indexOf("失效");
                                if (code1 != -1 || code2 != -1 || code3 != -1) {

                                    App.getDialogManager().showTokenFailure(getActivity(),
                                            R.layout.dialog_token_failure,
                                            R.style.dialogStyleByTokenFailure,
                                            false);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    /**
     * 设置适配器
     */
    private void setselectAllApplyOrders(final List<CompleteDocumentationBean.DataBean> dataBeanList) {
        // A new adapter and wrapper is built on each result, so every reload replaces the
        // RecyclerView adapter instead of updating the old one.
        completeDocumentationAdapter = new CompleteDocumentationAdapter(getActivity());
        //加载头部布局
        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.likethepicture_item, null);

        // The RecyclerView gets the wrapper, while the click listener and data go to the inner
        // adapter.
        HeaderAndFooterWrapper adapterWarp = new HeaderAndFooterWrapper(completeDocumentationAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        completedocumentationfragmentRec.setLayoutManager(linearLayoutManager);
        completedocumentationfragmentRec.setAdapter(adapterWarp);
        // The listener holds this call's dataBeanList and uses position as an index into it; a
        // later reload installs a new listener with its own list.
        completeDocumentationAdapter.setOnItemClickListener(new CompleteDocumentationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int flag) {
                // Only flag 2 opens the details screen; other flags are ignored here.
                if (flag==2){
                    // Extras are keyed by the getter names, so ClosingDetailsActivity must read
                    // these same keys.
                    Intent intentClosingDetails = new Intent(getActivity(), ClosingDetailsActivity.class);
                    intentClosingDetails.putExtra("getActivityName",dataBeanList.get(position).getActivity().getActivityName());
                    intentClosingDetails.putExtra("getActivityStartTime",dataBeanList.get(position).getActivity().getActivityStartTime());
                    intentClosingDetails.putExtra("getActivityArea",dataBeanList.get(position).getActivity().getActivityArea());
                    intentClosingDetails.putExtra("getActivityPrice",dataBeanList.get(position).getActivity().getActivityPrice());
                    intentClosingDetails.putExtra("getUserName",dataBeanList.get(position).getUserApply().getUserName());
                    intentClosingDetails.putExtra("getUserPhone",dataBeanList.get(position).getUserApply().getUserPhone());
                    startActivity(intentClosingDetails);

                }
            }
            //一个绑定监听
            @Override
            public void onOrderStatusTextPaymentObligationAll(View view, int totallyOutstanding, String orderno, int position) {
                // Value 0 requests a payment signature for orderno with flag 1, value 1 adds a
                // calendar event, and any other value does nothing.
                if (totallyOutstanding == 0) {
                    paymentForSignatureAllOutStanding(Tokens[1], orderno, 1);
                } else if (totallyOutstanding == 1) {
                    String activityStartTime = dataBeanList.get(position).getActivity().getActivityStartTime();
                    /*截取开始时间字符串*/
                    String substring = activityStartTime.substring(0, 16);
                    /*截取开始年份*/
                    String substringBeginTimeYear = substring.substring(0, 4);
                    /*截取开始月份*/
                    String substringBeginTimeMonth = substring.substring(5, 7);
                    /*截取开始天数*/
                    String substringBeginTimeDay = substring.substring(8, 10);
                    /*截取开始小时*/
                    String substringBeginTimeHour = substring.substring(11, 13);
                    /*截取开始分钟*/
                    String substringBeginTimeMinute = substring.substring(14, 16);

                    String activityEndTime = dataBeanList.get(position).getActivity().getActivityEndTime();
                    /*截取结束时间字符串，结束时间不完整时沿用开始时间*/
                    String endTimeSource = activityEndTime != null && activityEndTime.length() >= 16
                            ? activityEndTime : activityStartTime;
                    String substring1 = endTimeSource.substring(0, 16);
                    /*截取结束年份*/
                    String substringEndTimeYear = substring1.substring(0, 4);
                    /*截取结束月份*/
                    String substringEndTimeMonth = substring1.substring(5, 7);
                    /*截取结束天数*/
                    String substringEndTimeDay = substring1.substring(8, 10);
                    /*截取结束小时*/
                    String substringEndTimeHour = substring1.substring(11, 13);
                    /*截取结束分钟*/
                    String substringEndTimeMinute = substring1.substring(14, 16);

                    Calendar calendar = Calendar.getInstance();
                    // clear() zeroes seconds and milliseconds, so the begin time falls on a whole
                    // minute in the default time zone.
                    calendar.clear();
                    /*设置开始时间，Calendar 的月份从 0 开始*/
                    calendar.set(Integer.valueOf(substringBeginTimeYear), Integer.valueOf(substringBeginTimeMonth) - 1,
                            Integer.valueOf(substringBeginTimeDay), Integer.valueOf(substringBeginTimeHour),
                            Integer.valueOf(substringBeginTimeMinute));

                    Calendar calendar1 = Calendar.getInstance();
                    /*设置结束时间*/
                    calendar1.clear();
                    // As with the start, a month field of "05" becomes 4, which Calendar treats as
                    // May.
                    calendar1.set(Integer.valueOf(substringEndTimeYear), Integer.valueOf(substringEndTimeMonth) - 1,
                            Integer.valueOf(substringEndTimeDay), Integer.valueOf(substringEndTimeHour),
                            Integer.valueOf(substringEndTimeMinute));
                    // ACTION_INSERT on the events URI opens a calendar editor filled in with begin
                    // and end millis, the activity name as title and its street as description.
                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(Uri.parse(calanderEventURL))
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.getTimeInMillis())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendar1.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, dataBeanList.get(position).getActivity().getActivityName())
                            .putExtra(CalendarContract.Events.DESCRIPTION, dataBeanList.get(position).getActivity().getActivityStreet());
                    startActivity(intent);

                }
            }

        });
        if (dataBeanList != null) {
            completeDocumentationAdapter.setDataBeans(dataBeanList);
        }
    }

    /**
     * 获取签名
     *
     * @param Tokens token
     * @param OutTradeNo
     */
    public void paymentForSignatureAllOutStanding(String Tokens, final String OutTradeNo, int flag) {
        final Context c = getActivity();
        // Asks the server for payment parameters for order OutTradeNo; flag is passed through
        // unchanged and is 1 from the row listener.
        DataService
                .getService(c, false)
                .getpaymentforsignature(Tokens, OutTradeNo, flag)
                .flatMap(new Function<PaymentForSignatureBean, ObservableSource<PaymentForSignatureBean>>() {
                    @Override
                    public ObservableSource<PaymentForSignatureBean> apply(PaymentForSignatureBean paymentForSignatureBean) throws Exception {
                        // This endpoint counts code 1 as success, unlike the list endpoint, which
                        // uses state 0.
                        if (paymentForSignatureBean.getCode() == 1 && paymentForSignatureBean.getData() != null) {
                            return Observable.just(paymentForSignatureBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(paymentForSignatureBean.getCode(),
                                paymentForSignatureBean.getMessage()));

                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentForSignatureBean>() {
                    // This subscription is not added to disposables, so onPause does not cancel a
                    // signature request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PaymentForSignatureBean paymentForSignatureBean) {
                        // OutTradeNo is final so this inner observer can pass it on.
                        setpaymentforsignature(paymentForSignatureBean,OutTradeNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are only toasted; unlike the list request, no token-failure
                        // dialog is shown.
                        CommunUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 调用
     */
    private IWXAPI wxapi;
    /**
     * Sends a pay request only when the code is 1 and the message is exactly "success"; the seven
     * signed fields are copied unchanged into PayReq and handed to wxapi.
     */
    private  void setpaymentforsignature(PaymentForSignatureBean paymentForSignatureBean,String OutTradeNo){
        if (paymentForSignatureBean.getCode()==1){
            if (paymentForSignatureBean.getMessage().equals("success")){
               PayReq payReq = new PayReq();
                payReq.appId = paymentForSignatureBean.getData().getAppid();
                payReq.partnerId = paymentForSignatureBean.getData().getPartnerid();
                payReq.prepayId = paymentForSignatureBean.getData().getPrepayid();
                payReq.packageValue = paymentForSignatureBean.getData().
                        getPackageX();
                payReq.nonceStr = paymentForSignatureBean.getData().getNoncestr();
                payReq.timeStamp = paymentForSignatureBean.getData().getTimestamp();
                payReq.sign = paymentForSignatureBean.getData().getSign();
                PayResp payResp=new PayResp();
                 payResp.extData=OutTradeNo;

            wxapi.sendReq(payReq); }
            }
        }

    /**
     * 这里做的是权限问题
     */
    private static final int REQUEST_CALENDAR = 1001;
    private String calanderEventURL;

    /**
     * Returns early when WRITE_CALENDAR is already granted; otherwise asks for write and read
     * together under requsetCode. A RuntimeException from the check is printed and ends the method
     * without asking.
     */
    public void fetchPermission(int requsetCode) {
        try {
            int checkPermission = ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_CALENDAR);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {

                return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        ActivityCompat.requestPermissions(getActivity(), new String[]{
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
        }, requsetCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_CALENDAR is handled, and only the first result, WRITE_CALENDAR because it
        // is listed first, is checked; a grant needs no further action.
        if (requestCode == REQUEST_CALENDAR) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                boolean showCameraTip = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR);
                // A denial with no rationale to show usually means "don't ask again"; the user is
                // then sent to the app's details settings screen.
                if (!showCameraTip) {
                    // The package URI points the settings screen at this app, where the user can
                    // grant the permission by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(intent);
                }
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // With the call in inData, the first display sends two list requests, and each result
        // rebuilds the adapter.
        selectAllApplyOrders();
    }
    @Override
    public void onPause() {
        // Pending list requests are dropped here; onResume requests the list again.
        disposables.clear();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
