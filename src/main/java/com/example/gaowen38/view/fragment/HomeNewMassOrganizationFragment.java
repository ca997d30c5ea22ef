/*
 * Shows one community at a time from a paged server list. onViewCreated requests page 1, and each
 * press of the next arrow increments page and requests again. The request runs on an io thread,
 * and flatMap turns a nonzero state or missing data into an error. On success, onNext runs on the
 * main thread, stores the community in dataBean1 and fills the bound views. The click handler
 * reads dataBean1 to open the details screen for the community last shown. ButterKnife binds the
 * views in onCreateView and unbinds them in onDestroyView.
 */
package com.example.gaowen38.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeCommunityBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HomeNewMassOrganizationFragment extends Fragment {


    @BindView(R.id.homenew_massorganzation_next)
    ImageView homenewMassorganzationNext;
    @BindView(R.id.home_community_icon)
    ImageView homeCommunityIcon;
    @BindView(R.id.home_community_name_tv)
    TextView homeCommunityNameTv;
    @BindView(R.id.home_community_join_tv)
    TextView homeCommunityJoinTv;
    @BindView(R.id.home_community_pepole_number)
    TextView homeCommunityPepoleNumber;
    @BindView(R.id.home_community_chat_number)
    TextView homeCommunityChatNumber;
    @BindView(R.id.home_community_notice)
    TextView homeCommunityNotice;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it must be set
     * by then.
     */
    Unbinder unbinder;
    /**
     * Page number sent with the next request. The arrow increments it, and onNext resets it to 1
     * once it passes the total count the server reports.
     */
    private int page = 1;
    /**
     * Last community received. It stays null until the first successful response, and the click
     * handler checks for that before opening the details screen.
     */
    private HomeCommunityBean.DataBean dataBean1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homenew_massorganization_fragment, container, false);
        // The bound fields are null until this call, so nothing may touch them before the view is
        // inflated and bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only once the view exists, so onNext has views to fill.
        ramnoteCommunity();
    }

    public void ramnoteCommunity() {
        // The map has one entry, keyed by the page string resource, carrying the value of page at
        // the moment of the call.
        DataService.getService(getContext(), false)
                .ramoteHomeCommunity(CommunUtils.buildHashMap(new String[]{getString(R.string.page)}, new Integer[]{page}))
                .flatMap(new Function<HomeCommunityBean, ObservableSource<HomeCommunityBean.DataBean>>() {
                    @Override
                    public ObservableSource<HomeCommunityBean.DataBean> apply(HomeCommunityBean jsonBean) throws Exception {
                        // Only state 0 with non-null data goes on to onNext. Any other response
                        // becomes an error built from the server's state and message, and it ends
                        // in onError's toast.
                        return jsonBean.getState() == 0 && jsonBean.getData() != null ? Observable.just(jsonBean.getData())
                                : Observable.error(ExceptionManager.buildServerErrorMessage(jsonBean.getState(), jsonBean.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeCommunityBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeCommunityBean.DataBean jsonBean) {
                        dataBean1 = jsonBean;
                        // Example: with a total count of 5, a response that arrives while page is
                        // 6 sets page back to 1, so the next arrow press asks for page 2.
                        if (page > dataBean1.getTotCount()) {
                            page = 1;
                        }
                        // unbind nulls all the bound views together, so checking the icon is
                        // enough to skip updates for a response that arrives after the view is
                        // destroyed.
                        if (homeCommunityIcon != null) {
                            GlideUtils.setImage(jsonBean.getCommunityIconUrl(), homeCommunityIcon);//图标
                            homeCommunityNameTv.setText(jsonBean.getCommunityName());//名称
                            // Html.fromHtml wraps only the count in a font tag, so the number
                            // takes the color and the label stays plain.
                            homeCommunityPepoleNumber.setText(Html.fromHtml("人数 " + "<font color='#84B2F2'>" + jsonBean.getCommunityRealNumber() + "</font>"));//人数
                            homeCommunityChatNumber.setText(Html.fromHtml("版聊 " + "<font color='#84B2F2'>" + jsonBean.getCommunityCountActivity() + "</font>"));//版聊
                            homeCommunityNotice.setText(jsonBean.getCommunityBase());//简介
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommunUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.homenew_massorganzation_next, R.id.home_community_icon, R.id.home_community_join_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homenew_massorganzation_next:
                // The increment happens before the request, which reads page as it stands after
                // the increment.
                page++;
                ramnoteCommunity();
                break;
            case R.id.home_community_icon:

                // The icon and the join text act the same way: they pass the community id as a
                // string under "id". Before the first response, a tap does nothing.
                if (dataBean1 != null) {
                    CommunUtils.startIntents(getActivity(), SocietyDetailsPageActivity.class, CommunUtils.buildHashMap(new String[]{"id"}, new String[]{String.valueOf(dataBean1.getCommunityId())}));
                }
                break;
            case R.id.home_community_join_tv:
                if (dataBean1 != null) {
                    CommunUtils.startIntents(getActivity(), SocietyDetailsPageActivity.class, CommunUtils.buildHashMap(new String[]{"id"}, new String[]{String.valueOf(dataBean1.getCommunityId())}));
                }
                break;
        }
    }
}
