/*
 * Search page with three tabs: activities, shops and guides. search reads the trimmed keyword and
 * the selected tab. Tab 0 calls the activity search API and fills the RecyclerView. Tabs 1 and 2
 * hide the list and place a new HomeSearchMassageFragment for that type and keyword in the
 * home_search_fl container. Switching tabs re-runs the search when a keyword is present. The page
 * is registered with EventBus from onCreate to onDestroy only to consume the sticky city id.
 */
package com.example.gaowen38.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeSearchBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.ui.adapter.SeachActivityAdpter;
import com.example.gaowen38.ui.fragment.HomeSearchMassageFragment;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.view.activity.DetailOfTheActivityActivity;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页搜索：活动（activitySearch）、店铺（findShop）、攻略（findEssay）三类，
 * 店铺和攻略结果在HomeSearchMassageFragment中
 */
public class HomeSearchActivity extends MyBaseActivity implements View.OnClickListener {

    private EditText editText;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    /**
     * Shared adapter whose list is replaced on each activity search.
     */
    private SeachActivityAdpter seachActivityAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        editText = findViewById(R.id.home_search_edit);
        tabLayout = findViewById(R.id.home_search_tab);
        recyclerView = findViewById(R.id.home_search_recycler);
        // Tab order matters: search maps positions 0, 1 and 2 to activities, shops and guides. The
        // first tab added is selected automatically.
        tabLayout.addTab(tabLayout.newTab().setText("活动"));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.dianpu)));
        tabLayout.addTab(tabLayout.newTab().setText("攻略"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // An empty keyword does not trigger a search on tab change, so switching tabs
                // never shows the enter-a-keyword toast.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    search();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        seachActivityAdpter = new SeachActivityAdpter();
        // A tapped row opens DetailOfTheActivityActivity with the activity id stored under the
        // acitvity_id string key.
        seachActivityAdpter.setOnItemClick(new SeachActivityAdpter.OnItemClicke() {
            @Override
            public void onClicke(int id) {
                Intent intent = new Intent(HomeSearchActivity.this, DetailOfTheActivityActivity.class);
                intent.putExtra(getString(R.string.acitvity_id), id);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(seachActivityAdpter);
        findViewById(R.id.home_search_fanhui).setOnClickListener(this);
        findViewById(R.id.home_search_sousuo).setOnClickListener(this);
        // Registering delivers any pending sticky Integer to onCityEvent straight away.
        EventBus.getDefault().register(this);
    }

    /**
     * 首页粘性发出的城市id（未选城市时为0），搜索接口不按城市查询，收到即移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCityEvent(Integer cityId) {
        // Removing the event stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(cityId);
    }

    @Override
    public void onClick(View v) {
        // Only the back and search views use this listener, so any other click is the search
        // button.
        if (v.getId() == R.id.home_search_fanhui) {
            finish();
        } else {
            search();
        }
    }

    private void search() {
        // Trimming makes whitespace-only input count as empty.
        String key = editText.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            CommunUtils.toast("请输入搜索内容");
            return;
        }
        int position = tabLayout.getSelectedTabPosition();
        // The list and the fragment container are shown one at a time, never together.
        recyclerView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.home_search_fl).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position == 0) {
            searchActivity(key);
        } else {
            // Position 1 uses the dianpu string, the same text as its tab; position 2 uses 攻略.
            String type = position == 1 ? getString(R.string.dianpu) : "攻略";
            // replace discards the previous result fragment, so each search starts from a fresh
            // fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.home_search_fl, HomeSearchMassageFragment.newInstance(type, key)).commit();
        }
    }

    private void searchActivity(String key) {
        DataService.getService(this, false).remoteSeachActivityData(key)
                .flatMap(new Function<HomeSearchBean, ObservableSource<List<HomeSearchBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeSearchBean.DataBean>> apply(HomeSearchBean homeSearchBean) throws Exception {
                        // Only state 0 with non-null data counts as success. Anything else becomes
                        // an error carrying the server's state and message.
                        if (homeSearchBean.getState() == 0 && homeSearchBean.getData() != null) {
                            return Observable.just(homeSearchBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(homeSearchBean.getState(), homeSearchBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeSearchBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HomeSearchBean.DataBean> value) {
                        // The adapter's list is replaced outright. An empty result therefore
                        // clears the earlier rows and also shows the nothing-found toast.
                        seachActivityAdpter.setDataBeans(value);
                        seachActivityAdpter.notifyDataSetChanged();
                        if (value.isEmpty()) {
                            CommunUtils.toast("没有找到相关活动");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and non-success server states both end here and are shown
                        // as a toast with their message.
                        CommunUtils.toast("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed page no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
