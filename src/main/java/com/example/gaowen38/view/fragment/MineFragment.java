/*
 * Shows the signed-in user's profile page: it fetches the profile over the network with a saved
 * token, fills the avatar, background and nickname views, and sends taps on its rows to other
 * screens. The request runs on the io scheduler and is unwrapped by its state code in flatMap.
 * Results reach setData on the main thread, and the subscription handle is kept so onDestroyView
 * can cancel it before the bound views are released. The QR row uses REQUEST_CODE both for the
 * camera permission request and for the scanner's result, which opens a web page built from the
 * scanned text.
 */
package com.example.gaowen38.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.activity.IMConversarion.MassegeActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.activity.BusinessDistrictH5Activity;
import com.example.gaowen38.view.activity.MeDongTaiActivity;
import com.example.gaowen38.view.activity.MeSheZhiActivity;
import com.example.gaowen38.view.activity.MeZiLiaoActivity;
import com.example.gaowen38.view.activity.MyPhotoActivity;
import com.example.gaowen38.view.activity.QrCodeActivity;
import com.example.gaowen38.view.activity.UploadingHeadPortraitActivity;
import com.example.gaowen38.view.activity.VipTopUpActivity;
import com.example.gaowen38.view.activity.WatchListActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Fields marked BindView are filled by ButterKnife.bind in onCreateView and set back to null by
 * unbind in onDestroyView, so they may only be used between those two calls.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.me_beijing)
    ImageView meBeijing;//背景图
    @BindView(R.id.me_kefu)
    ImageView meShezhi;
    @BindView(R.id.me_touxiang)
    ImageView meTouxiang;//头像
    @BindView(R.id.me_jifen)
    TextView meJifen;//积分
    @BindView(R.id.me_name)
    TextView meName;//名字
    @BindView(R.id.me_huituantime)
    TextView meHuituantime;//会团时间
    @BindView(R.id.me_qianming)
    TextView meQianming;//签名
    @BindView(R.id.me_relativela1)
    RelativeLayout meRelativela1;
    @BindView(R.id.me_relativela_rezheng)
    RelativeLayout meRelativelaRezheng;//充值开通
    @BindView(R.id.me_relativela_ziliao)
    RelativeLayout meRelativelaZiliao;//个人资料
    @BindView(R.id.me_relativela_xiangce)
    RelativeLayout meRelativelaXiangce;//我的相册
    @BindView(R.id.me_relativel_shipin)
    RelativeLayout meRelativelShipin;//我的视频
    @BindView(R.id.me_relativela_dongtai)
    RelativeLayout meRelativelaDongtai;//我的动态
    @BindView(R.id.me_relativela_huodong)
    RelativeLayout meRelativelaHuodong;//我的活动
    @BindView(R.id.me_relativela_sezhi)
    RelativeLayout meRelativelaSezhi;//设置
    @BindView(R.id.me_relativela_xiaoxi)
    RelativeLayout meRelativelaXiaoxi;//消息中心
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View view;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it once.
     */
    private Unbinder bind;
    /**
     * Last profile that arrived with a non-null icon URL, read by the avatar click; while it is
     * null the avatar screen gets an empty URL.
     */
    private MyMassgeBean.DataBean resultBean;
    /**
     * Handle to the profile request, captured in onSubscribe so onDestroyView can cancel it.
     */
    private Disposable profileDisposable;
    private String shangquanh5;
    /**
     * Shared by the camera permission request and the scanner activity's result, so both callbacks
     * check this one code.
     */
    public static final int REQUEST_CODE = 1;//二维码扫描用


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.wode_fragment, container, false);
        // Binding must follow inflation, since it looks up each annotated id inside this view.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view has been bound, so a response can write to the views in setData.
        initData();
        // Written right after the request has been started; the request runs asynchronously, so
        // the profile may not have loaded yet.
        SharePreferenceUtils.saveToGlobalSp(getContext(),"zhan",true);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //初始化数据
    public void initData() {
        // At least two token entries are needed and the one at index 1 is sent; with null or fewer
        // entries no request is made and the views keep their layout defaults.
        String[] tokens = SPUtils.getTokens(getContext());
        if(tokens!=null && tokens.length>1) {
            Observable<MyMassgeBean> observable = DataService.getService(getContext(), false).ramoteGetMyMassge(SPUtils.getTokens(getContext())[1]);
            // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread)
            // lets onNext and onError touch views and show toasts.
            observable
                    .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                        @Override
                        public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean myMassgeBean) throws Exception {
                            // State 0 means success and passes the data on. Any other state
                            // becomes an error built from the state and server message, so server
                            // failures and network failures both end in onError.
                            if (myMassgeBean.getState() == 0) {
                                return Observable.just(myMassgeBean.getData());
                            }
                            return Observable.error(ExceptionManager.buildServerErrorMessage(myMassgeBean.getState(), myMassgeBean.getMessage()));
                        }
                    }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyMassgeBean.DataBean>() {
                        // The Disposable is kept so the request is cancelled when the view is
                        // destroyed.
                        @Override
                        public void onSubscribe(Disposable d) {
                            profileDisposable = d;
                        }

                        @Override
                        public void onNext(final MyMassgeBean.DataBean bean) {
                            // Each successful response replaces the displayed profile.
                            setData(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The raw message is always shown as a toast. It also opens the
                            // token-failure dialog when it contains "token", "Token" or "失效"; for
                            // example a message "Token expired" shows both the toast and the
                            // dialog.
                            String message = e.getMessage();
                            Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                            // The empty check also guards indexOf against a null message.
                            if(!TextUtils.isEmpty(message)) {
                                if (message.indexOf("token")!=-1 || message.indexOf("Token")!=-1 || message.indexOf("失效")!=-1) {
                                    App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //给我的资料赋值
    public void setData(MyMassgeBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        // Role id is compared as the string "3"; any other value, including null, clears the
        // app-wide VIP flag.
        if ("3".equals(bean.getRoleId())) {
            App.setUserVip(true);
        } else {
            App.setUserVip(false);
        }
        // Replaced only when an icon URL is present, so a response without one keeps the earlier
        // bean for the avatar click.
        if (bean.getUserIconUrl() != null) {
            resultBean = bean;
        }
        // Each field is applied only when non-null, so a missing value leaves the image or text
        // from an earlier response in place.
        if (bean.getBackgroundPhotoUrl() != null) {
            GlideUtils.setImage(bean.getBackgroundPhotoUrl(), meBeijing );//背景
        }
        if (bean.getUserIconUrl() != null) {
            // The extra arguments 10 and "#FFFFFF" go to GlideUtils with the avatar view.
            GlideUtils.setImage(bean.getUserIconUrl(), meTouxiang, 10,"#FFFFFF");//头像
        }
        if (bean.getNickName() != null) {
            meName.setText(bean.getNickName());//昵称
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind matters: a response arriving later would call setData on views
        // that unbind has just set to null.
        if (profileDisposable != null && !profileDisposable.isDisposed()) {
            profileDisposable.dispose();
        }
        bind.unbind();
    }
/*****************************************OnClick*******************************************/
    @OnClick({R.id.me_jifen, R.id.me_relativela_rezheng, R.id.me_relativela_ziliao, R.id.me_touxiang, R.id.me_relativela_xiangce,
            R.id.me_relativel_shipin, R.id.me_relativela_dongtai, R.id.me_relativela_huodong, R.id.me_relativela_sezhi,
            R.id.me_beijing, R.id.me_relativela_guanzhu, R.id.me_kefu, R.id.me_relativela_erweima})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, which is one of those in the annotation list. The
        // message-center row has its own no-argument handler at the end of the class.
        switch (view.getId()) {
            case R.id.me_jifen://积分
                // The points, video, activity and service ids only show a "not yet open" toast and
                // start no screen.
                Toast.makeText(getActivity(), "此功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.me_relativela_rezheng://充值
                //跳转到充值页面
                startActivity(new Intent(getActivity(), VipTopUpActivity.class));
                break;
            case R.id.me_relativela_ziliao://个人资料
                startActivity(new Intent(getActivity(), MeZiLiaoActivity.class));
                break;
            case R.id.me_relativela_xiangce://我的相册
                startActivity(new Intent(getActivity(), MyPhotoActivity.class));
                break;
            case R.id.me_relativel_shipin://我的视频
                Toast.makeText(getActivity(), "此功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.me_relativela_dongtai://我的动态
                startActivity(new Intent(getActivity(), MeDongTaiActivity.class));
                break;
            case R.id.me_relativela_huodong://我的活动
                Toast.makeText(getActivity(), "此功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.me_relativela_sezhi://设置
                startActivity(new Intent(getActivity(), MeSheZhiActivity.class));
                break;
            case R.id.me_relativela_guanzhu://我的关注
                startActivity(new Intent(getActivity(), WatchListActivity.class));
                break;
            case R.id.me_touxiang://我的头像
                //上传更换头像
                CommunUtils.startIntents(getActivity(), UploadingHeadPortraitActivity.class, CommunUtils.buildHashMap(new String[]{getString(R.string.typeId),getString(R.string.name),getString(R.string.iconurl)}, new String[]{String.valueOf(1),meName.getText().toString(),resultBean == null ? "" : resultBean.getUserIconUrl()}));
                break;
            case R.id.me_kefu:
                Toast.makeText(getActivity(), "此功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.me_relativela_erweima:
                // Only CAMERA is checked, but camera and both storage permissions are requested
                // under REQUEST_CODE. When the camera is already granted, the scanner opens for a
                // result under the same code.
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    //没有权限，申请权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                } else {
                    //跳转到扫描页面
                    startActivityForResult(new Intent(getActivity(),QrCodeActivity.class),REQUEST_CODE);
                }
                break;
        }
    }
/*********************************权限申请结果*****************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //二维码权限
        switch (requestCode) {
            case REQUEST_CODE: {
                // The first entry is CAMERA because it was requested first. Granting only shows a
                // toast, so the user taps the QR row again to open the scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(),"授权成功",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(),"您还没有权限",Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }

/***********************************二维码扫描*****************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE: // 二维码扫描
                // A cancelled or empty result carries no intent, and nothing happens.
                if (data == null) {
                    break;
                }
                //处理扫描结果
                Bundle bundl = data.getExtras();
                // Returning here has the same effect as break, since nothing follows the switch.
                if (bundl == null){
                    return;
                }
                // Type 1 is a successful scan and type 2 a failure. getInt returns 0 for a missing
                // key, so such a result matches neither branch and is ignored.
                if (bundl.getInt("result_type")==1) {
                    //扫描后的路径
                    String result = "http://www.qrcode-host.example/"+bundl.getString("result_string");
                    if (result != null) {
                        //交给网页进行处理
                        Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);//商圈h5页面
                        // The built URL travels to the web screen under the key "shangquanh5".
                        intent.putExtra("shangquanh5", result);
                        startActivity(intent);
                    }
                }else if(bundl.getInt("result_type")==2){
                    Toast.makeText(getActivity(), "扫描二维码失败", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.me_relativela_xiaoxi)
    public void onViewClicked() {
        // Opens the message center from the fragment's context with no extras.
        CommunUtils.startIntents(getContext(), MassegeActivity.class);
    }
}
