/*
 * Shows a paged list of system messages fetched from the server and lets the user answer member
 * applications listed in it. onCreate reads the saved token pair and loads page 1, then initView
 * wires pull-to-refresh and load-more, which set `pages` and call intData with a mode flag.
 * intData fetches one page on an IO thread, and setData on the main thread either replaces or
 * extends the shared dataBeans list, creating the adapter on the first response. Yes/No clicks in
 * the adapter call initData, which chains a relation lookup into a status update and then reloads
 * from page 1.
 */
package com.example.gaowen38.ui.activity.IMConversarion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.CommunityRelationBean;
import com.example.gaowen38.data.bean.RongSysytemBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.RongSesytemRecyclerDapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 融云 社团系统消息界面
 */
public class MyRongSystemPagerActivity extends MyBaseActivity {
    /**
     * Mode flag carried from intData to setData: REFRESHMORE clears the list before adding the new
     * page, LODEMORE appends to it.
     */
    private static final int REFRESHMORE = 0;
    private static final int LODEMORE = 1;

    @BindView(R.id.rong_pager_finish)
    ImageView rongPagerFinish;
    @BindView(R.id.rong_pager_recycler)
    RecyclerView rongPagerRecycler;

    @BindView(R.id.my_rong_system_page_smart_refresh_layout)
    SmartRefreshLayout myRongSystemPageSmartRefreshLayout;

    /**
     * One-based page number sent with each list request; reset to 1 by refresh and after an
     * approval, raised by one on load-more.
     */
    private int pages = 1;

