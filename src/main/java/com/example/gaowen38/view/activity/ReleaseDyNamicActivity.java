/*
 * Lets the user post text with either up to nine images or one compressed video, tagged with the
 * city and district from a reverse-geocode of the device's first GPS fix. When the intent's
 * contentType is "2", onCreate only hosts ActivityIssueFragment, and picker and permission results
 * are forwarded to it. Otherwise the screen is built, location permission is requested and GPS
 * starts, and picker results fill stringArrayListExtra or videoUrl. The publish button shows a
 * loading page and calls issue, which geocodes, uploads media through VidiconUtils and hands the
 * uploaded result to upData. The fields type and IMAGEORVIDEOUPLOAD select the mode, MyListener
 * writes latitude and longitude, and issueFailed or upData removes the loading page.
 */
package com.example.gaowen38.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.Constant;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.GPSBean;
import com.example.gaowen38.data.bean.MyPohtoBean;
import com.example.gaowen38.data.bean.ReleasethedynamicBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.data.remote.retrofit.WARetrofitService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.gps.GPSLocationListener;
import com.example.gaowen38.gps.GPSLocationManager;
import com.example.gaowen38.ui.fragment.ActivityIssueFragment;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.VidiconUtils;
import com.example.gaowen38.view.MyView.LoadingPagerUtil;
import com.example.gaowen38.view.adapter.MyTextPhontoAdapter;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.google.gson.Gson;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Deception ：发布动态
 */

