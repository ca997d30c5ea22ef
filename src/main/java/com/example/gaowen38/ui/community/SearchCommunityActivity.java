/*
 * Searches groups by name. A tap on search sends the trimmed text and the stored token as a map
 * through an RxJava chain, and the returned list replaces the adapter's rows. A tap on a row opens
 * SocietyDetailsPageActivity with that row's id. A non-zero state or missing data becomes an
 * error, which is toasted and can show the token-failure dialog.
 */
package com.example.gaowen38.ui.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.SearchCommunityBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.SearchCommunityRecyclerViewAdpter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索社团（selectCommunityIndex），点击进入社团详情
 */
public class SearchCommunityActivity extends MyBaseActivity implements View.OnClickListener {

    private EditText editText;
    /**
     * Starts with an empty list and holds the results of the latest search.
     */
    private SearchCommunityRecyclerViewAdpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_community);
        editText = findViewById(R.id.search_community_edit);
        RecyclerView recyclerView = findViewById(R.id.search_community_recycler);
        adpter = new SearchCommunityRecyclerViewAdpter(new ArrayList<SearchCommunityBean.DataBean>());
        adpter.setOnClicke(new SearchCommunityRecyclerViewAdpter.OnClicke() {
            @Override
            public void setOnClicke(int id) {
                // The id is passed as text under the key "id" in the map given to startIntents.
                CommunUtils.startIntents(SearchCommunityActivity.this, SocietyDetailsPageActivity.class,
                        CommunUtils.buildHashMap(new String[]{"id"}, new String[]{String.valueOf(id)}));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adpter);
        findViewById(R.id.search_community_fanhui).setOnClickListener(this);
        findViewById(R.id.search_community_sousuo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every view other than the back button is treated as the search button.
        if (v.getId() == R.id.search_community_fanhui) {
            finish();
            return;
        }
        String key = editText.getText().toString().trim();
        String[] tokens = SPUtils.getTokens(this);
        // An empty query is rejected first. When fewer than two token entries are stored, the
        // search is skipped silently.
        if (TextUtils.isEmpty(key)) {
            CommunUtils.toast("请输入社团名称");
        } else if (tokens.length > 1) {
            // The server expects the keys "token" and "selectContent"; tokens[1] is the token that
            // is sent.
            searchCommunity(CommunUtils.buildHashMap(new String[]{"token", "selectContent"}, new String[]{tokens[1], key}));
        }
    }

    private void searchCommunity(HashMap<String, String> map) {
        DataService.getService(this, false).ramoteSearchCommunity(map)
                .flatMap(new Function<SearchCommunityBean, ObservableSource<List<SearchCommunityBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<SearchCommunityBean.DataBean>> apply(SearchCommunityBean bean) throws Exception {
                        // Success needs both state 0 and non-null data. A state of 0 with null
                        // data still becomes an error, with the server's code and message.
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
                .subscribe(new Observer<List<SearchCommunityBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SearchCommunityBean.DataBean> value) {
                        // The new results fully replace the old ones, so an empty result clears
                        // the list before the notice is shown.
                        adpter.setBeans(value);
                        adpter.notifyDataSetChanged();
                        if (value.isEmpty()) {
                            CommunUtils.toast("没有找到相关社团");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        Toast.makeText(SearchCommunityActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                        // A token failure is detected only by the substrings "token", "Token" or
                        // "失效" in the error message.
                        if (!TextUtils.isEmpty(msg) && (msg.indexOf("token") != -1 || msg.indexOf("Token") != -1 || msg.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(SearchCommunityActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
