/*
 * City picker: loads the city list from DataService, shows it in a RecyclerView and, when a row is
 * tapped, posts the chosen DataBean on the default EventBus and closes. The Rx chain turns a
 * non-zero state or missing data into an error shown as a toast. onDestroy cancels the request,
 * unbinds the views and unregisters from EventBus.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.view.adapter.SelectCityRecyclerAdpter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 选择城市界面
* */
public class SelectCityActivity extends MyBaseActivity {
    @BindView(R.id.select_city_recycler)
    RecyclerView selectCityRecycler;
    /**
     * The Unbinder from ButterKnife.bind, released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Handle for the city request, captured in onSubscribe so onDestroy can cancel it.
     */
    private Disposable disposable;

    private SelectCityRecyclerAdpter selectCityRecyclerAdpter;
    private ArrayList<CitysBean.DataBean> objects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // EventBus rejects registering an object with no @Subscribe method, which is what the
        // empty eventBusData below satisfies.
        EventBus.getDefault().register(this);
        bind = ButterKnife.bind(this);
        initData();
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusData(String str) {

    }

    private void initData() {
        //初始化网络请求
        DataService.getService(this, false).remotCitys()
                .flatMap(new Function<CitysBean, ObservableSource<List<CitysBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<CitysBean.DataBean>> apply(CitysBean citysBean) throws Exception {
                        // State 0 with non-null data emits that list once. For example, state 2
                        // instead becomes an error built from the state and server message, so
                        // onNext is skipped and onError runs.
                        if (citysBean.getState() == 0 && citysBean.getData() != null) {
                            return Observable.just(citysBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(citysBean.getState(),citysBean.getMessage()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<List<CitysBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;

                    }

                    @Override
                    public void onNext(List<CitysBean.DataBean> map){
                       setData(map);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's toString is shown as a toast; the list stays empty.
                        CommunUtils.toast(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Copies the cities into a new list and builds a new adapter and layout manager on each call,
     * replacing whatever the RecyclerView showed.
     */
    public void setData(List<CitysBean.DataBean> map) {
        objects = new ArrayList<>();
        objects.addAll(map);
        //创建适配器
        selectCityRecyclerAdpter = new SelectCityRecyclerAdpter();
        selectCityRecyclerAdpter.setList(objects);
        //设置数据
        selectCityRecycler.setLayoutManager(new LinearLayoutManager(this));
        selectCityRecycler.setAdapter(selectCityRecyclerAdpter);

        //设置条目点击事件
        selectCityRecyclerAdpter.setOnItemClicke(new SelectCityRecyclerAdpter.MyOnItemClicke() {
            @Override
            public void itemClicke(CitysBean.DataBean dataBean) {

                //发送eventBus
                EventBus.getDefault().post(dataBean);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null if the subscription never reached onSubscribe.
        if (disposable != null) {
            disposable.dispose();
        }
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }

}
