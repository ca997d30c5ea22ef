/*
 * Loads a list of orders for the stored token and shows it in a RecyclerView through
 * HeaderAndFooterWrapper; a row action reported by the adapter adds that order's activity to the
 * device calendar. onViewCreated asks for calendar permission, reads the tokens and picks the
 * calendar events URI. It then calls selectApplyOrdersForConsumption, which unwraps the response
 * on an IO thread and passes the list to setselectApplyOrdersForConsumption on the main thread.
 * That method rebuilds the adapter and its click handler each time; the handler parses the
 * activity's start and end text into an insert intent. onResume repeats the request; onDestroyView
 * cancels pending ones.
 */
package com.example.gaowen38.view.fragment;

import android.Manifest;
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
import com.example.gaowen38.data.bean.GenerationOfConsumptionBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.HeaderAndFooterWrapper;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.GenerationOfConsumptionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

public class GenerationOfConsumptionFragment extends BaseFragment {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other code are ignored there.
     */
    private static final int REQUEST_CALENDAR = 10001;
    @BindView(R.id.generationofconsumptionfragment_rec)
    RecyclerView generationofconsumptionfragmentRec;
    @BindView(R.id.generationofconsumptionfragment_smart)
    SmartRefreshLayout generationofconsumptionfragmentSmart;
    private GenerationOfConsumptionAdapter generationOfConsumptionAdapter;
    /**
     * Set in onViewCreated; index 1 is sent as the token, so requests must follow that assignment.
     */
    private String[] tokens;
    /**
     * Content URI the calendar insert intent targets, chosen once in onViewCreated.
     */
    private String calanderEventURL;
    /**
     * Holds the list request subscriptions so onDestroyView can cancel them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_generationofconsumptionfragment, container, false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for calendar access as soon as the view exists; the outcome is handled in
        // onRequestPermissionsResult.
        fetchPermission(REQUEST_CALENDAR);
        tokens = SPUtils.getTokens(getActivity());
        // Build.VERSION.SDK is the API level as text, so it is parsed; level 8 or higher uses the
        // com.android.calendar authority, lower levels the older calendar one.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            calanderEventURL = "content://com.android.calendar/events";
        } else {
            calanderEventURL = "content://calendar/events";
        }
        // Runs after tokens is assigned, since the request reads tokens[1].
        selectApplyOrdersForConsumption();
        
        generationofconsumptionfragmentSmart.setRefreshHeader(new ClassicsHeader(getContext()));
        generationofconsumptionfragmentSmart.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is off, so the empty refresh listener below is not triggered by a pull;
        // load-more only closes its footer and fetches nothing.
        generationofconsumptionfragmentSmart.setEnableRefresh(false);
        generationofconsumptionfragmentSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                generationofconsumptionfragmentSmart.finishLoadMore();
            }
        });
        generationofconsumptionfragmentSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                
            }
        });
    }
    
    /**
     * Sends tokens[1] and the fixed value "1". State 0 with non-null data emits the list once; any
     * other state, or missing data, becomes an error whose message ExceptionManager builds.
     */
    public void selectApplyOrdersForConsumption(){
        DataService dataService = DataService.getService(getContext(),false);
        dataService.getselectApplyOrdersForConsumption(tokens[1],String.valueOf(1))
                .flatMap(new Function<GenerationOfConsumptionBean, ObservableSource<List<GenerationOfConsumptionBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<GenerationOfConsumptionBean.DataBean>> apply(GenerationOfConsumptionBean generationOfConsumptionBean) throws Exception {
                        if (generationOfConsumptionBean.getState()==0 && generationOfConsumptionBean.getData() !=null){
                            return Observable.just(generationOfConsumptionBean.getData());
                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(generationOfConsumptionBean.getState(),generationOfConsumptionBean.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GenerationOfConsumptionBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<GenerationOfConsumptionBean.DataBean> dataBeans) {
                        setselectApplyOrdersForConsumption(dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Every error is toasted, with a null message shown as "null". A message
                        // containing "token", "Token" or the third marker string also shows the
                        // token-failure dialog; a null or empty message skips that check.
                        Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message)){
                            if (message.indexOf("token")!=-1 || message.indexOf("Token")!=-1 || message.indexOf("失效")!=-1){
                                App.getDialogManager().showTokenFailure(getActivity(),R.layout.dialog_token_failure,R.style.dialogStyleByTokenFailure,false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each call builds a new adapter and wraps it in HeaderAndFooterWrapper. The RecyclerView
     * shows the wrapper, while row clicks come from the inner adapter.
     */
    private void setselectApplyOrdersForConsumption(List<GenerationOfConsumptionBean.DataBean> generationOfConsumptionBean) {
       generationOfConsumptionAdapter = new GenerationOfConsumptionAdapter(getActivity());
        LayoutInflater.from(getActivity()).inflate(R.layout.likethepicture_item,null);
        HeaderAndFooterWrapper<GenerationOfConsumptionAdapter> generationOfConsumptionAdapterHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(generationOfConsumptionAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        generationofconsumptionfragmentRec.setLayoutManager(linearLayoutManager);
        generationofconsumptionfragmentRec.setAdapter(generationOfConsumptionAdapterHeaderAndFooterWrapper);
        generationOfConsumptionAdapter.setOnItemClickListener(new GenerationOfConsumptionAdapter.OnItemClickListener() {
            @Override
            public void onOrderStatusTextPaymentObligaTion(View view, int position) {
                // The position indexes the list passed to this call, which the handler captures.
                // The start time must have at least 16 characters in the form yyyy?MM?dd?HH:mm.
                // Characters 0-4 are the year, 5-7 the month, 8-10 the day, 11-13 the hour and
                // 14-16 the minute. The separators at 4, 7, 10 and 13 are skipped and not checked,
                // and shorter text throws StringIndexOutOfBoundsException.
                String activityStartTime = generationOfConsumptionBean.get(position).getActivity().getActivityStartTime();
                String substring = activityStartTime.substring(0, 16);
                String substring1 = substring.substring(0, 4);
                String substring2 = substring.substring(5, 7);
                String substring3 = substring.substring(8, 10);
                String substring4 = substring.substring(11, 13);
                String substring5 = substring.substring(14, 16);
                String activityEndTime = generationOfConsumptionBean.get(position).getActivity().getActivityEndTime();
                // An end time that is null or under 16 characters falls back to the start text,
                // giving an event that ends when it begins.
                String substring6 = (activityEndTime != null && activityEndTime.length() >= 16 ? activityEndTime : activityStartTime).substring(0, 16);
                String substring7 = substring6.substring(0, 4);
                String substring8 = substring6.substring(5, 7);
                String substring9 = substring6.substring(8, 10);
                String substring10 = substring6.substring(11, 13);
                String substring11 = substring6.substring(14, 16);
                // Calendar months are zero-based
                Calendar ca = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds, which the five-field set() would
                // otherwise keep from the current time; the fields are read in the device's
                // default time zone.
                ca.clear();
                // Integer.valueOf throws NumberFormatException if any slice is not a number, for
                // example a space in the hour position.
                ca.set(Integer.valueOf(substring1), Integer.valueOf(substring2) - 1, Integer.valueOf(substring3),Integer.valueOf(substring4), Integer.valueOf(substring5));
                Calendar ca1 = Calendar.getInstance();
                ca1.clear();
                ca1.set(Integer.valueOf(substring7), Integer.valueOf(substring8) - 1, Integer.valueOf(substring9),Integer.valueOf(substring10), Integer.valueOf(substring11));
                // ACTION_INSERT on the events URI opens a calendar app's new-event screen. Begin
                // and end are given in milliseconds, the activity name is the title and its street
                // is the description.
                Intent intent = new Intent(Intent.ACTION_INSERT).setData(Uri.parse(calanderEventURL))
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, ca.getTimeInMillis())
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, ca1.getTimeInMillis())
                        .putExtra(CalendarContract.Events.TITLE, generationOfConsumptionBean.get(position).getActivity().getActivityName())
                        .putExtra(CalendarContract.Events.DESCRIPTION, generationOfConsumptionBean.get(position).getActivity().getActivityStreet());
                startActivity(intent);
            }
        });


        // A null list leaves the new adapter without data.
        if (generationOfConsumptionBean !=null){
            generationOfConsumptionAdapter.setDataBeans(generationOfConsumptionBean);
        }
    }

    /**
     * Returns without asking when WRITE_CALENDAR is already granted or when the check throws a
     * RuntimeException, which is printed and swallowed; otherwise asks for write and read access
     * together under the given code.
     */
    public void fetchPermission(final int requestCode) {
        int checkSelfPermission;
        try
        {
            checkSelfPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
            return;
        }
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR }, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @io.reactivex.annotations.NonNull final String[] permissions, @io.reactivex.annotations.NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALENDAR)
        {
            // Only the first result, write access, is checked; when it is denied and no rationale
            // should be shown, the app's details settings screen opens.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            {
                if(!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR))
                {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null)));
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; on first display this follows the request already made in
        // onViewCreated, so two requests are sent.
        selectApplyOrdersForConsumption();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending list requests before the superclass tears down the view, so no callback
        // reaches it afterwards.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
