/*
 * Shows one tab of the user's activity registrations and loads the list that matches the tab index
 * the fragment was created with. onViewCreated sets up the list and the refresh layout. initData
 * then reads the index from the arguments, and getHuoDongData fetches the entries with the host
 * activity's token. Results arrive on the main thread in dataList, which setDataAdapter passes to
 * a HuoDongAdapter built on first use. Row clicks come back as bundles whose click type picks an
 * action, and a successful cancel removes that row and asks the host to reload.
 */
package com.example.gaowen38.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CompleteDocumentationBean;
import com.example.gaowen38.data.bean.HomeHuoDongApplyBeanEvent;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.actions.Action;
import com.example.gaowen38.lib.actions.ActionHandler;
import com.example.gaowen38.lib.jni.RestDataSource;
import com.example.gaowen38.lib.jni.SimpleHttpResponseListener;
import com.example.gaowen38.lib.manager.HuoDongManager;
import com.example.gaowen38.ui.my.HuoDongActivity;
import com.example.gaowen38.ui.my.adapter.HuoDongAdapter;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.view.activity.ContactUsActivity;
import com.example.gaowen38.view.fragment.BaseFragment;
import com.example.gaowen38.view.listener.OnRecyclerViewItemClickListener;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuoDongFragment extends BaseFragment {
    @BindView(R.id.rv_huodong_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_huodong_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until the first non-empty result, then created once and reused.
     */
    private HuoDongAdapter adapter;
    /**
     * Tab index: 0 loads all entries, 1 the start list and 2 the end list, as chosen in
     * getHuoDongData.
     */
    private int pagePosition;
    /**
     * Row to remove once a cancel request succeeds; it is set together with activityId from the
     * clicked row's bundle.
     */
    private int cancelPosition;
    /**
     * The adapter holds this same list object, so removing an item here changes what the adapter
     * shows.
     */
    private List<CompleteDocumentationBean.DataBean> dataList;
    private String activityId;

    /**
     * Stores the tab index under bundle_position so that initData can read it, including after the
     * fragment is recreated from its arguments.
     */
    public static HuoDongFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("bundle_position", position);
        HuoDongFragment fragment = new HuoDongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huodong, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewListener();
        initData();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is turned off, so a pull never reaches the empty refresh listener below.
        smartRefreshLayout.setEnableRefresh(false);
    }

    private void initViewListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more closes at once without sending a request; each tab's list comes from a
                // single call in getHuoDongData.
                smartRefreshLayout.finishLoadMore();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }

    private void initData() {
        // 获取传递过来的item数据
        Bundle b = getArguments();
        // Without arguments no tab index is known, and nothing is loaded.
        if (b == null) return;
        pagePosition = b.getInt("bundle_position");
        getHuoDongData(pagePosition);
    }

    /**
     * Also records the index in pagePosition. The host activity is cast to HuoDongActivity to read
     * the token, so this method depends on being hosted there.
     */
    public void getHuoDongData(int position) {
        this.pagePosition = position;
        Observable<CompleteDocumentationBean> observable = null;
        if (position == 0) {
            observable = DataService.getService(getActivity(), false).getAllHuoDongData(((HuoDongActivity) getActivity()).getToken());
        } else if (position == 1) {
            observable = DataService.getService(getActivity(), false).getHuoDongStartData(((HuoDongActivity) getActivity()).getToken());
        } else if (position == 2) {
            observable = DataService.getService(getActivity(), false).getHuoDongEndData(((HuoDongActivity) getActivity()).getToken());
        }

        // A response with a nonzero state or null data becomes an error built by ExceptionManager,
        // so onNext only ever receives data from a successful response. The request runs on the io
        // scheduler, and results are delivered on the main thread.
        observable
                .flatMap(new Function<CompleteDocumentationBean, ObservableSource<List<CompleteDocumentationBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<CompleteDocumentationBean.DataBean>> apply(CompleteDocumentationBean systemMessageBean) throws Exception {
                        if (systemMessageBean.getState() != 0 || systemMessageBean.getData() == null) {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(systemMessageBean.getState(), systemMessageBean.getMessage()));
                        } else {
                            return Observable.just(systemMessageBean.getData());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CompleteDocumentationBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CompleteDocumentationBean.DataBean> baen) {
                        // An empty list clears an existing adapter. If no adapter exists yet, none
                        // is created, so an empty first load leaves the RecyclerView without an
                        // adapter.
                        dataList = baen;
                        if (dataList == null || dataList.size() == 0) {
                            if (adapter != null) {
                                adapter.setData(null);
                            }
                            return;
                        }
                        setDataAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The token-failure dialog is shown only when the error message contains
                        // token, Token or 失效; every other error is dropped here.
                        String token = e.getMessage();
                        if (!TextUtils.isEmpty(token) && (token.indexOf("token") != -1
                                || token.indexOf("Token") != -1 || token.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Sends the cancel request for activityId with the stored user token. The click handler sets
     * activityId and cancelPosition just before calling this method.
     */
    public void requestHomeHuoDongCancelApplyBeanData() {
        Map<String, String> map = new HashMap();
        map.put("token", JniDataUtils.getUserToken(getActivity()));
        map.put("actID", activityId);
        RestDataSource.getInstance().getHomeHuoDongCancelApplyInfo(map, new SimpleHttpResponseListener<HomeHuoDongApplyBeanEvent>() {
            @Override
            public void onSuccess(HomeHuoDongApplyBeanEvent jobInfo) {
                // A missing response or missing data leaves the list as it is, with no toast and
                // no reload.
                if (jobInfo == null || jobInfo.getData() == null) return;
                // Removes the row at the index captured at click time, redraws the list, shows a
                // toast and then asks the host activity to reload.
                dataList.remove(cancelPosition);
                adapter.setData(dataList);
                ToastUtils.show(getActivity(), R.string.txt_huodong_toast_1);
                if (getActivity() != null) {
                    ((HuoDongActivity) getActivity()).getHuoDongData();
                }

                // Passes the response data to the home manager and then has the manager send its
                // cancel event.
                App.getHomeManager().setHomeHuoDongCancelApplyList(jobInfo.getData());
                App.getHomeManager().sendHomeHuoDongCancelApplyEventInfo();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Builds and attaches the adapter only on the first call; later calls just pass the current
     * dataList.
     */
    private void setDataAdapter() {
        if (adapter == null) {
            adapter = new HuoDongAdapter(getActivity(), new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClickListener(Bundle extra) {
                    if (extra == null) return;
                    CompleteDocumentationBean.DataBean itemData = (CompleteDocumentationBean.DataBean) extra.getSerializable("bundle_data");
                    // Click type 5201 opens the detail page, 52020 cancels the registration, 52021
                    // passes the activity's name, label, street and times to
                    // HuoDongManager.getCalendar, and 52022 opens ContactUsActivity with a url and
                    // a title. Any other type does nothing.
                    int type = extra.getInt("bundle_huodong_click_type");
                    if (type == 5201) {
                        if (getActivity() == null || itemData == null || itemData.getActivity() == null)
                            return;

                        Bundle mBundle = new Bundle();
                        // The id is added to extra as bundle_value, and extra, with its other
                        // keys, is the bundle the detail page is started with.
                        extra.putString("bundle_value", String.valueOf(itemData.getActivity().getId()));
                        ActionHandler.startActivity(getActivity(), Action.getActionName(Action.OPEN_HUODONG_DETAIL_PAGE), extra);
                    } else if (type == 52020) {
                        if (itemData == null || itemData.getActivity() == null) return;
                        // The position and id are stored in fields because the cancel response
                        // handler reads them later.
                        cancelPosition = extra.getInt("bundle_position");
                        activityId = String.valueOf(itemData.getActivity().getId());
                        requestHomeHuoDongCancelApplyBeanData();
                    } else if (type == 52021) {
                        if (itemData == null || itemData.getActivity() == null) return;
                        HuoDongManager.getInstance(getActivity()).getCalendar(itemData.getActivity().getActivityName(),
                                itemData.getActivity().getActivityLabel(),
                                itemData.getActivity().getActivityStreet(), itemData.getActivity().getActivityStartTime(),
                                itemData.getActivity().getActivityEndTime());
                    } else if (type == 52022) {
                        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                        intent.putExtra("url", "http://feedback.example/questionpage/question.html");
                        intent.putExtra("title", "问题反馈");
                        startActivity(intent);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setData(dataList);
        } else {
            adapter.setData(dataList);
        }

    }
}