public class ReleaseDyNamicActivity extends MyBaseActivity implements OnPermissionCallback {
    /**
     * These views are bound by ButterKnife.bind in onCreate, and only on the path that inflates
     * activity_release_dy_namic; in the community-composer mode they stay null.
     */
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.fabu_dontai)
    TextView fabuDontai;
    @BindView(R.id.fabu_dontai_item)
    TextView fabuDontaiItem;
    @BindView(R.id.xian2)
    TextView xian2;
    @BindView(R.id.fabu_shipin)
    TextView fabuShipin;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.dynamic_dynamic_duotu)
    RecyclerView dynamicDynamicDuotu;
    @BindView(R.id.dynamic_dynamic_edit)
    AnFQNumEditText dynamicDynamicEdit;
    @BindView(R.id.video)
    JCVideoPlayerStandard video;
    /**
     * 图片视频类型判断
     */
    private int type = 0;
    private String text;
    /**
     * Local paths of the latest image pick, filled in onActivityResult for code 188. Null until
     * the first image pick, and issue then posts text without a contentUrl.
     */
    private ArrayList<String> stringArrayListExtra;
    private Unbinder bind;
    private ArrayList<String> imsgeuUrls = new ArrayList<>();
    private MyTextPhontoAdapter myPhontoAdapter;
    private List<MyPohtoBean> list = new ArrayList<>();
    /**
     * Loading-page helper shown by the publish click and removed by issueFailed or by either
     * callback of upData.
     */
    private LoadingPagerUtil instance;
    /**
     * Token array read from SPUtils in onCreate; upData and setData(String) send element 1 as the
     * "token" parameter.
     */
    private String[] tokens;
    /**
     * Text typed by the user, read inside issue's response callback just before the upload, so the
     * text at that moment is what gets posted.
     */
    private String dongtaicontent;
    private GPSLocationManager gpsLocationManager;
    private boolean isGpsEnabled;
    private LocationManager locationManager;
    private String locateType;
    private static final String GPS_LOCATION_NAME = "gps";
    /**
     * Handler() with no looper argument binds to the thread that constructs the activity, the main
     * thread, so handleMessage may touch the adapter; what 1 is the only message handled.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                myPhontoAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * A value of 1 means images are posted and 2 means a video is posted. It is always changed
     * together with type: 1 pairs with type 0 and 2 pairs with type 1.
     */
    private int IMAGEORVIDEOUPLOAD = 1;
    /**
     * Written only by MyListener from the first non-null fix; before that both keep the default
     * 0.0, and issue would request location=0.0,0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Result of the last picker call; it is also passed back to VidiconUtils.setJurisdiction, so
     * each picker opens with this selection preset.
     */
    private List<LocalMedia> path = new ArrayList<>();
    /*
     * 用户申请的权限.
     */
    private static final String[] permissionArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Local path of the picked video, empty until a 1005 result arrives; issue compresses this
     * file in video mode.
     */
    String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A community's page sends contentType "2" and its communityId: the community composer posts it.
        if (String.valueOf(2).equals(getIntent().getStringExtra(getString(R.string.contentType)))) {
            // After a recreation the fragment manager restores the fragment by itself, so adding
            // it again would stack a second composer over the first.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityIssueFragment()).commit();
            }
            // Returning here skips the layout, binding, tokens, loading page, EventBus and GPS
            // set-up, so those fields stay null in this mode.
            return;
        }
        setContentView(R.layout.activity_release_dy_namic);
        // Only asks for the permission; the answer arrives later in onRequestPermissionsResult,
        // after initView has already tried to start GPS.
        requestPermission();
        bind = ButterKnife.bind(this);
        tokens = SPUtils.getTokens(ReleaseDyNamicActivity.this);
        instance = LoadingPagerUtil.getInstance(ReleaseDyNamicActivity.this);
        // Registration succeeds because onEventMainThread carries @Subscribe; EventBus rejects
        // registering a class with no subscriber methods.
        EventBus.getDefault().register(this);
        //绑定控件
        initView();

        initData();
    }

    /**
     * Hides the soft keyboard through the decor view's window token; upData calls it just before
     * finish so the keyboard does not linger over the previous screen.
     */
    public void closeKeybord() {

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        }

    }

    /**
     * True until MyListener keeps a fix. It gates both MyListener and the restart in onResume, so
     * only the first fix is ever used.
     */
    private boolean isGPS = true;

    private void initView() {

        // Three-column grid of picked images; the adapter reports taps on its add slot or on an
        // image through OnImageClicke.
        myPhontoAdapter = new MyTextPhontoAdapter(list);
        dynamicDynamicDuotu.setLayoutManager(new GridLayoutManager(ReleaseDyNamicActivity.this, 3));
        dynamicDynamicDuotu.setAdapter(myPhontoAdapter);

        myPhontoAdapter.setOnImageClicke(new MyTextPhontoAdapter.OnImageClicke() {
            @Override
            public void onImageClicke(boolean isFalse, int postion, List<String> list1) {
                // isFalse marks the add slot: it opens the image picker with at most 9 items,
                // preset with path, and the result returns with code 188.
                if (isFalse) {
                    VidiconUtils.setJurisdiction(ReleaseDyNamicActivity.this, path, 9, PictureMimeType.ofImage(), 188);

                } else {
                    // A tap on an existing image opens the popup pager over list1, starting at the
                    // tapped position; a tap outside dismisses it.
                    PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(ReleaseDyNamicActivity.this);
                    instance.creatPopWindow();
                    instance.setPopAnim();
                    PopWindowPagerUtils.setPopOnclickeDismiss(true);
                    instance.setAdapter(list1, postion);

                }
            }
        });
        myPhontoAdapter.setOnImageLongClicke(new MyTextPhontoAdapter.OnImageLongClicke() {
            @Override
            public void onImageLongClick(boolean isFalse) {
            }
        });
        //定位
        gpsLocationManager = GPSLocationManager.getInstances(this);
        //GPS定位功能需要通过地理位置管理
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //是否打开GPS状态
        isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Criteria criteria = new Criteria();
        //精度：高
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        //海拔：不需要
        criteria.setAltitudeRequired(false);
        //方位：不需要
        criteria.setBearingRequired(false);
        //花费：允许
        criteria.setCostAllowed(true);
        //电池损耗：低
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        //GPS定位方式
        locateType = LocationManager.GPS_PROVIDER;
        // Starts listening at once; if permission is not yet granted, code 54007 in
        // onRequestPermissionsResult starts it again with a fresh listener.
        gpsLocationManager.start(new MyListener());

    }

    private void initData() {
        // The message is queued, so the grid refresh runs on a later main-loop turn, after
        // onCreate has returned.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        // Configures the text box: hint text, minimum height 168, a 500-character limit and a
        // counter of type "Percentage".
        dynamicDynamicEdit.setEtHint("请输入想说的话")
                .setEtMinHeight(168)
                .setLength(500)
                .setType("Percentage").show();

    }

    /**
     * Receives updates from GPSLocationManager; only UpdateLocation acts, and the status callbacks
     * are empty.
     */
    class MyListener implements GPSLocationListener {

        @Override
        public void UpdateLocation(Location location) {
            // The first non-null fix is stored and isGPS turns false, so later fixes are ignored
            // and onResume does not restart GPS.
            if (location != null && isGPS) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                isGPS = false;

            }
        }

        @Override
        public void UpdateStatus(String provider, int status, Bundle extras) {

        }

        @Override
        public void UpdateGPSProviderStatus(int gpsStatus) {

        }
    }

    //获取地址信息
    private String getLocationAddress(Location location) {
        // Reverse-geocodes with Android's Geocoder in Chinese, asking for one result; an
        // IOException leaves the empty string as the result.
        String returnAddress = "";
        Geocoder gc = new Geocoder(getBaseContext(), Locale.CHINESE);
        try {
            List<Address> locationList = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Address localAddress = locationList.get(0);
            if (localAddress.getMaxAddressLineIndex() >= 2) {
                returnAddress = localAddress.getAddressLine(1) + localAddress.getAddressLine(2);
            } else {
                returnAddress = localAddress.getAddressLine(1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnAddress;
    }

    /**
     * A single handler for the four header views; the switch selects the action by view id.
     */
    @OnClick({R.id.fabu_dontai, R.id.fabu_dontai_item, R.id.fabu_shipin, R.id.fanhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabu_dontai:
                // Returns to image mode and shows the grid. The earlier image pick and videoUrl
                // are kept, so switching back restores the images.
                IMAGEORVIDEOUPLOAD = 1;
                type = 0;
                video.setVisibility(View.GONE);
                dynamicDynamicDuotu.setVisibility(View.VISIBLE);
                break;
            case R.id.fabu_dontai_item:
                // The loading page is shown before the request starts. It is removed when the post
                // succeeds or any step fails.
                instance.showLodingPage(2);
                issue();

                break;
            case R.id.fabu_shipin:
                // Opens the video picker with a limit of one item; the mode changes only in
                // onActivityResult on RESULT_OK, so cancelling keeps the current mode.
                VidiconUtils.setJurisdiction(ReleaseDyNamicActivity.this, path, 1, PictureMimeType.ofVideo(), 1005);

                break;
            case R.id.fanhui:

                finish();
                break;
        }

    }

    /**
     * 根据定位获取城市和区县，上传图片或视频后发布动态。
     */

    public void issue() {
        // Example: latitude 30.5 and longitude 114.3 give geocoderHost() +
        // "/geocoder?output=json&location=30.5,114.3".
        String path = Constant.geocoderHost() + "/geocoder?output=json&location=" + latitude + "," + longitude;
        Log.d("GPS定位", latitude + "." + longitude);
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        //创建Request
        Request request = new Request.Builder()
                .get()
                .url(path)
                .build();
        //创建call
        Call call = client.newCall(request);
        //加入队列 异步操作
        call.enqueue(new Callback() {
            private String userId;
            private String token;

            //请求错误回调方法
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this on its own worker thread, which is why issueFailed moves to
                // the main thread before touching views.
                issueFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The coordinates are already in the request, so GPS is stopped once the geocoder
                // answers.
                gpsLocationManager.stop();

                String string = response.body().string();
                // The JSON is mapped onto GPSBean; its result's addressComponent supplies the city
                // and district used as the post position.
                final GPSBean loginBean = new Gson().fromJson(string, GPSBean.class);
                dongtaicontent = dynamicDynamicEdit.getEditext().getText().toString();


                // Image mode (1) uploads stringArrayListExtra when present; any other value takes
                // the video branch below.
                if (IMAGEORVIDEOUPLOAD == 1) {
                    if (stringArrayListExtra != null) {
                        VidiconUtils.getQingNiuPath(stringArrayListExtra, new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object qingnius) {

                                // The position sent is city + "·" + district; for city "A" and
                                // district "B" it becomes "A·B". The string form of the upload
                                // result goes as contentUrl.
                                upData(qingnius.toString(), loginBean.getResult().getAddressComponent().getCity() + "·" + loginBean.getResult().getAddressComponent().getDistrict());

                            }

                            @Override
                            public void onError(Throwable e) {
                                issueFailed(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        // With no image pick, upData gets null, which leaves contentUrl out of the
                        // request.
                        upData(null, loginBean.getResult().getAddressComponent().getCity() + "·" + loginBean.getResult().getAddressComponent().getDistrict());
                    }
                } else {
                    // Transcoding runs synchronously here, on OkHttp's worker thread, so the main
                    // thread is not blocked while the video is compressed.
                    String s = compressionVideo(videoUrl);
                    if (s != null) {
                        // Uploads the compressed output; its onNext passes the string form of the
                        // result to upData as contentUrl.
                        VidiconUtils.getQingNiuPathVideo(s, new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                upData(o.toString(), loginBean.getResult().getAddressComponent().getCity() + "·" + loginBean.getResult().getAddressComponent().getDistrict());

                            }

                            @Override
                            public void onError(Throwable e) {
                                issueFailed(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * A failed step before the post (geocoder or upload): the loading page goes and the error is
     * shown on the main thread, so the user can post again.
     */
    private void issueFailed(final Throwable e) {
        // Callers run on OkHttp or upload threads, and both the loading page and Toast must be
        // touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.removeLoadingPage();
                Toast.makeText(ReleaseDyNamicActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates a temp file named compress*.mp4 under cacheDir/outputs and transcodes srcPath into
     * it with the 480p preset. It returns null if the temp file cannot be created, the
     * compressor's string on success, and "" if transcoding throws an IOException.
     */
    public String compressionVideo(String srcPath) {

        File outputFile;
        try {
            File outputDir = new File(this.getCacheDir(), "outputs");
            // mkdir's result is ignored, so an existing directory passes through, and
            // createTempFile then throws if the directory is still missing.
            outputDir.mkdir();
            outputFile = File.createTempFile("compress", ".mp4", outputDir);
        } catch (IOException e) {
            Toast.makeText(this, "Failed to create temporary file.", Toast.LENGTH_LONG).show();
            return null;
        }

        String s = "";
        try {
            s = VideoCompressor.with()
                    .syncTranscodeVideo(srcPath, outputFile.getAbsolutePath(), MediaFormatStrategyPresets.createAndroid480pFormatStrategy());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;


    }

    /**
     * Posts the content to the server. qiniu is the uploaded media reference or null, and dizhi is
     * the "city·district" position string.
     */
    public void upData(String qiniu, String dizhi) {
        WARetrofitService service = DataService.getService(this, false);
        Observable<ReleasethedynamicBean> getreleasethedynamic;
        // Example: an image post with uploads sends token, contentType "0", content,
        // contentPosition and contentUrl; a text-only post sends the first four keys.
        if (qiniu != null) {
            getreleasethedynamic = service.getreleasethedynamic(CommunUtils.buildHashMap(new String[]{"token", "contentType", "content", "contentPosition", "contentUrl"}, new String[]{tokens[1], String.valueOf(type), dongtaicontent, dizhi, qiniu}));
        } else {
            getreleasethedynamic = service.getreleasethedynamic(CommunUtils.buildHashMap(new String[]{"token", "contentType", "content", "contentPosition"}, new String[]{tokens[1], String.valueOf(type), dongtaicontent, dizhi}));
        }

        // A reply with state 0 passes through; any other state becomes an error built from the
        // state and message, so it reaches onError instead of onNext.
        getreleasethedynamic.flatMap(new Function<ReleasethedynamicBean, ObservableSource<ReleasethedynamicBean>>() {
            @Override
            public ObservableSource<ReleasethedynamicBean> apply(ReleasethedynamicBean baseBean) throws Exception {
                if (baseBean.getState() == 0) {
                    return Observable.just(baseBean);
                } else {
                    return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(), baseBean.getMessage()));
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReleasethedynamicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReleasethedynamicBean releasethedynamicBean) {

                        // On success the server's message is shown and the picked image lists are
                        // emptied before the screen closes.
                        CommunUtils.toast(releasethedynamicBean.getMessage());
                        if (stringArrayListExtra != null) {
                            stringArrayListExtra.clear();
                            imsgeuUrls.clear();
                        }

                        // Event id 3001 is posted on the default bus to any subscribers elsewhere
                        // in the app; this class's own subscriber ignores its content.
                        EventBusBean eventBean = new EventBusBean<>();
                        eventBean.setEventId(3001);

                        EventBus.getDefault().post(eventBean);
                        instance.removeLoadingPage();
                        closeKeybord();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors and network errors both arrive here; a message containing
                        // "token", "Token" or "失效" also opens the token-failure dialog, with false
                        // as its last argument.
                        String message = e.getMessage();
                        instance.removeLoadingPage();
                        Toast.makeText(ReleaseDyNamicActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message)) {
                            if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                App.getDialogManager().showTokenFailure(ReleaseDyNamicActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);

                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //判断是否有定位权限，没有则申请。
    public void requestPermission() {
        // Before API 23 permissions are granted at install, so nothing is asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissionArray.length; i++) {
                // The first permission that is missing and needs no rationale triggers a request
                // for the whole array; a permission that should show a rationale is skipped
                // without asking.
                if (ContextCompat.checkSelfPermission(this, permissionArray[i]) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[i])) {
                    // A grant of code 54007 starts GPS in onRequestPermissionsResult (initView could
                    // not without it).
                    ActivityCompat.requestPermissions(this, permissionArray, 54007);
                    return;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on pause saves battery while the screen is hidden (a picker, for one).
        // onResume starts it again while no fix has been kept.
        if (gpsLocationManager != null) {
            gpsLocationManager.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only while no fix has been kept; the null check covers the community-composer
        // mode, where GPS is never set up.
        if (gpsLocationManager != null && isGPS) {
            gpsLocationManager.start(new MyListener());
        }
    }


    private void setData(List<MyPohtoBean> lists) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The composer mode adds a fragment into android.R.id.content, while the normal mode
        // inflates a layout there, so a found fragment means composer mode.
        Fragment composer = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (composer != null) {
            // The community composer opened the picker on this screen; the pick is the composer's.
            composer.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    // Switches to video mode together with type 1 and swaps the grid for the
                    // player.
                    IMAGEORVIDEOUPLOAD = 2;
                    type = 1;
                    dynamicDynamicDuotu.setVisibility(View.GONE);
                    video.setVisibility(View.VISIBLE);

                    path = PictureSelector.obtainMultipleResult(data);
                    if (path != null) {
                        // The picker was limited to one video, so the first item is the one
                        // picked.
                        videoUrl = path.get(0).getPath();
                    }

                    video.setUp(videoUrl, 0, "");
                    // frame(1000000) asks Glide for the frame at 1,000,000 microseconds, one
                    // second into the video, as the player's thumbnail.
                    Glide.with(App.mContext).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop()).load(videoUrl).into(video.thumbImageView);
                    break;
                case 188:
                    // Replaces path so the next image picker opens with this selection preset.
                    path = PictureSelector.obtainMultipleResult(data);
                    List<MyPohtoBean> lists = new ArrayList<MyPohtoBean>();
                    if (stringArrayListExtra == null) {
                        stringArrayListExtra = new ArrayList<>();
                    }
                    // The picker hands back the whole selection (the earlier pick preselected),
                    // so the upload list, like the grid, holds the latest pick only.
                    stringArrayListExtra.clear();

                    for (LocalMedia localMedia : path) {
                        lists.add(new MyPohtoBean(localMedia.getPath()));
                        stringArrayListExtra.add(localMedia.getPath());
                    }
                    myPhontoAdapter.setS(lists);
                    myPhontoAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Sends replace with the stored token to ramoteUpdatePhotos; a nonzero state becomes an error,
     * success does nothing, and errors toast and may open the token-failure dialog.
     */
    public void setData(String replace) {
        DataService.getService(this, false).ramoteUpdatePhotos(tokens[1], replace)
                .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                        if (baseBean.getState() == 0) {
                            return Observable.just(baseBean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(), baseBean.getMessage()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {


                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        Toast.makeText(ReleaseDyNamicActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message)) {
                            if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                App.getDialogManager().showTokenFailure(ReleaseDyNamicActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);

                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sticky delivery hands any sticky EventBusBean to this method as soon as register runs; the
     * body ignores it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean b) {


    }

    /**
     * These OnPermissionCallback methods are empty; permission answers are handled in
     * onRequestPermissionsResult instead.
     */
    @Override
    public void onNoPermissionNeeded() {

    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {

    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {

    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionsName) {

    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {

    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment composer = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (composer != null) {
            // The community composer asked on this screen (location, or storage for its picker).
            composer.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        switch (requestCode) {
            case 188:
                // For 188 and 1005 a grant reopens the matching picker at once; only the first
                // result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    VidiconUtils.setJurisdiction(ReleaseDyNamicActivity.this, path, 9, PictureMimeType.ofImage(), 188);
                    Toast.makeText(ReleaseDyNamicActivity.this, "授权成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(ReleaseDyNamicActivity.this, "您还没有权限", Toast.LENGTH_SHORT).show();

                }
                break;
            case 1005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    VidiconUtils.setJurisdiction(ReleaseDyNamicActivity.this, path, 9, PictureMimeType.ofVideo(), 1005);
                    Toast.makeText(ReleaseDyNamicActivity.this, "授权成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(ReleaseDyNamicActivity.this, "您还没有权限", Toast.LENGTH_SHORT).show();

                }
                break;
            case 54007:
                // Only the first result, ACCESS_COARSE_LOCATION, is checked before GPS starts with
                // a new listener.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gpsLocationManager.start(new MyListener());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from delivering to the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Views are unbound last. Callbacks that run after this point must not touch the bound
        // views. The community composer binds its own.
        if (bind != null) {
            bind.unbind();
        }
    }
}
