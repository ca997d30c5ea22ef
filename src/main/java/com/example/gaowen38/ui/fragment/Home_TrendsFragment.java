/*
 * Shows the overall feed of dynamic posts and sends taps on them to detail or profile screens.
 * Once the activity is created it requests the feed, builds the adapter around data_trends and
 * installs click handlers. onResume requests the feed again, so each return to the fragment
 * reloads page 1. A success response replaces the list contents on the main thread, and a failed
 * one leaves the list as it was. Click handlers index data_trends by the position they receive.
 */
package com.example.gaowen38.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.ui.adapter.TrendsRecyclerAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Home_TrendsFragment extends Fragment {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;


    private TrendsRecyclerAdapter trendsRecyclerAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Page number sent with the request; nothing shown changes it from 1.
     */
    private int pages = 1;
    /**
     * This list object is given to the adapter's constructor, and later loads refill it in place
     * with clear and addAll rather than assigning a new list.
     */
    private List<HomeTrendsBean.DataBean> data_trends;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home__trends, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //动态
        zong();
        // The zong request above runs before this list exists, but its result is delivered on the
        // main thread after this method returns, so setDynamicAetail finds the list and adapter
        // ready.
        data_trends = new ArrayList<>();
        trendsRecyclerAdapter = new TrendsRecyclerAdapter(getActivity(), data_trends);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(trendsRecyclerAdapter);
        //动态点击事件
        trendsRecyclerAdapter.setOnItemClickListener(new TrendsRecyclerAdapter.OnItemClickListener( ) {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), DynamicAetailsActivity.class);
                // The detail screen receives the post id under "xqid" and its author's id under
                // "userid".
                intent.putExtra("xqid", data_trends.get(position).getId());
                intent.putExtra("userid", data_trends.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onDianZan(View view, int position) {

            }

            @Override
            public void onPingLun(View view, int position) {
                // Tapping the comment control opens the same detail screen with the same extras as
                // tapping the item.
                Intent intent = new Intent(getActivity(), DynamicAetailsActivity.class);
                intent.putExtra("xqid", data_trends.get(position).getId());
                intent.putExtra("userid", data_trends.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onTouXinag(View view, int position) {

                // Tapping the avatar opens the author's personal page and passes only the author
                // id.
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("userid",data_trends.get(position).getUserId());
                startActivity(intent);
            }


        });
    }

    //总动态信息得到
    public void zong() {
        DataService service = DataService.getService(getContext(), false);
        // contentType 0 and the current page are sent as Integer values, so the map is typed
        // Map<String, Integer>.
        Map<String, Integer> map = CommunUtils.buildHashMap(new String[]{"contentType", "page"}, new Integer[]{0, pages});
        service.getdynamiccondition(map)
                .flatMap(new Function<HomeTrendsBean, ObservableSource<List<HomeTrendsBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeTrendsBean.DataBean>> apply(HomeTrendsBean homeTrendsBean) throws Exception {
                        // State 0 with a non-null list is the only success case. Anything else
                        // becomes an error built from the server state and message, and onError
                        // ignores it.
                        if (homeTrendsBean.getState() == 0 && homeTrendsBean.getData() != null) {//成功
                            return Observable.just(homeTrendsBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(homeTrendsBean.getState(), homeTrendsBean.getMessage()));

                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeTrendsBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HomeTrendsBean.DataBean> dataBeans) {
                        setDynamicAetail(dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void setDynamicAetail(List<HomeTrendsBean.DataBean> dataBean) {

        if (dataBean != null) {

            // Clearing first makes repeated loads, such as the one in onActivityCreated followed
            // by the one in onResume, replace the list instead of doubling it.
            data_trends.clear();
            data_trends.addAll(dataBean);
            trendsRecyclerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the feed on every resume, including the first one right after onActivityCreated.
        zong();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
