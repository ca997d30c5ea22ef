/*
 * Profile screen that fetches the signed-in user's data with the stored token when it is created
 * and fills several rows from the response. Each clickable row hands a different page class to
 * CommunUtils.startIntents. onResume writes two rows from AppConstant.hright and
 * AppConstant.smoking. The request finishes asynchronously, so whichever of onResume and setData
 * runs last decides the text of those two rows. Save and back both just close the screen.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BpdateBasicUserBean;
import com.example.gaowen38.data.bean.MineDataBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.activity.CityActivity;
import com.example.gaowen38.ui.activity.GenderActivity;
import com.example.gaowen38.ui.activity.HobbyActivity;
import com.example.gaowen38.ui.activity.MaritalActivity;
import com.example.gaowen38.ui.activity.NationActivity;
import com.example.gaowen38.ui.activity.PosistionActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MeZiLiaoActivity extends MyBaseActivity implements View.OnClickListener{

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.Name)
    RelativeLayout Name;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.Hobby)
    RelativeLayout Hobby;
    @BindView(R.id.mHobby)
    TextView mHobby;
    @BindView(R.id.Age)
    RelativeLayout Age;
    @BindView(R.id.mAge)
    TextView mAge;
    @BindView(R.id.jiG)
    RelativeLayout jiG;
    @BindView(R.id.mJiG)
    TextView mJiG;
    @BindView(R.id.City)
    RelativeLayout City;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.Marriage)
    RelativeLayout Marriage;
    @BindView(R.id.mMarriage)
    TextView mMarriage;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.scroll)
    ScrollView scroll;
    private String smoke;
    private String liquor;
    private String education;
    private MineDataBean.ResultBean dataResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_zi_liao);
        // Binding must happen before the listeners below, which use the bound fields.
        ButterKnife.bind(this);

        // Apart from Hobby, listeners go on the text views, not on their enclosing layouts, so a
        // click must land on the text itself to open a page.
        Hobby.setOnClickListener(this);
        mAge.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mCity.setOnClickListener(this);
        mJiG.setOnClickListener(this);
        intro.setOnClickListener(this);
        mMarriage.setOnClickListener(this);
        initview();
        // 每次进入时从服务器加载资料（新页面的各项为空）
        initData();
        SharePreferenceUtils.saveToGlobalSp(this, "zhan", false);

    }

    private void initData() {
        // Expects the token array to hold at least two entries and uses the second; a shorter
        // array throws here before any request starts.
        String token = SPUtils.getTokens(this)[1];
        DataService.getService(this,false).ramoteGetMyMassge(token)
                .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                    @Override
                    public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean massgeBean) throws Exception {
                        if (massgeBean.getState() == 0) {
                            return Observable.just(massgeBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(massgeBean.getState(), massgeBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMassgeBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyMassgeBean.DataBean dataBean) {
                        setData(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error shows its message in a toast; the token-failure dialog is
                        // also shown when the message contains "token", "Token" or "失效". For
                        // example, "Token expired" triggers it, while "timeout" does not.
                        String Message = e.getMessage();
                        Toast.makeText(MeZiLiaoActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(Message)) {
                            if (Message.indexOf("token") != -1 || Message.indexOf("Token") != -1 ||
                                    Message.indexOf("失效") != -1) {
                                App.getDialogManager().showTokenFailure(MeZiLiaoActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setData(MyMassgeBean.DataBean data) {
        // The VIP flag is true only for role id "3"; comparing from the literal means a null role
        // id gives false instead of throwing.
        App.setUserVip("3".equals(data.getRoleId()));
        // Height is shown with a cm suffix, so 170 becomes "170cm".
        mAge.setText(data.getHeight() + "cm");
        // Smoke values other than 0 and 1 leave the row's previous text, such as the one set in
        // onResume, in place; drink values are handled the same way.
        if (data.getSmoke() == 0) {
            mJiG.setText("不吸烟");
        } else if (data.getSmoke() == 1) {
            mJiG.setText("吸烟");
        }

        // Education codes 0 to 6 map to their labels; any other value, negative ones included,
        // falls through to the last label.
        if (data.getEducation() == 0) {
            intro.setText("小学");
        }else if (data.getEducation() == 1){
            intro.setText("初中");
        }else if (data.getEducation() == 2){
            intro.setText("高中");
        }else if (data.getEducation() == 3){
            intro.setText("专科");
        }else if (data.getEducation() == 4){
            intro.setText("本科");
        }else if (data.getEducation() == 5){
            intro.setText("硕士");
        }else if (data.getEducation() == 6){
            intro.setText("博士");
        }else {
            intro.setText("海归");
        }
        mCity.setText(data.getWeight()+"kg");
        if (data.getDrink() == 0) {
            mMarriage.setText("不喝酒");
        } else if (data.getDrink() == 1) {
            mMarriage.setText("喝酒");
        }

        mHobby.setText(""+data.getReligion());

    }

    @Override
    public void onClick(View view) {

        // Each row opens its own page; mSave only closes the screen, and nothing is sent to the
        // server here.
        switch (view.getId()) {


            case R.id.Hobby:
                CommunUtils.startIntents(this, HobbyActivity.class);
                break;
            case R.id.mAge:
                CommunUtils.startIntents(this,NationActivity.class);
                break;
            case R.id.mJiG:
                CommunUtils.startIntents(this,GenderActivity.class);
                break;
            case R.id.mCity:
                CommunUtils.startIntents(this, CityActivity.class);
                break;
            case R.id.intro:
                CommunUtils.startIntents(this, PosistionActivity.class);
                break;
            case R.id.mMarriage:
                CommunUtils.startIntents(this, MaritalActivity.class);
                break;
            case R.id.mSave:
                finish();
                break;
        }
    }

    private void initview() {




    }

    private void setbusiness(BpdateBasicUserBean result) {
        Toast.makeText(this, ""+result.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();

    }


    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the user returns from another page, so these two
        // rows are rewritten whenever the screen comes back to the front.
        super.onResume();
        //展示其他页面保存的身高和吸烟情况
        mAge.setText(AppConstant.hright);
        mJiG.setText(AppConstant.smoking);


    }
}
