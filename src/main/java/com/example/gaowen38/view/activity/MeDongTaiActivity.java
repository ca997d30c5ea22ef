/*
 * Shows the signed-in user's own posts in a list and lets them open a post, like it, delete it, or
 * view its images. onCreate reads the stored token and user id, requests the list, and wires the
 * adapter's item callbacks. Each network action (load list, delete, like) uses the same Rx
 * pipeline: a service call, then a flatMap that turns a bad server state into an error, then
 * IO-thread work with main-thread delivery. Click handlers store the chosen position and post id
 * in fields before calling delete or like, and the success handlers read those fields to update
 * the adapter. A successful delete also reloads the whole list.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DeleteTheDynamicBean;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.SelectOneUserBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.adapter.TrendsRecyclerMyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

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

public class MeDongTaiActivity extends MyBaseActivity {

    @BindView(R.id.mHeader_Trends_fh)
    ImageView mHeaderTrendsFh;
    @BindView(R.id.mHeader_Trends)
    TextView mHeaderTrends;
    @BindView(R.id.mHeader_Trends_view)
    View mHeaderTrendsView;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the post rows, filled by setSelectOneUser and then changed in place by the delete and
     * like success handlers.
     */
    private TrendsRecyclerMyAdapter trendsRecyclerMyAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private int pages=1;
    /**
     * Position and post id of the post last liked; onDianZan sets them before like() runs, and
     * like() and setlike() read them.
     */
    private int likeposition1;
    private int id1;
    /**
     * Post id and position picked for deletion; onmDelete sets them, deletethedynamic sends the id
     * and setdeletethedynamic removes the row.
     */
    private int id;
    private int removePosition;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Stored token and user id split on ':'; only element 1 of each is ever sent.
     */
    private String[] split;
    private String[] split1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_dong_tai);
        ButterKnife.bind(this);
        // Element 1 is what the requests use, so "a:b" yields "b"; a stored value without ':'
        // followed by text makes the later split[1] or split1[1] throw
        // ArrayIndexOutOfBoundsException.
        split = SPUtils.getToken(this).split(":");
        split1 = SPUtils.getUserId(this).split(":");
        // The request starts before the adapter exists, but its result is posted to the main
        // thread and runs after onCreate returns, by which time setSelectOneUser has an adapter to
        // fill.
        meDynamicAetail();
        trendsRecyclerMyAdapter = new TrendsRecyclerMyAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(trendsRecyclerMyAdapter);
        trendsRecyclerMyAdapter.setOnItemClickListener(new TrendsRecyclerMyAdapter.OnItemClickListener() {
            @Override
            public void onTouXinag(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position, List<SelectOneUserBean.DataBean> dataBeans) {
                // A row tap and the comment button both open the detail screen, passing the post
                // id under "xqid" and its author under "userid".
                Intent intent = new Intent(MeDongTaiActivity.this,DynamicAetailsActivity.class);
                intent.putExtra("xqid",dataBeans.get(position).getId());
                intent.putExtra("userid",dataBeans.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onPingLun(View view, int position, List<SelectOneUserBean.DataBean> dataBeans) {
                Intent intent = new Intent(MeDongTaiActivity.this,DynamicAetailsActivity.class);
                intent.putExtra("xqid",dataBeans.get(position).getId());
                intent.putExtra("userid",dataBeans.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onDianZan(View view, int position, List<SelectOneUserBean.DataBean> dataBeans) {
                // Saved before like() so that the success handler knows which row to update.
                likeposition1 = position;
                id1 = dataBeans.get(position).getId();
                like();
            }

            @Override
            public void onmDelete(View view, int position, List<SelectOneUserBean.DataBean> dataBeans) {
                removePosition = position;
                id = dataBeans.get(position).getId();
                // Builds a one-entry menu anchored to the tapped view with a horizontal offset of
                // -50; choosing the entry sends the delete for the id stored just above.
                final TopRightMenu topRightMenu = new TopRightMenu(MeDongTaiActivity.this);
                List<MenuItem> menuItems=new ArrayList<>();
                menuItems.add(new MenuItem("删除"));
                topRightMenu.setHeight(140)
                        .showIcon(false)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int position) {
                                deletethedynamic();
                            }
                        })
                        .showAsDropDown(view, -50, 0);
            }

            @Override
            public void onImagesOnClicke(List<String> strings, int position) {
                // Hands the post's image list and the tapped index to the shared pager pop-up
                // after it has been created and animated.
                PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(MeDongTaiActivity.this);
                instance.creatPopWindow();
                instance.setPopAnim();
                PopWindowPagerUtils.setPopOnclickeDismiss(true);
                instance.setAdapter(strings,position);
            }
        });
        // Same id as the bound refreshLayout field, so this is the same view.
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(MeDongTaiActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh and load-more close their indicators at once and send no request; the
        // list is fetched again by meDynamicAetail, called from onCreate and after a delete.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });
    }
    /**
     * Fetches this user's posts using the token and userId, and passes the resulting list to the
     * adapter on the main thread.
     */
    public void meDynamicAetail(){
        HashMap<String, String> map = CommunUtils.buildHashMap(
                new String[]{"token", "userId"},
                new String[]{split[1], split1[1]});
        DataService.getService(this, false)
                .getselectoneuser(map)
                .flatMap(new Function<SelectOneUserBean, ObservableSource<List<SelectOneUserBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<SelectOneUserBean.DataBean>> apply(SelectOneUserBean SelectOneUserBean) throws Exception {
                        // Success needs state 0 and a non-null list; for example, state 0 with
                        // null data becomes an error built from state 0 and the server message.
                        if (SelectOneUserBean.getState() == 0 && SelectOneUserBean.getData() != null) {
                            return Observable.just(SelectOneUserBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(SelectOneUserBean.getState(),
                                SelectOneUserBean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SelectOneUserBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SelectOneUserBean.DataBean> dataBeans) {
                       setSelectOneUser(dataBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The toast reads "null" when the throwable has no message, because it is
                        // joined to an empty string. The token-failure dialog appears only when
                        // the message contains "token", "Token" or "失效".
                        String errorMessage = t.getMessage();
                        Toast.makeText(MeDongTaiActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            if (errorMessage.indexOf("token") != -1 || errorMessage.indexOf("Token") !=
                                    -1 || errorMessage.indexOf("失效") != -1) {
                                App.getDialogManager()
                                        .showTokenFailure(MeDongTaiActivity.this,
                                                R.layout.dialog_token_failure,
                                                R.style.dialogStyleByTokenFailure, false);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setSelectOneUser(List<SelectOneUserBean.DataBean> dataBeans){
          trendsRecyclerMyAdapter.setList(dataBeans);
    }

    /**
     * Deletes the post whose id onmDelete stored, authorised by the token.
     */
    private void deletethedynamic() {
        HashMap<String, String> map = CommunUtils.buildHashMap(
                new String[]{"token", "id"},
                new String[]{split[1], String.valueOf(id)});
        DataService.getService(this, false)
                .getdeletethedynamic(map)
                .flatMap(new Function<DeleteTheDynamicBean, ObservableSource<DeleteTheDynamicBean>>() {
                    @Override
                    public ObservableSource<DeleteTheDynamicBean> apply(DeleteTheDynamicBean deleteTheDynamicBean) throws Exception {
                        // Unlike the list request, success here means state 0 with no data; any
                        // data or any non-zero state is turned into an error.
                        if (deleteTheDynamicBean.getState() == 0 && deleteTheDynamicBean.getData() == null) {
                            return Observable.just(deleteTheDynamicBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(deleteTheDynamicBean.getState(),
                                deleteTheDynamicBean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteTheDynamicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteTheDynamicBean deleteTheDynamicBean) {
                        setdeletethedynamic(deleteTheDynamicBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same handling as the list request: toast the message, and show the
                        // token-failure dialog for token-related text.
                        String errorMessage = t.getMessage();
                        Toast.makeText(MeDongTaiActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            if (errorMessage.indexOf("token") != -1 || errorMessage.indexOf("Token") !=
                                    -1 || errorMessage.indexOf("失效") != -1) {
                                App.getDialogManager()
                                        .showTokenFailure(MeDongTaiActivity.this,
                                                R.layout.dialog_token_failure,
                                                R.style.dialogStyleByTokenFailure, false);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the row locally for immediate feedback, then fetches the list from the server again
     * and passes the fresh result to the adapter.
     */
    private void setdeletethedynamic(DeleteTheDynamicBean deleteTheDynamicBean) {
        trendsRecyclerMyAdapter.deletePosition(removePosition);
        trendsRecyclerMyAdapter.notifyItemRemoved(removePosition);
        meDynamicAetail();
    }


    /**
     * Sends a like for the post id stored by onDianZan, carried in the "typeId" parameter.
     */
    public void like(){
        HashMap<String, String> map = CommunUtils.buildHashMap(
                new String[]{"token", "typeId"},
                new String[]{split[1], String.valueOf(id1)});
        DataService.getService(this, false)
                .geteasylike(map)
                .flatMap(new Function<EasyLikeBean, ObservableSource<EasyLikeBean>>() {
                    @Override
                    public ObservableSource<EasyLikeBean> apply(EasyLikeBean EasyLikeBean) throws Exception {
                        // As with delete, state 0 with null data counts as success; anything else
                        // becomes an error carrying the server's state and message.
                        if (EasyLikeBean.getState() == 0 && EasyLikeBean.getData() == null) {
                            return Observable.just(EasyLikeBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(EasyLikeBean.getState(),
                                EasyLikeBean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyLikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyLikeBean easyLikeBean) {
                        setlike(easyLikeBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        String errorMessage = t.getMessage();
                        Toast.makeText(MeDongTaiActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            if (errorMessage.indexOf("token") != -1 || errorMessage.indexOf("Token") !=
                                    -1 || errorMessage.indexOf("失效") != -1) {
                                App.getDialogManager()
                                        .showTokenFailure(MeDongTaiActivity.this,
                                                R.layout.dialog_token_failure,
                                                R.style.dialogStyleByTokenFailure, false);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setlike(EasyLikeBean easyLikeBean){
        // Updates the row at the stored position from the response, then stores true in the global
        // preferences under the key named by the concernstopraise string.
        trendsRecyclerMyAdapter.likebeans(easyLikeBean,likeposition1);
        SharePreferenceUtils.saveToGlobalSp(this,getString(R.string.concernstopraise),true);
    }

    @OnClick(R.id.mHeader_Trends_fh)
    public void onViewClicked() {
        finish();
    }
}
