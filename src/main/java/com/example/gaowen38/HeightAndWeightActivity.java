/*
 * Screen for entering either height or weight, chosen by the boolean extra "datapagetype", where
 * true or an absent extra means height. On save it copies the text field into the matching
 * AppConstant field and posts an EventBusBean on the default EventBus, tagged "ziliao_gao" or
 * "ziliao_tizhong" and carrying that value, then closes; the close button only finishes. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.example.gaowen38;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.data.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeightAndWeightActivity extends MyBaseActivity {

    @BindView(R.id.heightandweight_fnish)
    ImageView heightandweightFnish;
    @BindView(R.id.heightandweight_title)
    TextView heightandweightTitle;
    @BindView(R.id.heightandweight_save)
    TextView heightandweightSave;
    @BindView(R.id.heightandweight_information)
    EditText heightandweightInformation;
    private String price;
    // 0 = height page, 1 = weight page
    private int heghtweighttype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_height_and_weight);

        // EventBus rejects registering a class that has no @Subscribe method, so the empty handler
        // below is what lets this call succeed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        if (getIntent().getBooleanExtra("datapagetype", true)) {
            heightandweightTitle.setText("身高");
            heightandweightInformation.setHint("cm");
            heghtweighttype = 0;
        } else {
            heightandweightTitle.setText("体重");
            heightandweightInformation.setHint("kg");
            heghtweighttype = 1;
        }
        // This runs before the user can type, so the value is normally empty; save reads the field
        // again and does not depend on it.
        price = heightandweightInformation.getText().toString();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a matching event posted before this screen opened is delivered straight after
     * register; the body ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusBean event) {
    }

    @OnClick({R.id.heightandweight_fnish, R.id.heightandweight_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.heightandweight_fnish:
                finish();
                break;
            case R.id.heightandweight_save:
                price = heightandweightInformation.getText().toString();
                // An empty field stores and shows this page's placeholder; the other value stays.
                if (TextUtils.isEmpty(price)) {
                    // For example, an empty save on the weight page sets AppConstant.weight to the
                    // weight placeholder and posts it with the tag ziliao_tizhong.
                    price = heghtweighttype == 0 ? "请选择您的身高" : "请选择您的体重";
                }
                if (heghtweighttype == 0) {
                    // The shared static field is written before the post, so a subscriber that
                    // reads AppConstant during delivery already sees the new value.
                    AppConstant.hright = price;
                    EventBusBean eventBusBean = new EventBusBean();
                    eventBusBean.setEventContent("ziliao_gao");
                    eventBusBean.setData(String.valueOf(AppConstant.hright));
                    EventBus.getDefault().post(eventBusBean);
                } else if (heghtweighttype == 1) {
                    AppConstant.weight = price;
                    EventBusBean eventBusBean = new EventBusBean();
                    eventBusBean.setEventContent("ziliao_tizhong");
                    eventBusBean.setData(String.valueOf(AppConstant.weight));
                    EventBus.getDefault().post(eventBusBean);
                }
                // finish runs after the post, so the event has already been handed to EventBus
                // when this screen closes.
                finish();
                break;
        }
    }
}
