/*
 * Shows a list of business-district entries fetched from the server for the logged-in user. Once
 * the activity is created, it splits the stored token, starts a request for one page, and builds
 * the adapter and linear layout for the recycler view. Only a success response with data reaches
 * the observer on the main thread, where the item is appended to the list and handed to the
 * adapter. Failures show a toast, and token-related messages also open the token-failure dialog.
 */
package com.example.gaowen38.ui.fragment;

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
import com.example.gaowen38.data.bean.BusinessBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.BusinessDistrictAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;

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

public class Home_ActivityFragment extends Fragment {

    @BindView(R.id.fragmet_home_rec)
    RecyclerView fragmetHomeRec;
    Unbinder unbinder;
    /**
     * Page number sent with the request; nothing shown here changes it from 1.
     */
    private int pages = 1;
    /**
     * Pieces of the stored token split at colons; only index 1 is sent to the server.
     */
    private String[] split1;
    private List<BusinessBean.DataBean> list;
    private BusinessDistrictAdapter businessDistrictAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Handle for the running request, captured in onSubscribe and disposed in onDestroyView.
     */
    private Disposable disposable;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home__activity, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //token
        String token = SPUtils.getToken(getActivity());
        // The token must contain a colon. For a stored value "a:b" this gives ["a","b"] and the
        // request sends "b", while a value without a colon leaves no index 1 and the request line
        // throws.
        split1 = token.split(":");

        // The request starts before list and adapter exist. Because results are delivered on the
        // main thread through observeOn, onNext can only run after this method has returned and
        // those fields are set.
        businessdistrict();

        list = new ArrayList<>();
        businessDistrictAdapter = new BusinessDistrictAdapter(getActivity());
        businessDistrictAdapter.setHeade(new View(getActivity()));
        layoutManager = new LinearLayoutManager(getActivity());
        fragmetHomeRec.setLayoutManager(layoutManager);
        fragmetHomeRec.setAdapter(businessDistrictAdapter);
        fragmetHomeRec.setNestedScrollingEnabled(false);

    }

    //商圈
    public void businessdistrict() {
        DataService service = DataService.getService(getContext(), false);
        Map<String, String> map = CommunUtils.buildHashMap(new String[]{"token", "page"}, new String[]{split1[1], pages + ""});
        service.getbusinessdistrict(map)
                .flatMap(new Function<BusinessBean, ObservableSource<BusinessBean.DataBean>>() {
                    @Override
                    public ObservableSource<BusinessBean.DataBean> apply(BusinessBean businessBean) throws Exception {
                        // Only state 0 with non-null data counts as success; any other state, or a
                        // null payload, becomes an error carrying the server's state and message.
                        if (businessBean.getState() == 0 && businessBean.getData() != null) {//成功
                            return Observable.just(businessBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(businessBean.getState(), businessBean.getMessage()));

                    }
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusinessBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;

                    }

                    @Override
                    public void onNext(BusinessBean.DataBean dataBean) {
                        setbusinessdistrict(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message)) {
                            // A message containing "token", "Token" or "失效" is treated as an
                            // expired login and opens the re-login dialog after the toast.
                            if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                //token重新登录
                                App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setbusinessdistrict(BusinessBean.DataBean dataBean) {

        if (dataBean != null) {

            // Each delivered item is appended, so the list grows by one entry per response and is
            // never cleared here.
            list.add(dataBean);
            businessDistrictAdapter.setList(list, false);
            businessDistrictAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late response from reaching the observer once the view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
