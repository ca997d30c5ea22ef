/*
 * Loads the list of users the current user follows from the server, using the second stored token,
 * and shows it in a RecyclerView inside a SmartRefreshLayout. onViewCreated sets things up in a
 * fixed order: stored params, then views, then listeners, then data. Tapping a row requests that
 * user's information and opens a private chat through RongYunManager. Every request's Disposable
 * goes into one CompositeDisposable, which onDestroyView clears.
 */
package com.example.gaowen38.ui.fragment;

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

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.IFocusOnBean;
import com.example.gaowen38.data.bean.OthersInformationBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.RongYunManager;
import com.example.gaowen38.ui.adapter.IFocusOnAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.fragment.BaseFragment;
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
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class FriendChatFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout smlLayout;
    private IFocusOnAdapter iFocusOnAdapter;
    /**
     * Shared by both requests: each Observer adds its Disposable in onSubscribe. clear() rather
     * than dispose() leaves the container usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the list last handed to the adapter. It is replaced by reference in
     * setfolloweachother, not copied.
     */
    private List<IFocusOnBean.DataBean> dataBeans;
    private UserInfo userInfo;
    /**
     * Both arrays come from SPUtils and only index 1 is read, so the requests need arrays of
     * length two or more.
     */
    private String[] tokens;
    private String[] userIds;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        LayoutInflater container1 = LayoutInflater.from(getContext());
        View inflate = container1.inflate(R.layout.fragment_friend_chat, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initParams must run before initData, since the request reads tokens. initView must run
        // before initViewListener, which configures smlLayout.
        initParams();
        initView(view);
        initViewListener();
        initData();
    }

    private void initParams() {
        tokens = SPUtils.getTokens(getActivity());
        userIds = SPUtils.getUserIds(getActivity());
    }

    private void initView(View view) {
        smlLayout = (SmartRefreshLayout) view.findViewById(R.id.sml_fragment_friend_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_fragment_friend_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }


    private void initViewListener() {
        smlLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smlLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        smlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more and refresh only end their animations and fetch nothing. The list is
                // loaded once, from onViewCreated.
                smlLayout.finishLoadMore();
            }
        });
        smlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smlLayout.finishRefresh();
            }
        });
    }

    private void initData() {
        getfolloweachotherData();
    }

    private void getfolloweachotherData() {
        // With fewer than two stored tokens no request is sent, no adapter is set, and the list
        // stays blank.
        if (tokens != null && tokens.length > 1) {
            DataService service = DataService.getService(getContext(), false);
            service.getifocuson(CommunUtils.buildHashMap(new String[]{"token"}, new String[]{tokens[1]}))
                    .flatMap(new Function<IFocusOnBean, ObservableSource<List<IFocusOnBean.DataBean>>>() {
                        @Override
                        public ObservableSource<List<IFocusOnBean.DataBean>> apply(IFocusOnBean bean) throws Exception {
                            // Turns the server's own status into the stream outcome. State 0 with
                            // non-null data emits the list. Any other state, or null data, becomes
                            // an error built from state and message, so onError handles both
                            // network and server failures.
                            if (bean.getState() == 0 && bean.getData() != null) {
                                return Observable.just(bean.getData());
                            } else {
                                return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<IFocusOnBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<IFocusOnBean.DataBean> dataBeans) {
                            setfolloweachother(dataBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                // A message containing "token", "Token" or the third marker string
                                // is treated as an expired login and shows the token-failure
                                // dialog. Other errors, and null or empty messages, are ignored
                                // here without feedback.
                                if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                    App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }


    private void getothersinformationData() {
        // Only userIds is length-checked here, but tokens[1] is read as well. The request sends
        // the "token" and "userId" parameters.
        if (userIds != null && userIds.length > 1) {
            DataService service = DataService.getService(App.mContext, false);
            service.getothersinformation(CommunUtils.buildHashMap(new String[]{"token", "userId"}, new String[]{tokens[1], userIds[1]}))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OthersInformationBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(OthersInformationBean othersInformationBean) {
                            // Only a response with non-null data is passed on. Anything else is
                            // dropped silently.
                            if (othersInformationBean != null && othersInformationBean.getData() != null) {
                                setothersinformationData(othersInformationBean.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e.getMessage();
                            // Unlike the list request, this one toasts every error. The "" +
                            // prefix turns a null message into the text "null" instead of failing.
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            if (!TextUtils.isEmpty(message)) {
                                if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                    App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void setothersinformationData(OthersInformationBean.DataBean data) {

    }

    private void setfolloweachother(List<IFocusOnBean.DataBean> data) {
        // For a null list, the held list is cleared and the adapter, if one exists, is given null.
        // The method then returns without attaching an adapter.
        if (data == null) {
            dataBeans.clear();
            if (iFocusOnAdapter != null) {
                iFocusOnAdapter.setList(null);
            }
            return;
        }
        dataBeans = data;
        setAdapter();
    }

    private void setAdapter() {
        // The adapter is created once and reused. Each call resets its click listener and list and
        // reattaches it to the RecyclerView.
        if (iFocusOnAdapter == null) {
            iFocusOnAdapter = new IFocusOnAdapter(getActivity());
        }
        iFocusOnAdapter.setOnItemClickListener(new IFocusOnAdapter.OnItemClickListener() {
            @Override
            public void onItem(IFocusOnBean.DataBean.UserBean data) {
                // Both actions start together. The information request runs asynchronously, and
                // the chat opens at once without waiting for it. The chat is keyed by the clicked
                // user's id converted to a string and that user's nickname, with the current
                // user's name and head URL from App.
                getothersinformationData();
                RongYunManager.getInstance().startPrivateChat(getContext(), String.valueOf(data.getUserId()),
                        data.getNickName(), App.getUserName(), App.getUserHeadUrl());
            }

            @Override
            public void onTongXiang(View v, int pos) {

            }
        });
        iFocusOnAdapter.setList(dataBeans);
        recyclerView.setAdapter(iFocusOnAdapter);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so pending requests are dropped and their callbacks cannot touch
        // views or the activity after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }
}
