/*
 * Lists praise notifications in a RecyclerView, paged through a SmartRefreshLayout. onCreate reads
 * the token, sets up the list and the refresh header and footer, installs the refresh and
 * load-more listeners, then loads page 1. Each load requests one page from DataService and turns a
 * null response or a non-zero state into an error. On the main thread it then replaces the list
 * (refresh) or appends to it (load more), with PAGE and isRefreshAndLoad deciding which. Item
 * clicks open either the praised content or the profile of the user who gave the praise.
 */
package com.example.gaowen38.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.gaowen38.data.bean.PraiseBeanEvent;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.my.adapter.PraiseAdapter;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 点赞的一个页面
 */
public class PraiseActivity extends MyBaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.rv_praise_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_praise_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Stays empty when fewer than two token entries are stored, and is sent as is in that case.
     */
    private String token = "";
    /**
     * Page number of the latest request, starting at 1. Load more increments it before requesting,
     * and it is stepped back when that page fails or comes back empty.
     */
    private int PAGE = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load more. It decides whether a
     * page replaces dataList or is appended to it.
     */
    private boolean isRefreshAndLoad = true;
    /**
     * Set when a load-more page comes back with no rows; cleared by a refresh and by any non-empty
     * page.
     */
    private boolean isLoadDataFinish = false;
    private PraiseAdapter adapter;
    /**
     * The list passed to the adapter. A refresh swaps in the response's own list object, and later
     * pages are appended to that object.
     */
    private List<PraiseBeanEvent.DataBean> dataList = new ArrayList<>();

    private static final String TAG = "PraiseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        ButterKnife.bind(this);
        initParams();
        initView();
        initViewListener();
        initData();
    }

    private void initParams() {
        String[] tokens = SPUtils.getTokens(this);
        if (tokens != null && tokens.length > 1) {
            token = tokens[1];
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    private void initViewListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 2, a load more asks for page 3. If that request fails or
                // returns nothing, PAGE goes back to 2, so the next load more asks for page 3
                // again.
                PAGE++;
                isRefreshAndLoad = false;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and clears the end-of-data flag.
                PAGE = 1;
                isRefreshAndLoad = true;
                isLoadDataFinish = false;
                initData();
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    private void initData() {
        // Requests the current PAGE with the token. The work runs on an io thread, and results are
        // delivered on the main thread, where the views can be updated.
        DataService.getService(this, false)
                .getPraiseData(token, String.valueOf(PAGE))
                .flatMap(new Function<PraiseBeanEvent, ObservableSource<PraiseBeanEvent>>() {
                    @Override
                    public ObservableSource<PraiseBeanEvent> apply(PraiseBeanEvent praiseBeanEvent) throws Exception {
                        // A null body becomes server error code 1 with an empty message. Any state
                        // other than 0 becomes an error carrying the server's state and message.
                        // As a result, onNext only ever receives responses with state 0.
                        if (praiseBeanEvent == null) {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(1, ""));
                        } else {
                            int status = praiseBeanEvent.getState();
                            if (status != 0) {
                                String errorMsg = praiseBeanEvent.getMessage();
                                return Observable.error(ExceptionManager.buildServerErrorMessage(status, errorMsg));
                            } else {
                                return Observable.just(praiseBeanEvent);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PraiseBeanEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseBeanEvent event) {
                        setPraiseData(event);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        // An error message containing "token", "Token" or "失效" is treated as a
                        // login failure: the message is shown as a toast and the token-failure
                        // dialog opens.
                        if (!TextUtils.isEmpty(msg) && (msg.indexOf("token") != -1 || msg.indexOf("Token") != -1 || msg.indexOf("失效") != -1)) {
                            Toast.makeText(PraiseActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            App.getDialogManager().showTokenFailure(PraiseActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);

                        }
                        // Only a failed load more steps PAGE back; a failed refresh stays on page
                        // 1.
                        if (!isRefreshAndLoad && PAGE > 1) {
                            PAGE--;
                        }
                        // Both indicators are finished because either a refresh or a load more may
                        // be running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setPraiseData(PraiseBeanEvent event) {
        // No rows: on a refresh, the list and the adapter are emptied. On a load more, it means
        // there are no further pages, so PAGE steps back and the end-of-data flag is set.
        if (event == null || event.getData() == null || event.getData().size() == 0) {
            if (isRefreshAndLoad) {
                dataList.clear();
                if (null != adapter) {
                    adapter.setData(null);
                }
            } else {
                if (PAGE > 1) {
                    PAGE--;
                    isLoadDataFinish = true;
                }
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        } else {
            isLoadDataFinish = false;
        }
        // On a refresh the old list is emptied and replaced by the response's list. On a load more
        // the new rows are appended after the earlier pages.
        if (isRefreshAndLoad) {
            dataList.clear();
            dataList = event.getData();
        } else {
            dataList.addAll(event.getData());
        }
        setDataAdapter();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    private void setDataAdapter() {
        // The adapter is created and attached only once. Later calls still pass dataList again,
        // which matters after a refresh because dataList then refers to a new list object.
        if (adapter == null) {
            adapter = new PraiseAdapter(this, new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClickListener(Bundle bundle) {
                    if (bundle == null) {
                        return;
                    }
                    // The adapter puts the clicked item under "bundle_data" and the click type
                    // under "bundle_praise_click_type".
                    PraiseBeanEvent.DataBean data = (PraiseBeanEvent.DataBean) bundle.getSerializable("bundle_data");
                    int clickType = bundle.getInt("bundle_praise_click_type");
                    if (clickType == 5901) {//点击内容跳转到内容详情页面
                        // The detail page receives the item's typeId as "xqid" together with its
                        // userId. Nothing opens when the item is missing.
                        Intent intent = new Intent(PraiseActivity.this, DynamicAetailsActivity.class);
                        if (data != null) {
                            intent.putExtra("xqid", data.getTypeId());
                            intent.putExtra("userid", data.getUserId());
                            startActivity(intent);
                        }
                    } else if (clickType == 5902) {//点击头像或则名称跳转到详情页面
                        if (data == null) {
                            return;
                        }
                        Intent intent = new Intent(PraiseActivity.this, PersonalDetailsActivity.class);
                        if (data != null) {
                            // The item's userId, as a string, is compared with the second stored
                            // user id. A match means the user clicked their own entry, so a toast
                            // is shown and no profile opens.
                            String[] ids = SPUtils.getUserIds(PraiseActivity.this);
                            if (String.valueOf(data.getUserId()).equals(ids[1])) {
                                Toast.makeText(PraiseActivity.this, "您点击了自己！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            intent.putExtra("userid", data.getUserId());
                            startActivity(intent);
                        }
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
