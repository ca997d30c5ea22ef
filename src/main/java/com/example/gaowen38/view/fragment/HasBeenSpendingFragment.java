/*
 * Shows the user's orders from the server in a RecyclerView inside a SmartRefreshLayout. A request
 * goes out when the view is created and again on every resume, using the second stored token and a
 * fixed argument. A reply with state 0 and data is unwrapped to its list; anything else becomes an
 * error. On the main thread, the list goes to a freshly built adapter whose item clicks open
 * either a feedback page or a details screen. Subscriptions live in one CompositeDisposable, which
 * is cleared when the view is destroyed.
 */
package com.example.gaowen38.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HasBeenSpendingBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.HeaderAndFooterWrapper;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.ClosingDetailsActivity;
import com.example.gaowen38.view.activity.ContactUsActivity;
import com.example.gaowen38.view.adapter.HasBeenSpendingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HasBeenSpendingFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(R.id.hasbeenspendingfragment_rec)
    RecyclerView hasbeenspendingfragmentRec;
    @BindView(R.id.hasbeenspendingfragment_smart)
    SmartRefreshLayout hasbeenspendingfragmentSmart;
    /**
     * Read from SPUtils in inData. Only index 1 is used, as the request credential, so the stored
     * array needs at least two entries or the request call throws.
     */
    private String[] tokens;
    private HasBeenSpendingAdapter hasBeenSpendingAdapter;
    /**
     * Holds every request subscription so that onDestroyView can cancel pending replies. Using
     * clear() rather than dispose() keeps it usable for requests made after the view is recreated.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout params; the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_hasbeenspendingfragment, container, false);
        // Must run before inData, which uses the bound refresh layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inData();
    }

    public void inData() {
        // Tokens are read before the request is built, because the request uses tokens[1].
        tokens = SPUtils.getTokens(getActivity());
        selectApplyOrdersHasBeenSpending();
        hasbeenspendingfragmentSmart.setRefreshHeader(new ClassicsHeader(getContext()));
        hasbeenspendingfragmentSmart.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is turned off, and load-more only closes its own indicator. The list
        // therefore changes only when a new request is made, here or in onResume.
        hasbeenspendingfragmentSmart.setEnableRefresh(false);
        hasbeenspendingfragmentSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                hasbeenspendingfragmentSmart.finishLoadMore();
            }
        });
        hasbeenspendingfragmentSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    public void selectApplyOrdersHasBeenSpending() {

        // The call runs on the io scheduler and delivers on the main thread, which is why onNext
        // can build the adapter and touch views directly.
        DataService.getService(getContext(), false).getselectApplyOrdersHasBeenSpending(tokens[1], String.valueOf(2))
                .flatMap(new Function<HasBeenSpendingBean, ObservableSource<List<HasBeenSpendingBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HasBeenSpendingBean.DataBean>> apply(HasBeenSpendingBean hasBeenSpendingBean) throws Exception {
                        // Both conditions must hold. For example, a reply with state 0 and null
                        // data still goes to onError.
                        if (hasBeenSpendingBean.getState() == 0 && hasBeenSpendingBean.getData() != null) {
                            return Observable.just(hasBeenSpendingBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(hasBeenSpendingBean.getState(), hasBeenSpendingBean.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HasBeenSpendingBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroyView can cancel a reply that has not arrived
                        // yet.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<HasBeenSpendingBean.DataBean> hasBeenSpendingBean) {
                        setselectApplyOrdersHasBeenSpending(hasBeenSpendingBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null. The concatenation then toasts the text "null",
                        // while the isEmpty check below skips the dialog.
                        String su = e.getMessage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Expired or invalid token: prompt the user to log in again
                        if (!TextUtils.isEmpty(su)) {
                            // This is a substring match. A message such as "Token expired"
                            // contains "Token" and opens the re-login dialog, as does any message
                            // with the other two fixed strings. All other errors only show the
                            // toast.
                            if (su.indexOf("token") != -1 || su.indexOf("Token") != -1 || su.indexOf("失效") != -1) {
                                App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });


   }

    /**
     * Runs on every successful reply and builds a new adapter, wrapper and layout manager each
     * time, so a response replaces the whole list rather than appending to it.
     */
    private void setselectApplyOrdersHasBeenSpending(List<HasBeenSpendingBean.DataBean> hasBeenSpendingBean) {
        hasBeenSpendingAdapter = new HasBeenSpendingAdapter(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.likethepicture_item, null);
        // The data adapter sits inside the wrapper. No header or footer is added to it here, so
        // click positions match indexes in the list.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(hasBeenSpendingAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        hasbeenspendingfragmentRec.setLayoutManager(linearLayoutManager);
        hasbeenspendingfragmentRec.setAdapter(headerAndFooterWrapper);
        hasBeenSpendingAdapter.setOnItemClickListener(new HasBeenSpendingAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A click on the payment-status text opens the feedback page with a fixed url and
                // title. Any other click in the row opens the details screen.
                if (view.getId() == R.id.orderstatus_text_payment) {
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    intent.putExtra("url","http://app-host.example/questionpage/question.html");
                    intent.putExtra("title", "问题反馈");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ClosingDetailsActivity.class);
                    // position indexes the list captured by this call, which is the same list
                    // handed to the adapter below.
                    intent.putExtra("getActivityName", hasBeenSpendingBean.get(position).getActivity().getActivityName());
                    intent.putExtra("getActivityStartTime", hasBeenSpendingBean.get(position).getActivity().getActivityStartTime());
                    intent.putExtra("getActivityArea", hasBeenSpendingBean.get(position).getActivity().getActivityArea());
                    intent.putExtra("getActivityPrice", hasBeenSpendingBean.get(position).getActivity().getActivityPrice());
                    intent.putExtra("getUserName", hasBeenSpendingBean.get(position).getUserApply().getUserName());
                    intent.putExtra("getUserPhone", hasBeenSpendingBean.get(position).getUserApply().getUserPhone());
                    startActivity(intent);
                }

            }
        });
        // On a null list, setDataBeans is skipped and the new adapter keeps whatever data it
        // starts with.
        if (hasBeenSpendingBean != null) {
            hasBeenSpendingAdapter.setDataBeans(hasBeenSpendingBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment comes back to the foreground. On first display,
        // this follows the request already made from inData.
        selectApplyOrdersHasBeenSpending();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so replies still pending are not delivered while the views are
        // being torn down.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