    /**
     * The single list the adapter is built from; created lazily in setData and kept across pages
     * so appended pages accumulate in it.
     */
    private List<RongSysytemBean.DataBean> dataBeans;
    private RongSesytemRecyclerDapter rongSesytemRecyclerDapter;
    /**
     * Token pair read from SPUtils: intData sends tokens[1] under the key tokens[0], and initData
     * sends tokens[1] under "token".
     */
    private String[] tokens;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_my_rong_system_pager );
        ButterKnife.bind(this);
        // Must run before intData, which indexes tokens[0] and tokens[1] while building the
        // request.
        tokens = SPUtils.getTokens(this);
        // The request is asynchronous and its result is delivered on the main thread, so the views
        // bound above are ready when setData uses them.
        intData(REFRESHMORE);
        initView();
    }

    private void initView() {
        myRongSystemPageSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        myRongSystemPageSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        myRongSystemPageSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 with REFRESHMORE makes setData replace the list rather than
                // append to it.
                pages = 1;
                intData(REFRESHMORE);
                // The header is closed right away, not when the request finishes, so new rows can
                // appear after the spinner is gone.
                refreshLayout.finishRefresh();
            }
        });
        myRongSystemPageSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first load the next load-more asks for page 2, the one after
                // for page 3.
                pages +=1;
                intData(LODEMORE);
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Builds the request map from the token pair and the current page, turns a non-success reply
     * into an error inside flatMap, and passes the list to setData; onError is empty, so a failed
     * request leaves the displayed list as it was.
     */
    private void intData(int refreshMore) {
        DataService.getService(MyRongSystemPagerActivity.this,false)
                .ramoteRongSystemMassge(CommunUtils.buildHashMap(new String[]{tokens[0], getString(R.string.page)},
                        new String[]{tokens[1], String.valueOf(pages)}))
                .flatMap(new Function<RongSysytemBean, ObservableSource<List<RongSysytemBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<RongSysytemBean.DataBean>> apply(RongSysytemBean rongSysytemBean) throws Exception {
                        // Only a reply with state 0, a non-null list and a non-null first element
                        // counts as data; anything else becomes a server error built from the
                        // reply's state and message.
                        if (rongSysytemBean.getState() == 0 && rongSysytemBean.getData() != null && rongSysytemBean.getData().get(0) != null) {
                            return Observable.just(rongSysytemBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(rongSysytemBean.getState(), rongSysytemBean.getMessage()));
                        }
                    }
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RongSysytemBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RongSysytemBean.DataBean> dataBeans) {
                        // refreshMore is the argument of the call that started this request, so
                        // each reply is merged in the mode of its own request.
                        setData(dataBeans, refreshMore);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 设置界面显示
     *
     * @param dataBeans
     * @param refreshMore 区分是下拉刷新还是加载更多
     */
    private void setData(List<RongSysytemBean.DataBean> dataBeans, int refreshMore) {
        // Example: with 10 rows shown, a load-more reply of 10 gives 20 rows, while a refresh
        // reply of 10 clears them first and leaves 10.
        if (this.dataBeans == null)
            this.dataBeans = new ArrayList<>();
        if (refreshMore == REFRESHMORE)
            this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        // The layout manager and adapter are attached only on the first reply; later replies hand
        // the adapter the same list through setList.
        if (rongSesytemRecyclerDapter == null) {
            rongSesytemRecyclerDapter = new RongSesytemRecyclerDapter(this.dataBeans);
            rongPagerRecycler.setLayoutManager(new LinearLayoutManager(this));
            rongPagerRecycler.setAdapter(rongSesytemRecyclerDapter);
        } else
            rongSesytemRecyclerDapter.setList(this.dataBeans);
        // The listener is set again on every reply, each time with the same behaviour.
        rongSesytemRecyclerDapter.setOnClicke(new RongSesytemRecyclerDapter.OnClicke() {
            @Override
            public void setCommunitySystemYesOnClicke(RongSysytemBean.DataBean dataBean, int position, TextView view) {
                // The tapped view is disabled until initData's callback enables it again, so the
                // same answer cannot be sent twice while a request is pending.
                rongSesytemRecyclerDapter.setOnclickeChekble(view,false);

                // Yes sends memberStatus 1; the No handler below sends -1.
                initData( dataBean, 1,position,view);
            }

            @Override
            public void setCommunitySystemNoOnClicke(RongSysytemBean.DataBean dataBean , int position, TextView view) {

                initData( dataBean, -1,position,view);
                // Disabling after the call still takes effect before any reply, because the reply
                // is delivered later on the main thread.
                rongSesytemRecyclerDapter.setOnclickeChekble(view,false);

            }

            @Override
            public void setAddAttention(int status) {
            }
        });

    }



    /*审批社团成员申请，请求结束前按钮不可点击
     */
    public void initData( final RongSysytemBean.DataBean dataBean , int yesNO , final int position , final TextView textView) {
        // Two chained requests: first the relation record for the message's userId and activityId
        // (sent as communityId), then a status update using that record's id as CACRid, tokens[1],
        // yesNO and the message id as systemMsgId. The update runs only if the lookup returned
        // state 0.
        DataService.getService(MyRongSystemPagerActivity.this,false)
                .ramoteCommunityRelation(CommunUtils.buildHashMap( new String[]{"userId","communityId"},
                        new String[]{String.valueOf(dataBean.getUserId()),String.valueOf(dataBean.getActivityId())}))
                .flatMap(new Function<CommunityRelationBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> apply(CommunityRelationBean communityRelationBean) throws Exception {
                        if (communityRelationBean.getState() == 0){
                            return DataService.getService(MyRongSystemPagerActivity.this,false)
                                    .ramoteUpdateMemberStatus(CommunUtils.buildHashMap(new String[]{"CACRid","token","memberStatus","systemMsgId"},
                                            new String[]{String.valueOf(communityRelationBean.getData().getId()),tokens[1],String.valueOf(yesNO),String.valueOf(dataBean.getId())}));

                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(communityRelationBean.getState(),communityRelationBean.getMessage()));

                        }
                    }
                })
                .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                    // A reply from the status update with a non-zero state is turned into an
                    // error, so onNext sees only successful updates.
                    @Override
                    public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                        if (baseBean.getState() == 0){
                            return Observable.just(baseBean);

                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(),baseBean.getMessage()));

                        }
                    }
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Reloads from page 1 as a pull-down does, so the handled request shows once.
                        pages = 1;
                        intData(REFRESHMORE);
                        // The list is reloaded and the tapped row redrawn, then its button is
                        // enabled again.
                        rongSesytemRecyclerDapter.notifyItemChanged(position);
                        rongSesytemRecyclerDapter.setOnclickeChekble(textView,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure in either request the button is enabled again so the user
                        // can retry.
                        rongSesytemRecyclerDapter.setOnclickeChekble(textView,true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The back image closes this screen.
     */
    @OnClick(R.id.rong_pager_finish)
    public void onViewClicked() {
        finish();
    }
}
