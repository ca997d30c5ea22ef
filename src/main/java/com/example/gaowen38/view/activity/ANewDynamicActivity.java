/*
 * Shows a paged feed of posts in a RecyclerView, loaded through DataService and extended or
 * reloaded with a SmartRefreshLayout. onCreate wires the adapter, its item callbacks and the
 * refresh listeners, then starts the first load. Every load goes through zong, which requests the
 * page held in pages and hands the reply, together with that page number, to setDynamicAetail.
 * Pull-to-refresh sets pages back to 1 so the reply replaces the list, while load-more raises it
 * so the reply goes to the adapter's setRefresh. Item, comment and avatar taps open other screens,
 * and image taps open a pager pop-up.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.ANewDynamicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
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

import java.util.List;

public class ANewDynamicActivity extends MyBaseActivity {

    @BindView(R.id.anewdynamic_fh)
    ImageView anewdynamicFh;
    @BindView(R.id.anewdynamic_rec)
    RecyclerView anewdynamicRec;
    @BindView(R.id.anewdynamic_smartrefresh)
    SmartRefreshLayout anewdynamicSmartrefresh;
    /**
     * Page number for the next request: it starts at 1, refresh sets it back to 1 and each
     * load-more adds one before zong runs, so zong reads the page just chosen.
     */
    private int pages = 1;
    private RecyclerView.LayoutManager layoutManager;
    private ANewDynamicAdapter aNewDynamicAdapter;
    /**
     * The stored user id split on ':'; element 1 is parsed as the current user's numeric id when
     * an avatar is tapped.
     */
    private String[] split1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anew_dynamic);
        ButterKnife.bind(this);

        String userId = SPUtils.getUserId(ANewDynamicActivity.this);
        // Example: a stored id of "u:42" gives split1 = ["u", "42"], and onTouXinag later compares
        // 42 with the tapped item's user id. The stored id needs at least one ':' for element 1 to
        // exist.
        split1 = userId.split(":");
        aNewDynamicAdapter = new ANewDynamicAdapter(ANewDynamicActivity.this);
        layoutManager = new LinearLayoutManager(this);
        // The first page is requested before the adapter is attached. The reply is delivered on
        // the main thread only after onCreate returns, so by then the adapter is in place.
        zong();
        anewdynamicRec.setLayoutManager(layoutManager);
        anewdynamicRec.setAdapter(aNewDynamicAdapter);
        aNewDynamicAdapter.setOnItemClickListener(new ANewDynamicAdapter.OnItemClickListener() {
            // Tapping an item, like tapping its comment button below, opens DynamicAetailsActivity
            // with the post id as "xqid" and its author's id as "userid"; integer is the index
            // into listdetail.
            @Override
            public void onItemClick(View view, int integer, List<HomeTrendsBean.DataBean> listdetail) {
                Intent intent = new Intent(ANewDynamicActivity.this, DynamicAetailsActivity.class);
                intent.putExtra("xqid", listdetail.get(integer).getId());
                intent.putExtra("userid", listdetail.get(integer).getUserId());
                startActivity(intent);
            }

            @Override
            public void onTouXinag(View view, int integer, List<HomeTrendsBean.DataBean> listdetail) {
                int userId1 = listdetail.get(integer).getUserId();
                Intent intent = new Intent(ANewDynamicActivity.this, PersonalDetailsActivity.class);
                intent.putExtra("userid", listdetail.get(integer).getUserId());
                // Tapping one's own avatar only shows a toast; an avatar of any other author opens
                // PersonalDetailsActivity with that user's id.
                if (Integer.valueOf(split1[1]) == userId1) {
                    Toast.makeText(ANewDynamicActivity.this, "您点击了自己！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void onDianZan(View view, int integer, List<HomeTrendsBean.DataBean> listdetail) {

            }

            @Override
            public void onPingLun(View view, int integer, List<HomeTrendsBean.DataBean> listdetail) {
                Intent intent = new Intent(ANewDynamicActivity.this, DynamicAetailsActivity.class);
                intent.putExtra("xqid", listdetail.get(integer).getId());
                intent.putExtra("userid", listdetail.get(integer).getUserId());
                startActivity(intent);
            }

            @Override
            public void onImagesOnClicke(List<String> list, int position) {
                // The pop-up helper is set up in this order: create the window, set its animation,
                // turn on dismiss-on-tap (called on the class, not the instance), and last give it
                // the image list and the position to start from.
                PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(ANewDynamicActivity.this);
                instance.creatPopWindow();
                instance.setPopAnim();
                PopWindowPagerUtils.setPopOnclickeDismiss(true);
                instance.setAdapter(list, position);
            }


        });

        anewdynamicSmartrefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        anewdynamicSmartrefresh.setRefreshHeader(new ClassicsHeader(this));
        anewdynamicSmartrefresh.setRefreshFooter(new ClassicsFooter(this));
        anewdynamicSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh runs as soon as the request is started, so the header closes
                // without waiting for the reply; the list changes later, when onNext runs.
                pages = 1;
                zong();
                anewdynamicSmartrefresh.finishRefresh();
            }
        });

        anewdynamicSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pages moves on before the request starts, and finishLoadMore, like finishRefresh
                // above, does not wait for the reply.
                pages += 1;
                zong();
                anewdynamicSmartrefresh.finishLoadMore();
            }
        });



    }

    /**
     * 加载动态列表，pages 为当前页
     */
    public void zong() {
        // Copied into a final local so the observer, which runs only once the reply arrives, uses
        // the page this request was made for.
        final int requestedPage = pages;
        // The request sends contentType 0 and the captured page; it runs on the io scheduler and
        // its result is observed on the main thread, where the adapter can be changed.
        DataService.getService(this, false)
                .getdynamiccondition(CommunUtils.buildHashMap(new String[]{"contentType", "page"}, new Integer[]{0, requestedPage}))
                .flatMap(new Function<HomeTrendsBean, ObservableSource<List<HomeTrendsBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeTrendsBean.DataBean>> apply(HomeTrendsBean homeTrendsBean) throws Exception {
                        // Only a reply with state 0 and non-null data reaches onNext; any other
                        // reply becomes an error carrying the server's state and message, and
                        // onError leaves the list as it is.
                        if (homeTrendsBean.getState() == 0 && homeTrendsBean.getData() != null) {
                            return Observable.just(homeTrendsBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(homeTrendsBean.getState(), homeTrendsBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeTrendsBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<HomeTrendsBean.DataBean> data) {
                        setDynamicAetail(data, requestedPage);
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
     * Page 1 replaces the adapter's list; any later page is handed to setRefresh. The check reads
     * the page the reply was requested for, so a refresh during a pending load-more does not
     * change which path runs.
     */
    private void setDynamicAetail(List<HomeTrendsBean.DataBean> data, int page) {
        if (page == 1) {
            aNewDynamicAdapter.setListData(data);
        } else {
            aNewDynamicAdapter.setRefresh(data);
        }
    }


    /**
     * The back image closes the screen.
     */
    @OnClick(R.id.anewdynamic_fh)
    public void onViewClicked() {
        finish();
    }
}
