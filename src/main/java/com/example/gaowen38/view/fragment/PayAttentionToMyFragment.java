/*
 * Shows the list of users returned by the getpayattentiontomy request in a RecyclerView, and opens
 * PersonalDetailsActivity for a tapped entry. onViewCreated reads the stored token and user id
 * arrays, then patAttentionToMy sends element 1 of each to the service. An RxJava chain runs the
 * call on the io scheduler, turns a non-zero state or null data into an error, and delivers the
 * list on the main thread to setpatAttentionToMy, which rebuilds the adapter. The request runs
 * again on every onResume, and all its subscriptions sit in one CompositeDisposable that
 * onDestroyView clears before releasing the view bindings.
 */
package com.example.gaowen38.view.fragment;

import android.content.Intent;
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
import com.example.gaowen38.data.bean.PayAttentionToMyBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.PayAttentionToMyAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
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

import java.util.List;

public class PayAttentionToMyFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * both views may only be touched between those two calls.
     */
    @BindView(R.id.payattent_rec)
    RecyclerView payattentRec;
    @BindView(R.id.refreshLayout_payattentionyomy)
    SmartRefreshLayout refreshLayoutPayattentionyomy;
    private View view;
    /**
     * Handle returned by ButterKnife.bind; calling its unbind clears the bound view fields.
     */
    Unbinder unbinder;
    private PayAttentionToMyAdapter payAttentionToMyAdapter;
    /**
     * Arrays loaded from SPUtils in onViewCreated; the request reads only element 1 of each, so
     * both must hold at least two entries before patAttentionToMy runs.
     */
    private String tokens[];
    private String userIds[];
    private List<PayAttentionToMyBean.DataBean> dataBean1;
    /**
     * Collects every request subscription so onDestroyView can cancel them in one call; it is
     * cleared rather than disposed, so it stays usable when the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.watchlist_payattentiontomy_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded before patAttentionToMy because the request builds its parameter map from these
        // arrays.
        tokens = SPUtils.getTokens(getActivity());
        userIds = SPUtils.getUserIds(getActivity());
        patAttentionToMy();
        refreshLayoutPayattentionyomy.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayoutPayattentionyomy.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more closes the footer animation at once; no further page is requested.
        refreshLayoutPayattentionyomy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutPayattentionyomy.finishLoadMore();
            }
        });

        // Pull-to-refresh likewise only ends the header animation and sends no new request.
        refreshLayoutPayattentionyomy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout  refreshLayout) {
                refreshLayoutPayattentionyomy.finishRefresh();
            }
        });
    }

    public void patAttentionToMy(){
        DataService.getService(getContext(),false).getpayattentiontomy(
                CommunUtils.buildHashMap(new String[]{"token","userId"},new String[]{tokens[1],userIds[1]}))
                .flatMap(new Function<PayAttentionToMyBean, ObservableSource<List<PayAttentionToMyBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<PayAttentionToMyBean.DataBean>> apply(PayAttentionToMyBean dataBeans) throws Exception {
                        // Only state 0 with non-null data passes on; any other state, or state 0
                        // with null data, becomes an error carrying the server state and message,
                        // so onNext never receives null.
                        if (dataBeans.getState() == 0 && dataBeans.getData() != null) {
                            return Observable.just(dataBeans.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(dataBeans.getState(), dataBeans.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PayAttentionToMyBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(List<PayAttentionToMyBean.DataBean> dataBeans) {
                        setpatAttentionToMy(dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String mesg = e.getMessage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Beyond the toast, a message containing token, Token or 失效 also opens the
                        // app-wide token-failure dialog; an empty or null message skips this check
                        // and only toasts.
                        if(!TextUtils.isEmpty(mesg)&&(mesg.indexOf("token")!=-1||mesg.indexOf("Token")!=-1||mesg.indexOf("失效")!=-1)){
                            App.getDialogManager().showTokenFailure(getActivity(),R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure,false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //加载数据
    public void setpatAttentionToMy(final List<PayAttentionToMyBean.DataBean> dataBean){
        // A new adapter and layout manager are created on every successful response, so each fetch
        // replaces the previous list instead of adding to it.
        payAttentionToMyAdapter = new PayAttentionToMyAdapter(getActivity());
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getActivity());
        payattentRec.setLayoutManager(linearLayoutManager);
        payattentRec.setAdapter(payAttentionToMyAdapter);
        payAttentionToMyAdapter.setOnItemClickListener(new PayAttentionToMyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener captures this response's list, so position indexes the same data
                // the adapter was given, and that entry's user id goes out under the extra key
                // userid.
                Intent intent=new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("userid",dataBean.get(position).getUser().getUserId());
                startActivity(intent);
            }
        });
        if(dataBean!=null){
            payAttentionToMyAdapter.setList(dataBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing first cancels any pending request, so its callbacks cannot reach the views that
        // unbind sets to null right after.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the fragment resumes, including the first display right after
        // onViewCreated and a return from PersonalDetailsActivity.
        patAttentionToMy();
    }
}
