/*
 * Shows a paged, two-column staggered grid of ShangQuanBean items fetched from DataService, with
 * pull-to-refresh and load-more driven by a SmartRefreshLayout. onViewCreated wires both gestures
 * to initView, which sets the page counter, requests that page on an IO thread and hands the list
 * to setData on the main thread. setData keeps the accumulated list in dataBeanLlist and pushes it
 * to the adapter, and the item click handler reads the same list by position to open
 * BusinessDetailsActivity. Request subscriptions go into a CompositeDisposable that onDestroyView
 * clears before unbinding the views.
 */
package com.example.gaowen38.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.ShangQuanBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.view.activity.BusinessDetailsActivity;
import com.example.gaowen38.view.adapter.ShangQuanRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment's arguments must contain an int under "userId", and it is read on every request.
 */
public class BusinessDistrictFragment extends Fragment {
    @BindView(R.id.shang_quan_recycler_view)
    RecyclerView shangQuanRecyclerView;
    @BindView(R.id.item_busin_fragmrnt_text1)
    TextView itemBusinFragmrntText;
    @BindView(R.id.shang_quan_recycler_view_refresh)
    SmartRefreshLayout shangQuanRecyclerViewRefresh;
    /**
     * Every page loaded since the last refresh, in order; item clicks index into it with the
     * adapter position, so it has to stay in step with what the adapter shows.
     */
    private List<ShangQuanBean.DataBean> dataBeanLlist;
    Unbinder unbinder;
    private ShangQuanRecyclerAdapter shangQuanRecyclerAdapter;
    /**
     * Holds every request subscription so that onDestroyView can dispose of requests still in
     * flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts at 1; REFRESH resets it to 1 and LODEMORE adds 1, so a refresh followed by two
     * load-mores requests page 3.
     */
    private int page = 1; // 页码
    /**
     * REFRESH and LODEMORE are passed from the gesture listeners through initView to setData and
     * onError, so each step can pick between replacing and appending, and between finishing the
     * refresh and finishing the load-more.
     */
    private final static int REFRESH = 0;
    private final static int LODEMORE = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View sourse = inflater.inflate(R.layout.item_businessdistrict_fragment,container,false);
        // ButterKnife fills the @BindView fields from the inflated layout, and the returned
        // Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this,sourse);
        shangQuanRecyclerAdapter = new ShangQuanRecyclerAdapter();
        StaggeredGridLayoutManager staggereedGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        shangQuanRecyclerView.setLayoutManager(staggereedGridLayoutManager);
        //解决item跳动
        staggereedGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Turning off the item animator stops change animations from running when the adapter is
        // given a new list.
        shangQuanRecyclerView.setItemAnimator(null);
        shangQuanRecyclerView.setAdapter(shangQuanRecyclerAdapter);
        shangQuanRecyclerAdapter.setOnItemClickListener(new ShangQuanRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When getIsLoginState returns true, the click is dropped and no details screen
                // opens.
                if (LoginCheckManager.getIsLoginState(getActivity())){
                    return;
                }
                Intent intent = new Intent(getActivity(), BusinessDetailsActivity.class);
                // The position is used directly as an index into dataBeanLlist, so this depends on
                // the adapter showing that same list in the same order.
                intent.putExtra("shopId",dataBeanLlist.get(position).getId());
                startActivity(intent);
            }
        });
        return sourse;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shangQuanRecyclerViewRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        shangQuanRecyclerViewRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        shangQuanRecyclerViewRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initView(REFRESH);
            }
        });
        shangQuanRecyclerViewRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initView(LODEMORE);
            }
        });
        // The first page loads only after both listeners are attached, and it goes through the
        // same refresh path that a pull-down uses.
        initView(REFRESH);
    }

    /**
     * Works out the page number, builds the query and subscribes; the result goes to setData, and
     * failures are handled in onError.
     */
    private void initView(int state){
        if (state == REFRESH){
            page = 1;
        }
        if (state == LODEMORE){
            page += 1;
        }
        // Bundle.getInt gives 0 when the key is absent. The value is sent to the service under the
        // key "typeId".
        int userId = getArguments().getInt("userId");
        // For example, with userId 5 on the first load, buildHashMap pairs the two arrays by index
        // into typeId=5 and page=1.
        DataService.getService(getContext(),false).ramoteShangQuan(CommunUtils.buildHashMap(new String[]{"typeId","page"},
                new String[]{String.valueOf(userId),String.valueOf(page)}))
                .flatMap(new Function<ShangQuanBean, Observable<List<ShangQuanBean.DataBean>>>() {
                    @Override
                    public Observable<List<ShangQuanBean.DataBean>> apply(ShangQuanBean response) throws Exception {
                        // A response counts as a success only when its state is 0 and its message
                        // is not null. Anything else becomes an error built from the state and
                        // message, so it reaches onError rather than onNext.
                        if (response.getState() == 0 && response.getMessage() != null){
                            List<ShangQuanBean.DataBean> dataBeans = response.getData();
                            return Observable.just(dataBeans);
                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(response.getState(),response.getMessage()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ShangQuanBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ShangQuanBean.DataBean> dataBeanList) {
                        setData(dataBeanList,state);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The views are null-checked because they may already have been unbound
                        // when the error arrives.
                        if (itemBusinFragmrntText != null){
                            itemBusinFragmrntText.setVisibility(View.VISIBLE);
                        }
                        if (shangQuanRecyclerViewRefresh != null){
                            if (state == REFRESH){
                                shangQuanRecyclerViewRefresh.finishRefresh(false);
                            }else {
                                shangQuanRecyclerViewRefresh.finishLoadMore(false);
                            }
                        }
                        String errorMessage = e.getMessage();
                        if (!TextUtils.isEmpty(errorMessage)){
                            // Messages that contain "token", "Token" or "失效" show a toast and then
                            // the token-failure dialog from the app's dialog manager; other errors
                            // only reset the refresh indicators and show the text view.
                            if ( errorMessage.indexOf("token") != -1 || errorMessage.indexOf("Token") != -1 || errorMessage.indexOf("失效") != -1){
                                Toast.makeText(getContext(),""+e.getMessage(),Toast.LENGTH_SHORT).show();
                                App.getDialogManager().showTokenFailure(getContext(), R.layout.dialog_token_failure,R.style.dialogStyleByTokenFailure,false);
                                return;
                            }
                        }

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * On refresh the list is cleared before the new page is added, so it holds only page 1; on
     * load-more the page is added to the end. The refresh indicator that matches the state is
     * finished as a success.
     */
    public void setData(List<ShangQuanBean.DataBean> listData, int state){
        if (dataBeanLlist == null){
            dataBeanLlist = new ArrayList<>();
        }
        if (state == REFRESH){// 刷新
            dataBeanLlist.clear();
            shangQuanRecyclerViewRefresh.finishRefresh(true);
        }else {
            shangQuanRecyclerViewRefresh.finishLoadMore(true);
        }
        dataBeanLlist.addAll(listData);
        if (dataBeanLlist.size() < 0){
            itemBusinFragmrntText.setVisibility(View.VISIBLE);
        }else {
            if (shangQuanRecyclerAdapter == null){
                shangQuanRecyclerAdapter = new ShangQuanRecyclerAdapter(dataBeanLlist);
                shangQuanRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
                shangQuanRecyclerView.setAdapter(shangQuanRecyclerAdapter);
            }else {
                if (state == REFRESH){
                    // The whole accumulated list is passed each time, and only the boolean flag
                    // differs between refresh and load-more.
                    shangQuanRecyclerAdapter.setDataBeans(dataBeanLlist,false);
                }else {
                    shangQuanRecyclerAdapter.setDataBeans(dataBeanLlist,true);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing of pending requests here keeps onNext from calling setData, which uses the
        // bound views without null checks, after unbind sets them to null.
        compositeDisposable.clear();
        unbinder.unbind();
    }
}
