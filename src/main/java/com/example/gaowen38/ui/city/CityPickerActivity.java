/*
 * Reuses the inherited city list but catches the picked city first, at higher EventBus priority.
 * It sets the city name as the "city" result and stops the event there, so lower-priority
 * subscribers never see the pick.
 */
package com.example.gaowen38.ui.city;

import android.content.Intent;

import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.view.activity.SelectCityActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资料里的城市选择：SelectCityActivity的城市列表，选中的城市名以"city"交回，
 * 不再发给首页（首页城市不变）
 */
public class CityPickerActivity extends SelectCityActivity {

    /**
     * POSTING mode is needed because EventBus only allows cancelEventDelivery from a subscriber
     * running on the posting thread. Priority 1 makes this run before subscribers with the default
     * priority of 0.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void onCityPicked(CitysBean.DataBean dataBean) {
        setResult(RESULT_OK, new Intent().putExtra("city", dataBean.getCityName()));
        // Cancelling here stops the event from reaching any lower-priority subscriber.
        EventBus.getDefault().cancelEventDelivery(dataBean);
    }
}
