/*
 * Lists the users that the current account follows, in a RecyclerView inside a pull-to-refresh
 * layout. onViewCreated reads token and user id arrays from SPUtils and requests the list, and
 * onResume requests it again, so the list is fetched whenever the fragment resumes. focuson runs
 * the request on an io thread and turns a nonzero state or missing data into an error. On success,
 * setfocuson builds a fresh adapter and hands it the list. Errors show a toast, and messages that
 * mention the token also open the token failure dialog. Every subscription goes into one
 * CompositeDisposable that onDestroyView clears.
 */
package com.example.gaowen38.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.IFocusOnBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.IFocusOnAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IFocusOnFragment extends Fragment {


    @BindView(R.id.refreshLayout_ifocuson)
    SmartRefreshLayout refreshLayoutIfocuson;
    @BindView(R.id.ifocuson_rec)
    RecyclerView ifocusonRec;
    Unbinder unbinder;
    /**
     * Read in onViewCreated. focuson sends element 1 of this array and of userIds, so both must
     * hold at least two entries before the first request.
     */
    private String[] tokens;
    private String[] userIds;
    /**
     * Replaced by a new adapter on every successful load.
     */
    private IFocusOnAdapter iFocusOnAdapter;
    private List<IFocusOnBean.DataBean> list;
    private View view;
    /**
     * Holds every request's subscription. onDestroyView clears it rather than disposing it, so it
     * can take new subscriptions if the view is created again.
     */
    private final CompositeDisposable focusonDisposables = new CompositeDisposable();


    public IFocusOnFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.watchlist_ifocuson_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both arrays must be read before focuson, which indexes them.
        tokens = SPUtils.getTokens(getActivity());
        userIds = SPUtils.getUserIds(getActivity());
        // On first display onResume follows this call and calls focuson again, so the list is
        // requested twice.
        focuson();
        refreshLayoutIfocuson.setRefreshHeader(new ClassicsHeader(getContext()));//设置头部样式
        refreshLayoutIfocuson.setRefreshFooter(new ClassicsFooter(getContext()));//设置底部样式
        // Load-more and refresh finish at once without sending any request, so these gestures only
        // play the header and footer animation.
        refreshLayoutIfocuson.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutIfocuson.finishLoadMore();
            }
        });
        refreshLayoutIfocuson.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayoutIfocuson.finishRefresh();
            }
        });
    }

    public void focuson() {
        DataService.getService(getContext(), false)
                .getifocuson(CommunUtils.buildHashMap(new String[]{"token", "userId"}, new String[]{tokens[1], userIds[1]}))
                .flatMap(new Function<IFocusOnBean, ObservableSource<List<IFocusOnBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<IFocusOnBean.DataBean>> apply(IFocusOnBean iFocusOnBean) throws Exception {

                        // Only state 0 with a non-null list reaches onNext. Anything else becomes
                        // an error carrying the server's state and message.
                        return iFocusOnBean.getState() == 0 && iFocusOnBean.getData() != null ?
                                Observable.just(iFocusOnBean.getData()) : Observable.error(ExceptionManager.buildServerErrorMessage(iFocusOnBean.getState(), iFocusOnBean.getMessage()));

                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<IFocusOnBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call of focuson adds one subscription here, and clear in
                        // onDestroyView disposes of all of them.
                        focusonDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<IFocusOnBean.DataBean> dataBean) {
                        setfocuson(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // The dialog opens only for a non-empty message that contains one of the
                        // three listed markers. For example, "Token expired" matches on "Token";
                        // an empty or null message shows only the toast.
                        if (!TextUtils.isEmpty(message) && ((message.indexOf("token")) != -1 || (message.indexOf("Token")) != -1 || (message.indexOf("失效")) != -1)) {
                            App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setfocuson(List<IFocusOnBean.DataBean> result) {
        // A new adapter and layout manager are installed on every call, so each load replaces the
        // whole list instead of appending to it.
        iFocusOnAdapter = new IFocusOnAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ifocusonRec.setLayoutManager(linearLayoutManager);
        ifocusonRec.setAdapter(iFocusOnAdapter);
        iFocusOnAdapter.setOnItemClickListener(new IFocusOnAdapter.OnItemClickListener() {
            @Override
            public void onItem(IFocusOnBean.DataBean.UserBean user) {

            }

            @Override
            public void onTongXiang(View view, int position) {
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                // The user is looked up by the clicked position in the captured result, so
                // positions must follow the order of the list given to the adapter.
                intent.putExtra("userid",result.get(position).getUser().getUserId());
                startActivity(intent);
            }
        });
        // With a null result the fresh adapter stays empty.
        if (result != null) {
            iFocusOnAdapter.setList(result);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes pending requests, so no result reaches setfocuson after unbind has
        // nulled ifocusonRec.
        focusonDisposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        focuson();
    }

    /**
     * Builds one right-side action per row, with a red background and white text. Every position
     * gets the same item.
     */
    private SwipeMenuCreator swipeMenuCreatorss = new SwipeMenuCreator() {
        @SuppressLint("ResourceType")
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem redItem = new SwipeMenuItem(getActivity());
            redItem.setBackgroundColor(Color.parseColor("#FFFD5757"))
                    .setText("取关")
                    .setTextSize(14)
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWeight(1)
                    .setWidth(180)
                    .setHeight(163);

            rightMenu.addMenuItem(redItem);
        }
    };
}
