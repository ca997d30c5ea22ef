/*
 * Screen for posting a text entry with optional pictures and a place name. On creation it binds
 * the views, reads the saved tokens and the intent's contentType and communityId, and starts GPS
 * once location permission is present; the first fix is kept in latitude and longitude. Picking
 * pictures fills both the grid and stringArrayListExtra. Tapping post runs issue, which
 * reverse-geocodes the stored fix over HTTP, uploads picked files through VidiconUtils when there
 * are any, then calls upData to send the post; success closes the activity, and a failure hides
 * the loading page and shows a toast. onDestroyView disposes the subscriptions held in disposables
 * and stops GPS.
 */
package com.example.gaowen38.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.R;
import com.example.gaowen38.data.Constant;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.GPSBean;
import com.example.gaowen38.data.bean.MyPohtoBean;
import com.example.gaowen38.data.bean.ReleasethedynamicBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.data.remote.retrofit.WARetrofitService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.gps.GPSLocationListener;
import com.example.gaowen38.gps.GPSLocationManager;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.VidiconUtils;
import com.example.gaowen38.view.MyView.LoadingPagerUtil;
import com.example.gaowen38.view.activity.PostVideoActivity;
import com.example.gaowen38.view.adapter.MyTextPhontoAdapter;
import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//发布动态
public class ActivityIssueFragment extends Fragment implements OnPermissionCallback{

