/*
 * Shows the search results for one keyword as a list. newInstance stores the type and the keyword
 * as arguments, and onViewCreated reads them back, picks one of two DataService requests, and
 * turns the response into either its data list or an error. The result arrives on the main thread,
 * where it fills the RecyclerView with an adapter whose item clicks open one of two activities.
 * The views bound in onCreateView are released in onDestroyView, so the result handler has to cope
 * with the list being gone.
 */
package com.example.gaowen38.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeSearchBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.ui.adapter.HomeSearchMassegeFragmentRacyclerViewAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.view.activity.BusinessDetailsActivity;
import com.example.gaowen38.view.activity.BusinessDistrictH5Activity;
import com.example.gaowen38.view.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 首页搜索的店铺（type=R.string.dianpu，findShop）或攻略（其他type，findEssay）结果
 */
public class HomeSearchMassageFragment extends BaseFragment {

    /**
     * The list is bound by ButterKnife.bind in onCreateView and can be used from onViewCreated
     * until onDestroyView.
     */
    @BindView(R.id.home_search_massge_fragment_recycler_view)
    RecyclerView homeSearchMassgeFragmentRecyclerView;
    private Unbinder unbinder;

    /**
     * Arguments survive when the system recreates the fragment, which constructor parameters would
     * not. The type decides which request onViewCreated sends.
     */
    public static HomeSearchMassageFragment newInstance(String type, String keyword) {
        HomeSearchMassageFragment fragment = new HomeSearchMassageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_search_massage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeSearchMassgeFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment must be made through newInstance, because otherwise getArguments() is null
        // and this line throws.
        final String type = getArguments().getString("type");
        String keyword = getArguments().getString("keyword");
        DataService service = DataService.getService(getContext(), false);
        // Only a type equal to the text of R.string.dianpu uses ramoteSearchVideo. Any other type,
        // null included, uses ramoteSearchPepole.
        Observable<HomeSearchBean> observable = getString(R.string.dianpu).equals(type) ? service.ramoteSearchVideo(keyword) : service.ramoteSearchPepole(keyword);
        // The response becomes either a list or an error, so one Observer handles both. A state of
        // 0 with non-null data passes the list on. A nonzero state, or a state of 0 with null
        // data, becomes an error built from the state and the message, which ends in onError.
        observable.flatMap(new Function<HomeSearchBean, ObservableSource<List<HomeSearchBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeSearchBean.DataBean>> apply(HomeSearchBean homeSearchBean) throws Exception {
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
                        // The response can arrive after onDestroyView has unbound the view, which
                        // leaves this field null. In that case the result is dropped.
                        if (homeSearchMassgeFragmentRecyclerView == null) {
                            return;
                        }
                        // An empty list shows a toast and still gets its empty adapter below.
                        if (value.isEmpty()) {
                            CommunUtils.toast("没有找到相关内容");
                        }
                        // Here type is the String argument. The int type in onClicke below hides
                        // it and is the kind the adapter reports for the clicked item.
                        HomeSearchMassegeFragmentRacyclerViewAdapter adapter = new HomeSearchMassegeFragmentRacyclerViewAdapter(value, type);
                        adapter.setItemOnClicke(new HomeSearchMassegeFragmentRacyclerViewAdapter.ItemOnClicke() {
                            @Override
                            public void onClicke(int id, String path, int type) {
                                Intent intent;
                                // A shop item opens BusinessDetailsActivity with its id under
                                // "shopId". Any other item opens BusinessDistrictH5Activity with
                                // its path under "shangquanh5", and in that case the id is unused.
                                if (type == HomeSearchMassegeFragmentRacyclerViewAdapter.SHOPE_TYPE) {
                                    intent = new Intent(getActivity(), BusinessDetailsActivity.class);
                                    intent.putExtra("shopId", id);
                                } else {
                                    intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
                                    intent.putExtra("shangquanh5", path);
                                }
                                startActivity(intent);
                            }
                        });
                        homeSearchMassgeFragmentRecyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prefixing "" makes a null message show as "null" rather than failing.
                        CommunUtils.toast("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound list field, which is what the null check in onNext relies on.
        unbinder.unbind();
    }
}
