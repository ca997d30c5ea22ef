/*
 * Shows one post at a time from a paged remote feed, with its author's avatar, nickname, text and
 * picture. The user can step to the next post, open the author's profile or open the post's detail
 * screen. intData fetches the current page on an IO thread, keeps only a valid data item and
 * passes it to sethomenewdynamiccondition on the main thread, which stores the post and author ids
 * and fills the views. Each subscription goes into a CompositeDisposable that is cleared in
 * onDestroyView. onClick reads page, userId and actId, the state it shares with the response
 * handler.
 */
package com.example.gaowen38.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeNewDynamicConditionBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

//动态页面
public class HomeNewDynamicConditionFragment extends Fragment implements View.OnClickListener {

    private TextView homenewdynamicconditionname;//用户昵称
    private TextView homenewdynamicconditionqianming;//动态内容
    private SimpleDraweeView homenewdynamicconditiontouxiang;//用户头像
    private ImageView homenewdynamicconditionbeijing;//动态背景图
    private ImageView homenewdynamicconditionnext;//刷新按钮
    private View inflate;
    /**
     * Stored user id split on ':'; element 1 is the id compared with userId when the avatar is
     * clicked.
     */
    private String[] userIdParts;
    /**
     * Author id of the post on screen; like actId it stays 0 until the first response is applied.
     */
    private int userId;

    private int actId;

    /**
     * 1-based page sent with each request; the next button increments it, and a response whose
     * total count is below it resets it to 1.
     */
    private int page=1;
    /**
     * Holds the active request subscriptions; clear disposes them but, unlike dispose, leaves the
     * container usable if the view is created again and intData runs anew.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.homenew_dynamiccondition_fragment, container, false);
        //控件
        homenewdynamicconditionnext = inflate.findViewById(R.id.homenew_dynamiccondition_next);
        homenewdynamicconditionbeijing = inflate.findViewById(R.id.homenew_dynamiccondition_beijing);
        homenewdynamicconditionname = inflate.findViewById(R.id.homenew_dynamiccondition_name);
        homenewdynamicconditiontouxiang = inflate.findViewById(R.id.homenew_dynamiccondition_touxiang);
        homenewdynamicconditionqianming = inflate.findViewById(R.id.homenew_dynamiccondition_qianming);
        //设置点击事件
        homenewdynamicconditionnext.setOnClickListener(this);
        homenewdynamicconditiontouxiang.setOnClickListener(this);
        homenewdynamicconditionbeijing.setOnClickListener(this);
        // Read during view creation, before any click handler can run.
        userIdParts  = SPUtils.getUserId(getActivity()).split(":");

        return inflate;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //调用获取网络数据的函数
        intData();
    }
    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down stops pending requests from delivering to views
        // that no longer exist.
        disposables.clear();
        super.onDestroyView();
    }
    //获取网络数据
    private void intData( ) {
        // The page goes into a one-entry map under the literal key page; the work runs on an IO
        // thread and results arrive on the main thread.
        DataService.getService(getActivity(),false).gethomenewdynamiccondition(CommunUtils.buildHashMap(new String[]{"page"},new Integer[]{page}))
        .flatMap(new Function<HomeNewDynamicConditionBean, ObservableSource<HomeNewDynamicConditionBean.DataBean>>() {
            @Override
            public ObservableSource<HomeNewDynamicConditionBean.DataBean> apply(HomeNewDynamicConditionBean homeNewDynamicVideoBean) throws Exception {
                // Success needs state 0, the exact expected message and non-null data; anything
                // else becomes an error built from the state and message, which onError then
                // shows.
                if (homeNewDynamicVideoBean.getState() == 0 && homeNewDynamicVideoBean.getMessage().equals("精选动态") && homeNewDynamicVideoBean.getData() != null) {
                    return Observable.just(homeNewDynamicVideoBean.getData());
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(homeNewDynamicVideoBean.getState(),homeNewDynamicVideoBean.getMessage()));
            }
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<HomeNewDynamicConditionBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering each subscription is what lets onDestroyView cancel it.
                disposables.add(d);
            }

            @Override
            public void onNext(HomeNewDynamicConditionBean.DataBean dataBean) {
                sethomenewdynamiccondition(dataBean);
            }

            @Override
            public void onError(Throwable e) {
                // The error text, whether built from the server state and message or coming from
                // the network layer, is shown as it is.
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void sethomenewdynamiccondition(HomeNewDynamicConditionBean.DataBean dataBean) {
        // Compared after the requested page's result arrives: if the response for page 6 reports
        // totCount 5, page is reset to 1, so the next click asks for page 2.
        if (page>dataBean.getTotCount()){
            page=1;
        }
        if (dataBean!=null){
            // The ids are saved for the click handler: userId for the avatar, and both ids for the
            // picture.
            actId = dataBean.getActId();
            userId = dataBean.getUserId();
            GlideUtils.setImage(dataBean.getContentUrl(), homenewdynamicconditionbeijing);
            homenewdynamicconditionname.setText(dataBean.getNickname());
            homenewdynamicconditionqianming.setText(dataBean.getContent());
            homenewdynamicconditiontouxiang.setImageURI(dataBean.getUserIconUrl());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Incremented before fetching, so the first press requests page 2.
            case R.id.homenew_dynamiccondition_next:
                page++;
                intData();
                break;
            case R.id.homenew_dynamiccondition_touxiang:
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("userid",userId);
                // Parses the second part of the stored id and compares it numerically with the
                // author's id; tapping your own avatar only shows a toast.
                if (Integer.valueOf(userIdParts[1]) == userId) {
                    Toast.makeText(getContext(), "您点击了自己！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }

                break;
            case R.id.homenew_dynamiccondition_beijing:

                // The detail screen receives the post id under xqid and the author id under
                // userid; before the first response both are 0.
                Intent intentxiangqing=new Intent(getActivity(),DynamicAetailsActivity.class);
                intentxiangqing.putExtra("xqid",actId);
                intentxiangqing.putExtra("userid",userId);
                startActivity(intentxiangqing);
                break;

        }
    }
}
