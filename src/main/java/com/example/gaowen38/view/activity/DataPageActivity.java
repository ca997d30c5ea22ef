/*
 * Lets the signed-in user view and edit their profile fields on one screen. onCreate builds six
 * fixed option lists from string resources, then loads the stored profile over the network and
 * fills every row. Education, smoke and drink come back as indexes into those lists, while the
 * other three picker rows come back as text. Row taps open a wheel picker, the city picker, the
 * height/weight screen or the tag screen. Picker choices update labels and pending fields, while
 * height, weight and tags return through EventBus. Saving fires two independent requests:
 * ramoteData for city, height, interests and education, and updateProUser for weight and the
 * lifestyle fields.
 */
package com.example.gaowen38.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.HeightAndWeightActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BpdateBasicUserBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.bean.ProvinceBean;
import com.example.gaowen38.data.bean.UserBaseBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.activity.UserBackgroundImageActivity;
import com.example.gaowen38.ui.city.CityPickerActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.PickerUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must stay registered with EventBus from onCreate to onDestroy so that height, weight and tag
 * events reach onEventMainThread.
 */
public class DataPageActivity extends MyBaseActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.data_page_text_region)
    TextView dataPageTextRegion;
    @BindView(R.id.data_page_text_region_rel)
    RelativeLayout dataPageTextRegionRel;
    @BindView(R.id.data_page_text_height)
    TextView dataPageTextHeight;
    @BindView(R.id.data_page_text_height_rel)
    RelativeLayout dataPageTextHeightRel;
    @BindView(R.id.data_page_text_weight)
    TextView dataPageTextWeight;
    @BindView(R.id.data_page_text_weight_rel)
    RelativeLayout dataPageTextWeightRel;
    @BindView(R.id.data_page_text_interest)
    TextView dataPageTextInterest;
    @BindView(R.id.data_page_text_interest_rel)
    RelativeLayout dataPageTextInterestRel;
    @BindView(R.id.data_page_text_educationbackground)
    TextView dataPageTextEducationbackground;
    @BindView(R.id.data_page_text_educationbackground_rel)
    RelativeLayout dataPageTextEducationbackgroundRel;

    @BindView(R.id.data_page_smoke_weight)
    TextView dataPageSmokeWeight;
    @BindView(R.id.data_page_text_smoke_rel)
    RelativeLayout dataPageTextSmokeRel;
    @BindView(R.id.data_page_drink_weight)
    TextView dataPageDrinkWeight;
    @BindView(R.id.data_page_text_drink_rel)
    RelativeLayout dataPageTextDrinkRel;
    @BindView(R.id.data_page_shengxiao_weight)
    TextView dataPageShengxiaoWeight;
    @BindView(R.id.data_page_text_shengxiao_rel)
    RelativeLayout dataPageTextShengxiaoRel;
    @BindView(R.id.data_page_religion_weight)
    TextView dataPageReligionWeight;
    @BindView(R.id.data_page_text_religion_rel)
    RelativeLayout dataPageTextReligionRel;
    @BindView(R.id.data_page_constellation_weight)
    TextView dataPageConstellationWeight;
    @BindView(R.id.data_page_text_constellation_rel)
    RelativeLayout dataPageTextConstellationRel;
    @BindView(R.id.me_release1)
    RelativeLayout meRelease1;
    @BindView(R.id.data_page_text_bck)
    TextView dataPageTextBck;

    /**
     * Built by pickerData. The position of each entry is the numeric code used for education,
     * smoke and drink, so reordering a list changes which values are sent to the server and shown.
     */
    private List<ProvinceBean> options1Itemsxueli;
    private List<ProvinceBean> options1Itemsxiyan;
    private List<ProvinceBean> options1Itemshejiu;
    private List<ProvinceBean> options1Itemsshengxiao;
    private List<ProvinceBean> options1Itemszongjiao;
    private List<ProvinceBean> options1Itemsxingzuo;
    /**
     * Starting index passed to the picker. The row click loops set it, and it keeps its previous
     * value when the current label matches no entry, as with placeholder text.
     */
    private int selectOption = 0;
    /**
     * True for the height row and false for the weight row. It is forwarded as the datapagetype
     * extra.
     */
    private boolean whtype;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.data_page_but_finish)
    Button dataPageButFinish;

    /**
     * Pending save values: xl, xy and hj hold list positions as strings, and sx, zj and xz hold
     * the chosen text. xq holds the comma-joined tags. The profile load sets only xl, so xy, hj,
     * sx, zj and xz stay null until their picker is used.
     */
    private String xl,xy,hj,sx,zj,xz,xq;
    /**
     * Tells the shared picker callback which row opened it: 0 education, 1 smoke, 2 drink, 3 the
     * shengxiao row, 4 religion, 5 constellation.
     */
    private int clickType = 0;
    /**
     * City sent on save. It starts as the same text the region row shows when no city is set. The
     * loaded present city replaces it, even when that is null or empty, and a later city picker
     * result replaces it again.
     */
    private String cityValue = "请选择您的城市";
    /**
     * Last tag list received with event id 5201.
     */
    private List<UserBaseBean.DataBean> dataTempList = new ArrayList<>();

    // Shows the success toast for the profile update result on the main thread
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1 are handled. A result containing "token" is ignored, and
            // any other result also needs the success marker in its text before the toast is
            // shown.
            if (msg.what==1){
                String result = (String) msg.obj;
                if (!TextUtils.isEmpty(result) && result.indexOf("token")==-1) {
                    if(result.indexOf("成功")!=-1){
                        CommunUtils.toast("保存成功");
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_page);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // pickerData has to run first, because the load response indexes into the option lists and
        // the row click handlers loop over them.
        pickerData();
        getDataPageSelect();
    }


    @OnClick({R.id.back_img,R.id.data_page_bck_rel,R.id.data_page_but_finish,R.id.data_page_text_region_rel, R.id.data_page_text_height_rel, R.id.data_page_text_weight_rel, R.id.data_page_text_interest_rel, R.id.data_page_text_educationbackground_rel, R.id.data_page_text_smoke_rel, R.id.data_page_text_drink_rel, R.id.data_page_text_shengxiao_rel, R.id.data_page_text_religion_rel, R.id.data_page_text_constellation_rel,R.id.mSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.data_page_text_region_rel:
                // Request code 5211 is matched in onActivityResult to read the chosen city.
                Intent intent = new Intent(DataPageActivity.this, CityPickerActivity.class);
                startActivityForResult(intent, 5211);
                break;
            case R.id.data_page_text_height_rel:
                whtype = true;
                getHwtype(whtype);
                break;
            case R.id.data_page_text_weight_rel:
                whtype = false;
                getHwtype(whtype);
                break;
            case R.id.data_page_text_interest_rel:
                // The current label text, which may be the placeholder, goes to the tag screen
                // inside a nested bundle. It is also stored in xq, so a save after only opening
                // this row sends that label text.
                Intent intent1 = new Intent(DataPageActivity.this, TagSelectionActivity.class);
                Bundle bundle = new Bundle();
                xq = dataPageTextInterest.getText().toString();
                bundle.putString("bundle_value", xq);
                intent1.putExtra("activity_bundle_extra", bundle);
                startActivity(intent1);
                break;
            case R.id.data_page_text_educationbackground_rel:
                // Preselects the entry whose text equals the current label, e.g. a label equal to
                // the third entry opens the picker at index 2.
                clickType = 0;
                for (int i = 0; i < options1Itemsxueli.size(); i++) {
                    if(dataPageTextEducationbackground.getText().toString().equals(options1Itemsxueli.get(i).getGender())){
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1Itemsxueli);
                break;
            case R.id.data_page_text_smoke_rel:
                clickType = 1;
                for (int i = 0; i < options1Itemsxiyan.size(); i++) {
                    if(dataPageSmokeWeight.getText().toString().equals(options1Itemsxiyan.get(i).getGender())){
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1Itemsxiyan);
                break;
            case R.id.data_page_text_drink_rel:
                clickType = 2;
                for (int i = 0; i < options1Itemshejiu.size(); i++) {
                    if(dataPageDrinkWeight.getText().toString().equals(options1Itemshejiu.get(i).getGender())){
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1Itemshejiu);
                break;
            case R.id.data_page_text_shengxiao_rel:
                clickType = 3;
                for (int i = 0; i < options1Itemsshengxiao.size(); i++) {
                    if(dataPageShengxiaoWeight.getText().toString().equals(options1Itemsshengxiao.get(i).getGender())){
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1Itemsshengxiao);
                break;
            case R.id.data_page_text_religion_rel:
                clickType = 4;
                for (int i = 0; i < options1Itemszongjiao.size(); i++) {
                    if(dataPageReligionWeight.getText().toString().equals(options1Itemszongjiao.get(i).getGender())){
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1Itemszongjiao);
                break;
            case R.id.data_page_text_constellation_rel:
                clickType = 5;
                for (int i = 0; i < options1Itemsxingzuo.size(); i++) {
                    if(dataPageConstellationWeight.getText().toString().equals(options1Itemsxingzuo.get(i).getGender())){
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1Itemsxingzuo);
                break;
            // Both requests are started here and neither waits for the other. Each one looks up
            // the token itself.
            case R.id.mSave:
                ramoteData();
                updateProUser(AppConstant.weight,xy,hj,sx,zj,xz);
                break;
            case R.id.data_page_bck_rel:
                startActivity(new Intent(DataPageActivity.this, UserBackgroundImageActivity.class));
                break;
            // Runs the same two saves as mSave and leaves the screen open.
            case R.id.data_page_but_finish:
                ramoteData();
                updateProUser(AppConstant.weight,xy,hj,sx,zj,xz);
                break;
        }
    }

    /**
     * Opens the wheel picker on one list. The callback reads clickType when the choice is made to
     * decide which label and pending field to update. For example, on the drink row, picking the
     * second entry shows its text and sets hj to "1".
     */
    public void getPickerData(List<ProvinceBean> options1Items) {
        PickerUtils.getPickerInForMation(DataPageActivity.this, selectOption,options1Items, new PickerUtils.OnPickerClickListeners() {
            @Override
            public void onAllClick(String s) {
                if(clickType==0){
                    dataPageTextEducationbackground.setText(s);
                    // Maps the chosen text back to its list position. The first matching entry
                    // wins, and with no match xl keeps its old value.
                    for (int i = 0; i < options1Itemsxueli.size(); i++) {
                        if(s.equals(options1Itemsxueli.get(i).getGender())){
                            xl = String.valueOf(i);
                            break;
                        }
                    }
                }else if(clickType==1){
                    dataPageSmokeWeight.setText(s);
                    for (int i = 0; i < options1Itemsxiyan.size(); i++) {
                        if(s.equals(options1Itemsxiyan.get(i).getGender())){
                            xy =  String.valueOf(i);
                            break;
                        }
                    }
                }else if(clickType==2){
                    dataPageDrinkWeight.setText(s);
                    for (int i = 0; i < options1Itemshejiu.size(); i++) {
                        if(s.equals(options1Itemshejiu.get(i).getGender())){
                            hj =  String.valueOf(i);
                            break;
                        }
                    }
                }else if(clickType==3){
                    // These three rows store the chosen text itself rather than a list position.
                    dataPageShengxiaoWeight.setText(s);
                    sx =  s;
                }else if(clickType==4){
                    dataPageReligionWeight.setText(s);
                    zj =  s;
                }else if(clickType==5){
                    dataPageConstellationWeight.setText(s);
                    xz =  s;
                }
            }
        });
    }

    /**
     * Starts the height/weight screen with the boolean extra; true, as set by the height row,
     * selects height.
     */
    public void getHwtype(boolean type) {
        Intent intent = new Intent(DataPageActivity.this, HeightAndWeightActivity.class);
        intent.putExtra("datapagetype", type);
        startActivity(intent);
    }

    /**
     * Sends city, height, interests and education. cityValue and xl hold the loaded profile values
     * until a picker returns a choice, and xq is null until the interest screen posts event 5201
     * or the interest row is opened.
     */
    public void ramoteData() {
        // Sends the existing token, cityValue, AppConstant.hright, xq and xl in that order.
        DataService.getService(this, false).getbpdateBasicUser(
                getToken(),
                cityValue,
                AppConstant.hright,
                xq,
                xl)
                .flatMap(new Function<BpdateBasicUserBean, ObservableSource<BpdateBasicUserBean>>() {
                    @Override
                    public ObservableSource<BpdateBasicUserBean> apply(BpdateBasicUserBean bpdateBasicUserBean) throws Exception {
                        // Only state 0 reaches onNext and the toast; any other state becomes an
                        // error built by ExceptionManager from the state and message.
                        if (bpdateBasicUserBean.getState() == 0) {
                            return Observable.just(bpdateBasicUserBean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(bpdateBasicUserBean.getState(), bpdateBasicUserBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BpdateBasicUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BpdateBasicUserBean bpdateBasicUserBean) {
                        setbusiness(bpdateBasicUserBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Shows the toast after the first save succeeds; the response body is not read.
     */
    private void setbusiness(BpdateBasicUserBean bpdateBasicUserBean) {
        Toast.makeText(DataPageActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the profile once, from onCreate, and fills every row. A non-zero state turns into an
     * error that goes to onError below.
     */
    private void getDataPageSelect(){
        DataService.getService(DataPageActivity.this, false).ramoteGetMyMassge(getToken())
                .flatMap((new Function<MyMassgeBean,
                        ObservableSource<MyMassgeBean.DataBean>>() {
                    @Override
                    public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean dataBean) throws Exception {
                        if (dataBean.getState() == 0) {
                            return Observable.just(dataBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(
                                    dataBean.getState(), dataBean.getMessage()));

                        }
                    }
                }))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMassgeBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(MyMassgeBean.DataBean s) {
                        if (s == null) {
                            return;
                        }
                        // A role id of "3" sets App's vip flag. Any other value, including null,
                        // clears it.
                        App.setUserVip("3".equals(s.getRoleId()));
                        // Unit suffixes are added here, but the height and weight events later
                        // replace the whole label with the string they carry.
                        dataPageTextHeight.setText(s.getHeight()+"cm");
                        dataPageTextWeight.setText(s.getWeight()+"kg");
                        // Stored even when empty, so a save without using the city picker sends
                        // the loaded value unchanged.
                        cityValue = s.getPresentCity();
                        if(TextUtils.isEmpty(s.getPresentCity())){
                            dataPageTextRegion.setText("请选择您的城市");
                        }else{
                            dataPageTextRegion.setText(s.getPresentCity());
                        }
                        if(TextUtils.isEmpty(s.getHobby())){
                            dataPageTextInterest.setText("请选择您的兴趣");
                        }else{
                            dataPageTextInterest.setText(s.getHobby());
                        }
                        // Education arrives as a list index: 4 shows the fifth entry and sets xl
                        // to "4". A value outside 0..8 leaves both the label and xl unchanged.
                        for (int i = 0; i < options1Itemsxueli.size(); i++) {
                            if(s.getEducation()==i){
                                xl = String.valueOf(i);
                                dataPageTextEducationbackground.setText(options1Itemsxueli.get(i).getPickerViewText());
                            }
                        }
                        // Smoke and drink use the same index mapping over 0..2, but they update
                        // only the labels.
                        for (int i = 0; i < options1Itemsxiyan.size(); i++) {
                            if(s.getSmoke()==i){
                                dataPageSmokeWeight.setText(options1Itemsxiyan.get(i).getPickerViewText());
                            }
                        }
                        for (int i = 0; i < options1Itemshejiu.size(); i++) {
                            if(s.getDrink()==i){
                                dataPageDrinkWeight.setText(options1Itemshejiu.get(i).getPickerViewText());
                            }
                        }
                        if(!TextUtils.isEmpty(s.getAnimals())){
                            dataPageShengxiaoWeight.setText(s.getAnimals());
                        }else{
                            dataPageShengxiaoWeight.setText("请选择");
                        }
                        if(!TextUtils.isEmpty(s.getReligion())){
                            dataPageReligionWeight.setText(s.getReligion());
                        }else{
                            dataPageReligionWeight.setText("请选择");
                        }
                        if(!TextUtils.isEmpty(s.getConstellation())){
                            dataPageConstellationWeight.setText(s.getConstellation());
                        }else{
                            dataPageConstellationWeight.setText("请选择");
                        }
                        // This row only reports whether a background URL exists. onResume also
                        // writes it from AppConstant.dynamicBgUrl, so whichever runs last decides
                        // the text.
                        if(!TextUtils.isEmpty(s.getBackgroundPhotoUrl())){
                            dataPageTextBck.setText("已选择");
                        }else{
                            dataPageTextBck.setText("请选择您的背景图");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the raw message first. The token-failure dialog opens only when
                        // the message contains "token", "Token" or the third marker string.
                        String message = e.getMessage();
                        Toast.makeText(DataPageActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1
                                || message.indexOf("Token") != -1
                                || message.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(DataPageActivity.this,
                                    R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    private void setData(MyMassgeBean.DataBean s) {

                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads the stored token array and returns its second entry. If nothing is stored or the array
     * has fewer than two entries, it returns an empty string, and that empty string is still sent
     * with requests.
     */
    private String getToken() {
        String[] tokens = SPUtils.getTokens(DataPageActivity.this);
        if (tokens != null && tokens.length >= 2) {
            return tokens[1];
        }
        return "";
    }

    /**
     * Forwards its arguments in this order. Both callers pass AppConstant.weight followed by the
     * pending xy, hj, sx, zj and xz.
     */
    private void updateProUser(String weight,String smoke,String drink,String animals,String religion,String constellation){

        DataService.getService(DataPageActivity.this,false).getbpdateBasicUser2(
                getToken(),
                weight,
                smoke,
                drink,
                animals,
                religion,
                constellation)
                .flatMap((new Function<String,
                        ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String currentVersionBean) throws Exception {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(
                                    1, ""));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String result) {
                        Message message = new Message();
                        message.obj = result;
                        message.what = 1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the background row reflects whatever
        // AppConstant.dynamicBgUrl holds after another screen closes.
        if (TextUtils.isEmpty(AppConstant.dynamicBgUrl)) {
            dataPageTextBck.setText("请选择您的背景图");
        } else {
            dataPageTextBck.setText("已选择");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {
        if (eventBusBean == null) {
            return;
        }
        if ("ziliao_gao".equals(eventBusBean.getEventContent())) {
            dataPageTextHeight.setText((String) eventBusBean.getData());
        } else if ("ziliao_tizhong".equals(eventBusBean.getEventContent())) {
            dataPageTextWeight.setText((String) eventBusBean.getData());
        }else if (eventBusBean.getEventId() == 5201) {
            this.dataTempList = eventBusBean.getDataList();
            // A null or empty list leaves xq and the label unchanged. Names are joined with commas
            // in list order, so tags A, B and C give "A,B,C".
            if (dataTempList != null && dataTempList.size() > 0) {
                xq = "";
                for (int i = 0; i < dataTempList.size(); i++) {
                    if(i==0){
                        xq = dataTempList.get(i).getName();
                    }else{
                        xq = xq+","+dataTempList.get(i).getName();
                    }
                }
                dataPageTextInterest.setText(xq);
            }
        }

    }


    /**
     * Every list ends with the same nothave entry, so its index differs per list: 8 for education,
     * 2 for smoke and drink, 12 for the shengxiao and constellation lists, and 5 for religion.
     */
    public void pickerData() {
        options1Itemsxueli = new ArrayList<>();
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.xiaoxue)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.chuzhong)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.gaozhong)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.zhuangke)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.benke)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.shuoshi)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.boshi)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.haigui)));
        options1Itemsxueli.add(new ProvinceBean(getResources().getString(R.string.nothave)));


        options1Itemsxiyan = new ArrayList<>();
        options1Itemsxiyan.add(new ProvinceBean(getResources().getString(R.string.buxiyan)));
        options1Itemsxiyan.add(new ProvinceBean(getResources().getString(R.string.xiyan)));
        options1Itemsxiyan.add(new ProvinceBean(getResources().getString(R.string.nothave)));

        options1Itemshejiu = new ArrayList<>();
        options1Itemshejiu.add(new ProvinceBean(getResources().getString(R.string.buhejiu)));
        options1Itemshejiu.add(new ProvinceBean(getResources().getString(R.string.hejiu)));
        options1Itemshejiu.add(new ProvinceBean(getResources().getString(R.string.nothave)));


        options1Itemsshengxiao = new ArrayList<>();
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.shu)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.niu)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.hu)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.tu)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.longs)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.she)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.ma)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.yang)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.hou)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.ji)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.gou)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.zhu)));
        options1Itemsshengxiao.add(new ProvinceBean(getResources().getString(R.string.nothave)));

        options1Itemszongjiao = new ArrayList<>();
        options1Itemszongjiao.add(new ProvinceBean(getResources().getString(R.string.jidujiao)));
        options1Itemszongjiao.add(new ProvinceBean(getResources().getString(R.string.foujiao)));
        options1Itemszongjiao.add(new ProvinceBean(getResources().getString(R.string.tianzhujiao)));
        options1Itemszongjiao.add(new ProvinceBean(getResources().getString(R.string.daojiao)));
        options1Itemszongjiao.add(new ProvinceBean(getResources().getString(R.string.yisilanjiao)));
        options1Itemszongjiao.add(new ProvinceBean(getResources().getString(R.string.nothave)));

        options1Itemsxingzuo = new ArrayList<>();
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.baiyang)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.jinniu)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shuangzi)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.juxie)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shizi)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.chunv)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.tianchen)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.tianxie)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.renma)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.moxie)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shuiping)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.shuangyu)));
        options1Itemsxingzuo.add(new ProvinceBean(getResources().getString(R.string.nothave)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, nothing changes and the previous city stays.
        if (data == null) {
            return;
        }
        if (requestCode == 5211) {
            Bundle bundleCity = data.getExtras();
            // cityValue is overwritten even when the returned city is empty or missing, while the
            // label keeps its old text in that case.
            cityValue = bundleCity.getString("city");
            if (!TextUtils.isEmpty(cityValue)) {
                dataPageTextRegion.setText(cityValue);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching the destroyed screen.
        EventBus.getDefault().unregister(this);
        // Clears the shared background URL, so the next instance shows the no-background label
        // until a new URL is set.
        AppConstant.dynamicBgUrl = "";
    }
}
