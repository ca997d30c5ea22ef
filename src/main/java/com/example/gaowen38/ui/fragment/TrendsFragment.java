/*
 * Shows a tabbed pager of business-district lists, one page per venue category, under a header
 * whose city label follows EventBus events. onCreateView inflates the layout, binds the views
 * through ButterKnife and registers for events. onActivityCreated then builds the category labels
 * and a matching BusinessDistrictFragment for each, and hands both lists to the pager adapter. The
 * header's search icon opens HomeSearchActivity, subject to a login-state check.
 */
package com.example.gaowen38.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.activity.HomeSearchActivity;
import com.example.gaowen38.utils.CommercialTenantTypeUtils;
import com.example.gaowen38.view.adapter.ShangQuanAdapter;
import com.example.gaowen38.view.fragment.BaseFragment;
import com.example.gaowen38.view.fragment.BusinessDistrictFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendsFragment extends BaseFragment {

    @BindView(R.id.shangquan_tab)
    TabLayout shangquanTab;
    @BindView(R.id.shangquan_vipage)
    ViewPager shangquanVipage;
    @BindView(R.id.city_image)
    ImageView shangquanDizhiImg;
    @BindView(R.id.city_title)
    TextView shangquanDizhiText;
    @BindView(R.id.home_new_revision_sousuo)
    ImageView shangquanSerchImg;
    @BindView(R.id.home_new_revision_saoyisao)
    ImageView gengduo;
    /**
     * These lists run in parallel once onActivityCreated fills them: the page at index i is set up
     * from the label at the same index, and the adapter receives both lists in this order.
     */
    private ArrayList<Fragment> frameLayouts;
    private ArrayList<String> strings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trends_fragment, container, false);
        // The annotated fields are null until this call fills them, so gengduo can only be touched
        // after it.
        ButterKnife.bind(this, view);



        // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not shift.
        gengduo.setVisibility(View.INVISIBLE);

        // Registered here and unregistered in onDestroyView, so a view recreated from the back
        // stack registers afresh.
        EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        frameLayouts = new ArrayList<>();
        strings = new ArrayList<>();
        strings.add(getString(R.string.home_party));
        strings.add(getString(R.string.night_entertainment_venue));
        strings.add(getString(R.string.ktv));
        strings.add(getString(R.string.athletics));
        strings.add(getString(R.string.tattoo));
        strings.add(getString(R.string.web_celebrity_shop));
        strings.add(getString(R.string.fitness));
        strings.add(getString(R.string.pet));
        strings.add(getActivity().getString(R.string.catering));
        // Nine labels give nine pages. Each page gets its own arguments Bundle, which
        // CommercialTenantTypeUtils.addType fills from the context and that page's label.
        for (int i = 0; i < strings.size(); i++) {
            BusinessDistrictFragment businessDistrictFragment = new BusinessDistrictFragment();
            Bundle bundle = new Bundle();
            CommercialTenantTypeUtils.addType(getContext(),bundle,strings.get(i));
            businessDistrictFragment.setArguments(bundle);
            frameLayouts.add(businessDistrictFragment);
        }
        // The child fragment manager makes the pages children of this fragment, so their lifecycle
        // follows it.
        ShangQuanAdapter shangQuanAdapter = new ShangQuanAdapter(getChildFragmentManager(), frameLayouts, strings);

        // TabLayout tracks the pager's adapter, so the tabs are filled once the adapter is set two
        // lines below.
        shangquanTab.setupWithViewPager(shangquanVipage);

        // Alpha 00 in this ARGB value makes the selected-tab indicator fully transparent.
        shangquanTab.setSelectedTabIndicatorColor(Color.parseColor("#00000000"));
        shangquanVipage.setAdapter(shangQuanAdapter);

    }
    /**
     * Runs on the main thread for each CitysBean.DataBean posted while this fragment is
     * registered, and copies the city name into the header title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CitysBean.DataBean bean) {
        shangquanDizhiText.setText(bean.getCityName());
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.city_image, R.id.city_title, R.id.home_new_revision_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_image:

                break;
            case R.id.city_title:
                break;
            case R.id.home_new_revision_sousuo:
                // When getIsLoginState returns true the click ends here; otherwise the search
                // screen opens.
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
