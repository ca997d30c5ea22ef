/*
 * Shows the user's blacklist in a swipeable list and removes an entry on the server when its swipe
 * action is tapped. On creation it reads stored tokens and requests the list with the second
 * token. A successful response builds an adapter and installs the swipe menu and its click
 * handler. A tap on the swipe action posts a removal for that row's id and, when the server
 * reports success, drops the row from the adapter. A token-related load error shows the
 * token-failure dialog.
 */
package com.example.gaowen38.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.BlackListBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.BlackListMemberMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeleteBlackListActivity extends MyBaseActivity {

    @BindView(R.id.black_list_finish)
    ImageView communtiyMemberFinish;
    @BindView(R.id.black_list_recycler_view)
    SwipeMenuRecyclerView communityMemberRecyclerView;
    private BlackListMemberMenuAdapter blackListMemberMenuAdapter;
    /**
     * Loaded from SPUtils in onCreate; index 1 is passed as the token to both the list and removal
     * requests, so the array must hold at least two entries.
     */
    private String[] tokens;
    /**
     * Gives every row one right-side swipe item; the left menu stays empty.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @SuppressLint("ResourceType")
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem rightMenuItem = new SwipeMenuItem(DeleteBlackListActivity.this);
            // setTextSize is called twice, so the later value, 16, is what the item uses.
            rightMenuItem
                    .setBackgroundColor(Color.parseColor("#FD4837"))
                    .setText("移除")
                    .setTextSize(14)
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWeight(1)
                    .setWidth(150)
                    .setHeight(130);
            rightMenu.addMenuItem(rightMenuItem);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_black_list);
        ButterKnife.bind(this);
        // Tokens must be loaded before the request, which reads tokens[1] immediately.
        tokens = SPUtils.getTokens(this);
        getramoteBlackList();

    }

    private void getramoteBlackList() {

        // Converts the server envelope into either the users list or an error, so downstream code
        // only sees success data.
        DataService.getService(this, false)
                .ramoteBlackList(tokens[1])
                .flatMap(new Function<BlackListBean, ObservableSource<List<BlackListBean.DataBean.ResultBean.UsersBean>>>() {
                    @Override
                    public ObservableSource<List<BlackListBean.DataBean.ResultBean.UsersBean>> apply(BlackListBean blackListBean) throws Exception {
                        // Succeeds only when state is 200 and data is present. For example, state
                        // 200 with null data goes to the error branch.
                        if (blackListBean.getState() == 200 && blackListBean.getData()!=null) {
                            return Observable.just(blackListBean.getData().getResult().getUsers());
                        }
                        // Builds the error from the server's state and message, which onError
                        // later inspects for token keywords.
                        return Observable.error(ExceptionManager.buildServerErrorMessage(blackListBean.getState(), blackListBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BlackListBean.DataBean.ResultBean.UsersBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        String message = throwable.getMessage();
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than failing.
                        Toast.makeText(DeleteBlackListActivity.this, ""+throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        // Shows the token-failure dialog only when the message is non-empty and
                        // contains "token", "Token" or the third keyword. Other errors get just
                        // the toast.
                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1 || message.indexOf("Token") != -1||message.indexOf("失效")!=-1)) {
                            App.getDialogManager()
                                    .showTokenFailure(DeleteBlackListActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<BlackListBean.DataBean.ResultBean.UsersBean> usersBeans) {
                        setramoteBlackList(usersBeans);
                    }
                });


    }

    /**
     * Called on each successful load; it builds a fresh adapter from the list and attaches the
     * swipe menu, click handler, layout manager and adapter to the view.
     */
    private void setramoteBlackList(List<BlackListBean.DataBean.ResultBean.UsersBean> blackListBeans) {
        blackListMemberMenuAdapter = new BlackListMemberMenuAdapter();
        blackListMemberMenuAdapter.setListDatilsBeans(blackListBeans);
        communityMemberRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        communityMemberRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                DataService.getService(DeleteBlackListActivity.this, false)
                        .ramoteRemoveBlackList(tokens[1], String.valueOf(blackListBeans.get(position).getId()))
                        .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                            @Override
                            public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                                // Only state 200 counts as success. Any other state becomes an
                                // error and the row stays.
                                if (baseBean.getState() == 200) {
                                    return Observable.just(baseBean);
                                }
                                return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(), baseBean.getMessage()));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseBean>() {
                            @Override
                            public void onComplete() {

                            }

                            // Removal failures are dropped here, so the row stays and no message
                            // is shown.
                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                // Removes the item from the adapter's data before notifying, so
                                // the RecyclerView's count matches its data when it animates the
                                // removal.
                                blackListMemberMenuAdapter.deletePosition(position);
                                blackListMemberMenuAdapter.notifyItemRemoved(position);

                            }
                        });
            }
        });
        // The layout manager is set before the adapter so the list can lay out its rows when data
        // arrives.
        communityMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        communityMemberRecyclerView.setAdapter(blackListMemberMenuAdapter);


    }


    /**
     * Closing the screen is the only action bound to the back image.
     */
    @OnClick(R.id.black_list_finish)
    public void onViewClicked() {
        finish();
    }
}
