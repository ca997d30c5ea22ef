/*
 * Loads a list of users from the server with the stored token, shows it in a RecyclerView, and
 * opens a private chat with the user of a tapped row. onViewCreated reads the tokens and calls
 * initData. initData runs the request on an IO thread, unwraps the response in flatMap and hands
 * the list to setfolloweachother on the main thread. That method builds a new adapter each time;
 * its click handler starts the chat and registers a user-info provider that loads profiles into
 * the shared userInfo field and the chat cache. onResume repeats the request, and onDestroyView
 * cancels pending list requests before unbinding the views.
 */
package com.example.gaowen38.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.FocusOnEachOtherBean;
import com.example.gaowen38.data.bean.OthersInformationBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.FocusOnEachOtherAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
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
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class FollowEachOtherFragment extends Fragment {
    @BindView(R.id.refreshLayout_followeachother)
    SmartRefreshLayout refreshLayoutFolloweachother;
    @BindView(R.id.followeachother_rec)
    RecyclerView followeachotherRec;
    Unbinder unbinder;
    private View view;
    /**
     * Set in onViewCreated from SPUtils; only index 1 is sent as the token, so initData must not
     * run before that assignment.
     */
    private String[] tokens;
    /**
     * Last profile loaded by the chat user-info provider, shared across lookups for every id,
     * which is why getUserInfo compares its id with the requested one before returning it.
     */
    private UserInfo userInfo;
    /**
     * Replaced with a new instance on every successful load, so only the latest adapter is
     * attached to the RecyclerView.
     */
    private FocusOnEachOtherAdapter focusOnEachOtherAdapter;
    private String[] split;
    /**
     * Collects the list request subscriptions; clear() cancels them but leaves the container
     * usable, so requests from a recreated view can still be added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.watchlist_followeachother_fragment, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initData, which reads tokens[1].
        tokens = SPUtils.getTokens(getActivity());
        initData();
        refreshLayoutFolloweachother.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayoutFolloweachother.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more and pull-to-refresh only close their indicators at once; neither starts a
        // request, so the list changes only through initData calls.
        refreshLayoutFolloweachother.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutFolloweachother.finishLoadMore();
            }
        });
        refreshLayoutFolloweachother.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutFolloweachother.finishRefresh();
            }
        });
    }

    /**
     * State 0 with non-null data emits the list once and reaches setfolloweachother; state 0 with
     * null data or any non-zero state becomes an error whose message ExceptionManager builds from
     * the state and server message.
     */
    private void initData() {
        DataService dataservice = DataService.getService(getContext(),false);
        // The request parameters are a single pair: key "token" mapped to tokens[1].
        dataservice.getfocusoneachother(CommunUtils.buildHashMap(new String[]{"token"},new String[]{tokens[1]}))
                .flatMap(new Function<FocusOnEachOtherBean, ObservableSource<List<FocusOnEachOtherBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<FocusOnEachOtherBean.DataBean>> apply(FocusOnEachOtherBean focusOnEachOtherBean) throws Exception {
                        if (focusOnEachOtherBean.getState()==0 && focusOnEachOtherBean.getData() !=null){
                            return Observable.just(focusOnEachOtherBean.getData());
                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(focusOnEachOtherBean.getState(),focusOnEachOtherBean.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FocusOnEachOtherBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroyView can cancel a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<FocusOnEachOtherBean.DataBean> dataBeans) {
                        setfolloweachother(dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Every error is toasted; concatenating "" turns a null message into the
                        // text "null".
                        Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        // A null or empty message skips the check, so only the toast appears; a
                        // message containing "token", "Token" or the third marker string shows the
                        // token-failure dialog.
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
     * Sets a vertical LinearLayoutManager and the new adapter, wires the chat click, then fills
     * the adapter; a null list leaves the new adapter without a list set.
     */
    public void setfolloweachother(List<FocusOnEachOtherBean.DataBean> focusOnEachOtherBean){
        focusOnEachOtherAdapter = new FocusOnEachOtherAdapter(getActivity());
        followeachotherRec.setLayoutManager(new LinearLayoutManager(getContext()));
        followeachotherRec.setAdapter(focusOnEachOtherAdapter);
        focusOnEachOtherAdapter.setOnItemClickListener(new FocusOnEachOtherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FocusOnEachOtherBean.DataBean.UserBean userBean) {
                // The chat call takes the id as text, so the numeric user id is converted.
                String userId = String.valueOf(userBean.getUserId());
                String nickName = userBean.getNickName();
                RongIM.getInstance().startPrivateChat(getActivity(), userId, nickName);
                // Each tap installs a new global provider, replacing the one from the previous
                // tap.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    // Returns the last loaded info if it belongs to this id; the cache is refreshed once the request completes.
                    @Override
                    public UserInfo getUserInfo(String s) {
                        // Reads tokens and builds the service through App.mContext, so the lookup
                        // does not depend on this fragment's activity.
                        String[] split = SPUtils.getTokens(App.mContext);
                        DataService dataService = DataService.getService(App.mContext, false);
                        // Sends the stored token and the id s that the chat asked about.
                        dataService.getothersinformation(CommunUtils.buildHashMap(new String[]{"token", "userId"},new String[]{split[1], s}))
                                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<OthersInformationBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(OthersInformationBean othersInformationBean) {
                                        // Only a response carrying both a nickname and an icon URL
                                        // is used; if either is missing, userInfo and the chat
                                        // cache stay unchanged.
                                        if (othersInformationBean!=null && othersInformationBean.getData()!=null &&
                                                othersInformationBean.getData().getNickName() !=null  && othersInformationBean.getData().getUserIconUrl() !=null){
                                            // Kept in the shared field so a later getUserInfo call
                                            // for the same id can return it, and pushed to the
                                            // chat cache for the current screen.
                                            userInfo = new UserInfo(s, othersInformationBean.getData().getNickName(), Uri.parse(othersInformationBean.getData().getUserIconUrl()));
                                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String message = e.getMessage();
                                        // Same toast and token-failure handling as the list
                                        // request.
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
                        // The request is asynchronous, so this returns what userInfo held
                        // before the call only if it is for this id, else null; the fresh value only
                        // reaches the chat through refreshUserInfoCache once onNext runs.
                        return userInfo != null && s.equals(userInfo.getUserId()) ? userInfo : null;
                    }
                },true);
            }
        });
        // A null list is skipped, so the adapter is attached but holds no list.
        if (focusOnEachOtherBean !=null){
            focusOnEachOtherAdapter.setList(focusOnEachOtherBean);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; on first display this follows the request already made in
        // onViewCreated, so two requests are sent.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending list requests before unbinding, so no list callback reaches views that
        // unbind is about to null.
        disposables.clear();
        unbinder.unbind();
    }
}
