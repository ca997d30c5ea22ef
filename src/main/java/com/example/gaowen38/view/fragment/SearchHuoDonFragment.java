/*
 * Lets the user type a keyword, asks the server for matching activities and lists them, and a
 * tapped row opens that activity's detail screen. onCreateView builds the list and adapter once
 * and wires the search button. search runs the request off the main thread and turns a reply with
 * a non-zero state or no data into an error. It then passes the list to the same adapter on the
 * main thread and redraws every row.
 */
package com.example.gaowen38.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeSearchBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.ui.adapter.SeachActivityAdpter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.view.activity.DetailOfTheActivityActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * SearchTwoActivity的"活动"页：按关键词搜索活动（selectActivityIndex），点击进入活动详情
 */
public class SearchHuoDonFragment extends Fragment {

    private EditText editText;
    /**
     * Shared by the click handler set up in onCreateView and by search's callbacks, so results
     * land in the list this view shows.
     */
    private SeachActivityAdpter seachActivityAdpter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_huodon, container, false);
        editText = view.findViewById(R.id.search_huodon_edit);
        RecyclerView recyclerView = view.findViewById(R.id.search_huodon_recycler);
        seachActivityAdpter = new SeachActivityAdpter();
        seachActivityAdpter.setOnItemClick(new SeachActivityAdpter.OnItemClicke() {
            @Override
            public void onClicke(int id) {
                Intent intent = new Intent(getActivity(), DetailOfTheActivityActivity.class);
                // The id travels under a key read from a string resource, so the detail screen
                // must read it with that same resource string.
                intent.putExtra(getString(R.string.acitvity_id), id);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(seachActivityAdpter);
        view.findViewById(R.id.search_huodon_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a key made only of spaces counts as empty and never reaches
                // the server.
                String key = editText.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    CommunUtils.toast("请输入搜索内容");
                } else {
                    search(key);
                }
            }
        });
        return view;
    }

    private void search(String key) {
        // The request and its cancellation run on the IO scheduler, while results come back on the
        // main thread because onNext touches the adapter and shows toasts.
        DataService.getService(getContext(), false).ramoteSearchActivity(key)
                .flatMap(new Function<HomeSearchBean, ObservableSource<List<HomeSearchBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeSearchBean.DataBean>> apply(HomeSearchBean homeSearchBean) throws Exception {
                        // Only state 0 with a non-null data list counts as success. State 0 with
                        // null data also becomes an error built from the reply's state and
                        // message, which onError then toasts.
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
                        // The adapter is refreshed even for an empty reply, so the list is redrawn
                        // before the no-match toast.
                        seachActivityAdpter.setDataBeans(value);
                        seachActivityAdpter.notifyDataSetChanged();
                        if (value.isEmpty()) {
                            CommunUtils.toast("没有找到相关活动");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The concatenation turns a null message into the text null instead of
                        // passing null to the toast.
                        CommunUtils.toast("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