    /**
     * The fields below are filled by ActivityIssueFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and are null before that.
     */
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.fabu_dontai)
    TextView fabuDontai;
    @BindView(R.id.xian2)
    TextView xian2;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.dynamic_dynamic_edit)
    AnFQNumEditText dynamicDynamicEdit;
    @BindView(R.id.dynamic_dynamic_duotu)
    RecyclerView dynamicDynamicDuotu;
    @BindView(R.id.fabu_shipin)
    TextView fabuShipin;
    /**
     * Shared loading overlay; the post tap shows it, and issueFailed or the post's onError removes
     * it.
     */
    private LoadingPagerUtil instance;
    /**
     * Created in initView over list; after a pick, setS swaps in the new picture list.
     */
    private MyTextPhontoAdapter myPhontoAdapter;
    private final int type = 0 ;
    /**
     * Every Rx subscription in this class is added here in onSubscribe, so onDestroyView can
     * cancel uploads and requests still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private List<MyPohtoBean> list = new ArrayList<>();
    /**
     * Loaded from SPUtils in onCreateView; every request sends tokens[1] as the token, so the
     * array needs at least two entries.
     */
    private String[] tokens;
    private ArrayList<String> imsgeuUrls = new ArrayList<>();
    /**
     * Read from the launching intent in initView; upData parses it as an integer, and only the
     * value 2 selects the community form of the request.
     */
    private String  contentType;
    /**
     * Sent to the server only when contentType is 2.
     */
    private String communityid;
    /**
     * Read from the edit box when the geocoder answers, so the text present at that moment is what
     * gets posted.
     */
    private String dongtaicontent;
    /**
     * Main-thread handler: message 1 refreshes the picture grid, and issueFailed posts its UI work
     * here because the OkHttp callback runs on a background thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    myPhontoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Last picker result; handed back to the picker so the earlier selection opens preselected.
     */
    private List<LocalMedia> path = new ArrayList<>();
    /**
     * 定位管理器
     */
    private LocationManager locationManager;

    /**
     * GPS是否开启
     */
    private boolean isGpsEnabled;

    /**
     * 定位服务类型
     */
    private String locateType;
    /**
     * GPS定位监听器
     */
    private GPSLocationManager gpsLocationManager;

    /**
     * Asked for together through mPermissionHelper when getLocation finds both location
     * permissions missing.
     */
    private static final String [] MULTI_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private PermissionHelper mPermissionHelper;
    //定位经纬度
    private double latitude;
    private double longitude;
    /**
     * True until the first non-null fix arrives; MyListener then sets it false, so later fixes do
     * not move the stored position.
     */
    private boolean isGPS = true;
    /**
     * GPS定位名字：GPS
     */
    private static  final String GPS_LOCATION_NAME = LocationManager.GPS_PROVIDER;
    /**
     * Paths of the latest picked pictures; stays null until a pick returns, and issue takes the
     * upload branch whenever it is non-null.
     */
    private ArrayList<String> stringArrayListExtra;

    /**
     * Order matters: ButterKnife.bind must run before initView and initData touch the bound views,
     * and tokens must be loaded before any request reads tokens[1].
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activity_issue, container, false);
        ButterKnife.bind(this, view);
        tokens = SPUtils.getTokens(getContext());
        instance = LoadingPagerUtil.getInstance(getActivity());
        initView();
        initData();
        return view;
    }

    /**
     * Reached through the debouncing listeners set up in ActivityIssueFragment_ViewBinding.
     */
    @OnClick({R.id.fanhui, R.id.fabu_dontai_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                getActivity().finish();
                break;
            case R.id.fabu_dontai_item:
                 // The loading page is shown before the request starts; a failed step hides it again,
                 // and a successful post closes the activity.
                 instance.showLodingPage(2);
                 issue();
                 break;
            default:
                break;
        }
    }
    /**
     * Reverse-geocodes the stored coordinates, then posts. With no fix yet, latitude and longitude
     * are still 0.0, so the query ends in location=0.0,0.0.
     */
    public void issue(){

        String url = Constant.geocoderHost() + "/geocoder?output=json&location="+latitude+","+longitude;
        Log.d("GPS定位",  latitude+"."+longitude);
        // A new client per call; enqueue runs the request asynchronously and calls onFailure or
        // onResponse on an OkHttp background thread.
        OkHttpClient build = new OkHttpClient.Builder().build();
        build.newCall(new Request.Builder().get().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                issueFailed(e);
            }

            private String userId;
            private String token;
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Location updates end once any geocoder answer arrives; onFailure does not stop
                // them.
                gpsLocationManager.stop();
                // The whole body is read into a string and mapped onto GPSBean with Gson.
                String string = response.body().string();
                final GPSBean loginBean = new Gson().fromJson(string, GPSBean.class);

                dongtaicontent = dynamicDynamicEdit.getEditext().getText().toString();
                // With picked pictures, the paths go to VidiconUtils.getQingNiuPath first, and
                // each value its observer receives is posted as contentUrl; without pictures the
                // post goes out with no contentUrl.
                if (stringArrayListExtra!=null){
                    VidiconUtils.getQingNiuPath(stringArrayListExtra, new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                        @Override
                        public void onNext(Object value) {

                            // contentPosition joins city and district with a middle dot; city A
                            // and district B give "A·B".
                            upData(value.toString(),loginBean.getResult().getAddressComponent().getCity()+"·"+loginBean.getResult().getAddressComponent().getDistrict());

                        }
                        @Override
                        public void onError(Throwable e) {
                            // An upload error takes the same path as a geocoder failure.
                            issueFailed(e);
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
                }else {
                    upData(null,loginBean.getResult().getAddressComponent().getCity()+"·"+loginBean.getResult().getAddressComponent().getDistrict());
                }

            }
        });

    }

    /**
     * A failed step before the post (geocoder or upload): the loading page goes and the error is
     * shown on the main thread, so the user can post again.
     */
    private void issueFailed(final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                instance.removeLoadingPage();
                CommunUtils.toast("" + e.getMessage());
            }
        });
    }

    /**
     * Builds the post form and sends it. contentType 2 sends the token under the key from
     * R.string.token, adds communityId and sends contentType 2; any other number uses the literal
     * key "token" and sends contentType 0, so "1" goes out as 0. contentUrl is included only when
     * playUrls is non-null.
     */
    public void upData(String playUrls,String contentPosition){
        WARetrofitService service = DataService.getService(getContext(), false);
        Observable<ReleasethedynamicBean> observable;
        HashMap<String, String> map;

        // Integer.valueOf throws NumberFormatException when contentType is null or not a decimal
        // integer, so the intent must supply a number.
        int i = Integer.valueOf(contentType);

        if (i == 2) {
            if (playUrls != null) {
                map = CommunUtils.buildHashMap(new String[]{
                                getString(R.string.token),
                                "contentType",
                                "communityId",
                                "content",
                                "contentPosition",
                                "contentUrl"},
                        new String[]{tokens[1],
                                String.valueOf(2),
                                communityid,
                                dongtaicontent,
                                contentPosition,
                                playUrls});
                observable = service.getreleasethedynamic(map);
            } else {
                map = CommunUtils.buildHashMap(new String[]{
                                getString(R.string.token),
                                "contentType",
                                "communityId",
                                "content",
                                "contentPosition"},
                        new String[]{tokens[1],
                                String.valueOf(2),
                                communityid,
                                dongtaicontent,
                                contentPosition});
                observable = service.getreleasethedynamic(map);
            }

        } else {

            if (playUrls != null) {
                map = CommunUtils.buildHashMap(new String[]{
                                "token",
                                "contentType",
                                "content",
                                "contentPosition",
                                "contentUrl",},
                        new String[]{tokens[1],
                                String.valueOf(0),
                                dongtaicontent,
                                contentPosition,
                                playUrls
                        });
                observable = service.getreleasethedynamic(map);
            } else {
                map = CommunUtils.buildHashMap(new String[]{
                                "token",
                                "contentType",
                                "content",
                                "contentPosition"},
                        new String[]{tokens[1],
                                String.valueOf(0),
                                dongtaicontent,
                                contentPosition
                        });
                observable = service.getreleasethedynamic(map);
            }

        }

        // Only state 0 counts as success; any other state becomes an IOException from
        // ExceptionManager carrying the server message, so onError handles refusals and transport
        // errors alike.
        observable.flatMap(new Function<ReleasethedynamicBean, ObservableSource<ReleasethedynamicBean>>() {
            @Override
            public ObservableSource<ReleasethedynamicBean> apply(ReleasethedynamicBean loginBean) throws Exception {

                if (loginBean.getState() == 0) {
                    return Observable.just(loginBean);
                } else {
                    IOException ee = ExceptionManager.buildServerErrorMessage(loginBean.getState(), loginBean.getMessage());
                    return Observable.error(ee);

                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReleasethedynamicBean>() {
                    // Held in disposables so onDestroyView can cancel a post still in flight.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ReleasethedynamicBean loginBean) {

                        // Success shows the server message, empties the upload lists and closes
                        // the host activity, which takes the loading page with it.
                        CommunUtils.toast(loginBean.getMessage());
                        if (stringArrayListExtra!=null){
                            stringArrayListExtra.clear();
                            imsgeuUrls.clear();
                        }

                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Removing the overlay lets the user tap post again.
                        instance.removeLoadingPage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                        // A message containing "token", "Token" or "失效" is treated as a lost login
                        // and opens the token-failure dialog on top of the toast.
                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1))
                            App.getDialogManager().showTokenFailure(getActivity(),
                                    R.layout.dialog_token_failure,
                                    R.style.dialogStyleByTokenFailure,
                                    false);

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Message 1 goes through the handler, so the grid refresh runs on a later pass of the main
     * looper rather than inside onCreateView.
     */
    private void initData() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        dynamicDynamicEdit.setEtHint("请输入想说的话").setEtMinHeight(168).setLength(500).setType("Percentage").show();
        // The video button opens PostVideoActivity; it does not post from this screen.
        fabuShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  Intent intent = new Intent(getContext(), PostVideoActivity.class);
                  startActivity(intent);
            }
        });
    }

    /**
     * Sets up the three-column picture grid and its click handling, reads the intent extras, then
     * asks for location.
     */
    private void initView() {
        myPhontoAdapter = new MyTextPhontoAdapter(list);
        dynamicDynamicDuotu.setLayoutManager(new GridLayoutManager(getContext(),3));
        dynamicDynamicDuotu.setAdapter(myPhontoAdapter);
        myPhontoAdapter.setOnImageClicke(new MyTextPhontoAdapter.OnImageClicke() {
            @Override
            public void onImageClicke(boolean isImageClicke, int position, List<String> s) {

                // true opens the picker with the current selection, at most 9 images, under
                // request code 188, which onActivityResult and onRequestPermissionsResult both
                // match; false previews the list s from the tapped position in a popup pager.
                if (isImageClicke){
                    VidiconUtils.getInstance(getActivity(),  path,9,PictureMimeType.ofImage(), 188);
                }else {
                    PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(getActivity());
                    instance.creatPopWindow();
                    instance.setPopAnim();
                    PopWindowPagerUtils.setPopOnclickeDismiss(true);
                    instance.setAdapter( s,position);
                }
            }
        });
        myPhontoAdapter.setOnImageLongClicke(new MyTextPhontoAdapter.OnImageLongClicke() {
            @Override
            public void onImageLongClick(boolean isImageLongClicke) {

            }
        });
        //获取数据
        Map<String, String> intentStrings = CommunUtils.getIntentStrings(getContext());
        // The contentType key comes from a string resource, while the communityId key is a
        // literal.
        contentType = intentStrings.get(getString(R.string.contentType));
        communityid = intentStrings.get("communityId");
        // 定位
        gpsLocationManager = GPSLocationManager.getInstances(getActivity());
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

         isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        //设置是否要求海拔
        criteria.setAltitudeRequired(false);
        //设置是否要求方位
        criteria.setBearingRequired(false);
        //设置是否允许可能发生费用
        criteria.setCostAllowed(true);
        //设置对电源的要求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        locateType = GPS_LOCATION_NAME;
        // The helper reports back through this fragment's OnPermissionCallback methods.
        mPermissionHelper = PermissionHelper.getInstance(getActivity(), this);
        getLocation();
    }
    private void getLocation() {

        // The request is made only when both permissions are missing. It returns without starting
        // GPS; onPermissionGranted starts it after a grant.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            mPermissionHelper.request(MULTI_PERMISSIONS);
            return;
        }
        gpsLocationManager.start(new MyListener());
    }

    // 申请权限的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location request's answer goes to the helper, which reports a grant to
        // onPermissionGranted; the picker's storage request (188) is handled here.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==188){
            // A grantResults value of 0 equals PackageManager.PERMISSION_GRANTED; only the first
            // result is checked, and a grant reopens the picker through
            // VidiconUtils.setJurisdiction.
            if (grantResults.length>0&&grantResults[0]==0){
                VidiconUtils.setJurisdiction(getActivity(),path,9,PictureMimeType.ofImage(), 188);
                Toast.makeText(getContext(),"授权成功",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getContext(),"您还没有权限",Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Only onPermissionGranted acts; a refusal leaves GPS off, and a later post then geocodes
     * 0.0,0.0.
     */
    @Override
    public void onPermissionReallyDeclined(@NonNull String  permission) {

    }

    @Override
    public void onNoPermissionNeeded() {

    }

    @Override
    public void onPermissionPreGranted(@NonNull String  permission) {

    }

    // 权限申请拒绝
    @Override
    public void onPermissionDeclined(@NonNull String[] permissions) {

    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {

    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {
        gpsLocationManager.start(new MyListener());
    }



    /**
     * Receives GPSLocationManager callbacks: it keeps only the first fix and shows provider
     * changes as toasts.
     */
    class MyListener implements GPSLocationListener {

        @Override
        public void UpdateLocation(Location location) {
            if (location!=null){
                if (isGPS){
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    isGPS = false;
                }
            }
        }

        @Override
        public void UpdateStatus(String provider, int status, Bundle extras) {
            // Toasts only for the GPS provider; other providers are ignored.
            if (GPS_LOCATION_NAME.equals(provider)) {
                Toast.makeText(getContext(), "定位类型："+provider, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void UpdateGPSProviderStatus(int gpsStatus) {
            // Codes 0 to 4 each show a toast; any other value does nothing.
            switch (gpsStatus) {
                case 0:
                    Toast.makeText(getContext(), "GPS开启", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getContext(), "GPS关闭", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(getContext(), "GPS不可用", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getContext(), "GPS暂时不可用", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(getContext(), "GPS可用啦", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Sends imageUrl to ramoteUpdatePhotos with tokens[1]. State 0 ends silently; other states and
     * transport errors show a toast, with the same token check as upData, and no loading page is
     * involved.
     */
    public void setData(String imageUrl){
        DataService.getService(getContext(), false).ramoteUpdatePhotos(tokens[1],imageUrl)
                .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(BaseBean loginBean) throws Exception {
                        // Same rule as upData: only state 0 passes, and any other state becomes an
                        // IOException from ExceptionManager.
                        if (loginBean.getState() == 0) {
                            return Observable.just(loginBean);
                        } else {
                            IOException e = ExceptionManager.buildServerErrorMessage(loginBean.getState(), loginBean.getMessage());

                            return Observable.error(e);

                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseBean loginBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1))
                            App.getDialogManager().showTokenFailure(getActivity(),
                                    R.layout.dialog_token_failure,
                                    R.style.dialogStyleByTokenFailure,
                                    false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed picker run with code 188 is handled; a cancel keeps the previous
        // selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            path = PictureSelector.obtainMultipleResult(data);

            List<MyPohtoBean> list = new ArrayList<MyPohtoBean>();
            if (stringArrayListExtra==null){
                stringArrayListExtra = new ArrayList<String>();
            }
            // The picker hands back the whole selection (the earlier pick preselected), so the
            // upload list, like the grid, holds the latest pick only.
            stringArrayListExtra.clear();
            for (LocalMedia l:path ) {
                list.add(new MyPohtoBean(l.getPath()));
                stringArrayListExtra.add(l.getPath());
            }

            // setS swaps in the new list, and notifyDataSetChanged redraws the grid.
            myPhontoAdapter.setS(list);
            myPhontoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes every held subscription but keeps the container usable, so a recreated
        // view can add new ones; GPS is stopped so no updates outlive the view.
        disposables.clear();
        gpsLocationManager.stop();
        super.onDestroyView();
    }
}
