/*
 * Lets the user pick a new profile background image and save it to the server. On creation it
 * loads the user's profile to show the current background, or a placeholder with a plus sign, and
 * records the VIP flag. Tapping the image opens a picker, and onActivityResult turns its result
 * into a local path stored in imgUrl. Tapping the accomplish button uploads that path through
 * VidiconUtils when it is not already a MEDIA_HOST URL. Handler message 102 then re-checks the URL
 * and calls updateProUser, and message 1 reports a successful save.
 */
package com.example.gaowen38.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.VidiconUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserBackgroundImageActivity extends MyBaseActivity {


    @BindView(R.id.iv_userbag_bag)
    ImageView ivUserbagBag;
    @BindView(R.id.iv_userbag_plussign)
    ImageView ivUserbagPlussign;
    /**
     * Holds the last picker result. It is also passed to VidiconUtils.setJurisdiction when the
     * picker opens, and onActivityResult replaces it entirely.
     */
    private List<LocalMedia> path = new ArrayList<>();
    private Unbinder Bind;
    /**
     * The background to save. It is a local file path right after picking, and is replaced by the
     * upload result or an empty string once the upload emits. A null or empty value means nothing
     * has been chosen.
     */
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_background_image);
        ButterKnife.bind(this);
        // The profile is fetched after binding because its callback writes to the bound image
        // views.
        getDataPageSelect();
    }

    @OnClick({R.id.tv_userbag_accomplish, R.id.iv_userbag_bag, R.id.iv_userbag_plussign, R.id.iv_userbag_title_fnish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userbag_accomplish:
                // A URL that already contains MEDIA_HOST followed by a slash is saved directly.
                // Anything else, such as a freshly picked local path, is uploaded first.
                if (!TextUtils.isEmpty(imgUrl)){
                    if(imgUrl.contains(VidiconUtils.MEDIA_HOST + "/")){
                        updateProUser();
                    }else{
                        // The observer is raw-typed, so the emitted value is read only through
                        // toString. A null emission becomes an empty imgUrl, which message 102
                        // then rejects with the please-upload toast.
                        VidiconUtils.getQingNiuPath(imgUrl, new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                if(o==null){
                                    imgUrl = "";
                                }else{
                                    imgUrl = o.toString();
                                }

                                // Validation and the save continue in the handler, which runs on
                                // the main thread whatever thread this callback arrives on.
                                handler.sendEmptyMessage(102);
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
                }else {
                    CommunUtils.toast("请上传新的背景图,如不选择将无法更换！");
                }
                break;
            case R.id.iv_userbag_bag:
            case R.id.iv_userbag_plussign:
                // The background image and the plus sign open the same picker. Request code 188
                // ties the result to onActivityResult and to the permission callback.
                VidiconUtils.setJurisdiction(UserBackgroundImageActivity.this, path, 1, PictureMimeType.ofImage(), 188);
                break;
            case R.id.iv_userbag_title_fnish:
                UserBackgroundImageActivity.this.finish();
                break;
        }
    }

    private void updateProUser() {
            // Sends the token and imgUrl on an io thread and delivers the response object to the
            // handler as message 1. The flatMap passes each value through unchanged.
            DataService.getService(this,false).getbpdateBasicUser3(getToken(), imgUrl)
                    .flatMap(new Function<Object, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(Object o) throws Exception {
                            return Observable.just(o);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object object) {
                            Message msgmodfiy = new Message();
                            msgmodfiy.obj = object;
                            msgmodfiy.what = 1;
                            handler.sendMessage(msgmodfiy);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged, so the user sees no toast when a save
                            // fails.
                            Log.e("cuo",e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String str = String.valueOf(msg.obj);
                    // A save counts as successful only when the response text has no "token" and
                    // contains the word for success. Any other response is ignored without a
                    // message.
                    if (!TextUtils.isEmpty(str) && str.indexOf("token") == -1 &&
                            str.indexOf("成功") != -1) {
                        CommunUtils.toast("保存成功");
                    }

                    break;
                case 102:
                    // Runs the same checks as the accomplish button. An upload result that still
                    // lacks the MEDIA_HOST prefix is reported as a bad format instead of being
                    // uploaded again, so the chain cannot loop.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (imgUrl.contains(VidiconUtils.MEDIA_HOST + "/")) {
                            updateProUser();
                        } else {
                            CommunUtils.toast("背景地址格式不正确，请重新选择背景");
                        }
                    } else {
                        CommunUtils.toast("请上传新的背景图,如不选择将无法更换！");
                    }

                    break;
            }
        }
    };

    /**
     * 获取登录的个人信息
     */
    private void getDataPageSelect() {
            DataService.getService(this,false).ramoteGetMyMassge(getToken())
                    .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                        @Override
                        public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean bean) throws Exception {
                            // State 0 means success. Any other state becomes an error that carries
                            // the server's message, so onError handles it.
                            if(bean.getState()==0){
                                return Observable.just(bean.getData());
                            }
                            return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(),bean.getMessage()));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyMassgeBean.DataBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyMassgeBean.DataBean data) {
                            if(data==null){
                                return;
                            }
                            // Role id "3" marks the user as VIP in App. Any other value, including
                            // null, sets the flag to false.
                            App.setUserVip("3".equals(data.getRoleId()));
                            // With no stored background, the placeholder shape and the plus sign
                            // are shown. Otherwise the plus sign is hidden and the URL is loaded
                            // into the image.
                            if (TextUtils.isEmpty(data.getBackgroundPhotoUrl())) {
                                ivUserbagPlussign.setVisibility(View.VISIBLE);
                                ivUserbagBag.setBackgroundResource(R.drawable.userbackground_img_shape);
                            } else {
                                ivUserbagBag.setBackground(null);
                                ivUserbagPlussign.setVisibility(View.GONE);
                                GlideUtils.setImage(data.getBackgroundPhotoUrl(), ivUserbagBag, 50);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            final String str = e.getMessage();
                            Toast.makeText(UserBackgroundImageActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            // Messages that contain token in either case, or the word 失效, open the
                            // token-failure dialog after the toast.
                            if (!TextUtils.isEmpty(str) && (str.indexOf("token") != -1 || str.indexOf("Token")
                                    != -1 || str.indexOf("失效") != -1)) {
                                App.getDialogManager().showTokenFailure(UserBackgroundImageActivity.this,
                                        R.layout.dialog_token_failure,
                                        R.style.dialogStyleByTokenFailure,
                                        false);
                            }
                        }

                        private void setData(MyMassgeBean.DataBean data) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    private String getToken() {
        // The token is the second stored entry. A null or shorter array gives an empty string,
        // which is still sent to the server.
        String[] token = SPUtils.getTokens(this);
        String head = "";
        if (null != token && token.length >= 2) {
            head = token[1];
        }
        return head;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                path = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used; it updates the preview,
                // AppConstant.dynamicBgUrl and imgUrl. An empty or null result restores the
                // placeholder shape but leaves imgUrl as it was.
                if (path != null && path.size() > 0) {
                    ivUserbagPlussign.setVisibility(View.GONE);
                    ivUserbagBag.setBackground(null);
                    GlideUtils.setImage(path.get(0).getPath(),ivUserbagBag,50);
                    AppConstant.dynamicBgUrl = path.get(0).getPath();
                    imgUrl = path.get(0).getPath();
                } else {
                    ivUserbagBag.setBackgroundResource(R.drawable.userbackground_img_shape);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 188:

                // Once permission is granted, the picker reopens with the same request code. A
                // denial or an empty result array only shows a toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    VidiconUtils.setJurisdiction(UserBackgroundImageActivity.this, path, 9, PictureMimeType.ofImage(), 188);
                    Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "您还没有权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
