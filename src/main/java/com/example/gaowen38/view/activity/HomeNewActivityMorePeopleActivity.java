/*
 * Lists the people of one event in a five-column staggered grid. The event id comes from the
 * "actid" intent extra and is sent to DataService.huodonggengduoren. On success the returned list
 * replaces the contents of dataBeans, the list the adapter shares, and the adapter is told to
 * redraw. Tapping a person opens PersonalDetailsActivity with that user's id, unless the id
 * matches the current user's, which shows a toast instead. The current user's id is the part of
 * the stored user id after its first colon, kept in split1.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HuoDongGengDuoRenBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.HomeNewActivityMorePeopleRenGengDuoAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeNewActivityMorePeopleActivity extends MyBaseActivity {

    private int page = 0;
    private HomeNewActivityMorePeopleRenGengDuoAdapter homeNewActivityMorePeopleRenGengDuoAdapter;
    /**
     * Created once in onCreate and handed to the adapter. Later results are copied into this list
     * rather than replacing it, so the adapter keeps seeing the same list object.
     */
    private List<HuoDongGengDuoRenBean.DataBean> dataBeans;
    private String[] tokens;
    /**
     * The stored user id split on ":". Index 1 is compared with tapped ids, so a stored "7:42"
     * gives 42.
     */
    private String[] split1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new_more_people);
        String userId = SPUtils.getUserId(this);
        split1 = userId.split(":");
        Intent intent = getIntent();
        // -1 is used when the extra is absent, and it is sent to the server as is.
        int actid = intent.getIntExtra("actid", -1);
        //获取控件
        ImageView morePeopleActivity = findViewById(R.id.homenewactivitymorepeopleactivity_fh);
        RecyclerView recyclerView = findViewById(R.id.homenewactivitymorepeopleactivity_rec);
        //返回
        morePeopleActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //集合
        dataBeans = new ArrayList<>();
        tokens = SPUtils.getTokens(this);
        //网络请求
        DataService.getService(this, false).huodonggengduoren(actid)
                .flatMap(new Function<HuoDongGengDuoRenBean, ObservableSource<List<HuoDongGengDuoRenBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HuoDongGengDuoRenBean.DataBean>> apply(HuoDongGengDuoRenBean huoDongGengDuoRenBean) throws Exception {
                        // State 0 passes the data list on. Any other state becomes an error
                        // carrying the server's state and message, and onError shows its
                        // toString() in a toast.
                        if (huoDongGengDuoRenBean.getState() == 0 && huoDongGengDuoRenBean != null) {
                            return Observable.just(huoDongGengDuoRenBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage
                                    (huoDongGengDuoRenBean.getState(), huoDongGengDuoRenBean.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HuoDongGengDuoRenBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HuoDongGengDuoRenBean.DataBean> dataBeans) {
                        setramoteHomeOffocialActivity(dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommunUtils.toast(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        //设置reciderviesw
        StaggeredGridLayoutManager staggeredGridLayoutLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutLayoutManager);
        //设置适配器
        homeNewActivityMorePeopleRenGengDuoAdapter = new HomeNewActivityMorePeopleRenGengDuoAdapter(this, dataBeans);
        recyclerView.setAdapter(homeNewActivityMorePeopleRenGengDuoAdapter);

        //点击事件
        homeNewActivityMorePeopleRenGengDuoAdapter.setOnItemClickListener(new HomeNewActivityMorePeopleRenGengDuoAdapter.OnItemClickListener() {
            @Override
            public void onItemTongXiang(View view, int position) {
                // position indexes the field list, which holds the latest server result after the
                // copy.
                int userId1 = dataBeans.get(position).getUserId();
                Intent intent = new Intent(HomeNewActivityMorePeopleActivity.this, PersonalDetailsActivity.class);
                intent.putExtra("userid", userId1);
                // Integer.valueOf parses split1[1], and comparing it with the int unboxes it, so
                // the ids compare as numbers. A stored "7:42" and a tapped id of 42 show the toast
                // instead of opening details.
                Integer integer = Integer.valueOf(split1[1]);
                if(integer==userId1){
                    Toast.makeText(HomeNewActivityMorePeopleActivity.this, "您点击了自己！", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * A null list leaves the current contents and the display as they are. Otherwise the field
     * list is cleared and refilled in place, so an empty result clears the grid.
     */
    private void setramoteHomeOffocialActivity(List<HuoDongGengDuoRenBean.DataBean> dataBeans1) {
        if (dataBeans1 != null) {
            dataBeans.clear();
            dataBeans.addAll(dataBeans1);
            homeNewActivityMorePeopleRenGengDuoAdapter.notifyDataSetChanged();
        }
    }
}
