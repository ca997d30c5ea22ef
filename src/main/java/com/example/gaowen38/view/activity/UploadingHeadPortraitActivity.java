/*
 * Edits the avatar, nickname and signature, prefilled from intent extras. Tapping the avatar opens
 * image selection with code 188, and its result replaces iconUrl with a local path shown as a
 * preview. Saving needs an avatar and a nonblank nickname. An http address is sent as is, while a
 * local path is first passed to VidiconUtils.getQingNiuPath and the value it emits is sent
 * instead. updateISN posts the fields, treats state 0 as success, then posts event 1004 and calls
 * onSaved, which subclasses override.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.VidiconUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 更换头像（连同昵称、签名）：选图→七牛上传→updateISN，成功后发1004刷新"我的"
 */
public class UploadingHeadPortraitActivity extends MyBaseActivity implements View.OnClickListener {

    private ImageView head;
    private EditText etName;
    private EditText etSign;
    /**
     * 服务器上的头像地址，或刚选中的本地图片路径
     */
    private String iconUrl;
    /**
     * Passed to the picker each time it opens and replaced by the picker's result.
     */
    private List<LocalMedia> path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploading_head_portrait);
        head = findViewById(R.id.uploading_head_img);
        etName = findViewById(R.id.uploading_head_name);
        etSign = findViewById(R.id.uploading_head_sign);
        iconUrl = getIntent().getStringExtra(getString(R.string.iconurl));
        // The literal text "null" from the caller means no avatar, so saving asks for one instead
        // of sending that string.
        if ("null".equals(iconUrl)) {
            iconUrl = null;
        }
        etName.setText(getIntent().getStringExtra(getString(R.string.name)));
        etSign.setText(getIntent().getStringExtra(getString(R.string.qianming)));
        GlideUtils.setImage(iconUrl, head);
        head.setOnClickListener(this);
        findViewById(R.id.uploading_head_fanhui).setOnClickListener(this);
        findViewById(R.id.uploading_head_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploading_head_fanhui:
                finish();
                break;
            case R.id.uploading_head_img:
                // Request code 188 is the one onActivityResult matches.
                VidiconUtils.setJurisdiction(this, path, 1, PictureMimeType.ofImage(), 188);
                break;
            case R.id.uploading_head_save:
                // Checks run in order: avatar first, then the trimmed nickname, and the signature
                // may be empty.
                if (TextUtils.isEmpty(iconUrl)) {
                    CommunUtils.toast("请上传头像");
                } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    CommunUtils.toast("请输入昵称");
                } else if (iconUrl.startsWith("http")) {
                    updateISN(iconUrl);
                } else {
                    VidiconUtils.getQingNiuPath(iconUrl, new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(final Object o) {
                            // runOnUiThread makes updateISN read the EditTexts on the main thread,
                            // and a null emission sends an empty icon url.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateISN(o == null ? "" : o.toString());
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An upload failure only shows its message, and nothing is saved.
                            CommunUtils.toast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Only the first chosen item's path is used as the new avatar.
            path = PictureSelector.obtainMultipleResult(data);
            if (path != null && !path.isEmpty()) {
                iconUrl = path.get(0).getPath();
                GlideUtils.setImage(iconUrl, head);
            } else {
                // Keeps path non-null for the next picker call.
                path = new ArrayList<>();
            }
        }
    }

    /**
     * 保存成功后
     */
    protected void onSaved() {
        // UserRegisterActivity overrides this to complete login instead of just closing.
        finish();
    }

    private void updateISN(String url) {
        // Name and signature are trimmed, so surrounding spaces never reach the server.
        DataService.getService(this, false).ramoteUpdateBasicUser(CommunUtils.buildHashMap(
                new String[]{"token", "userIconUrl", "nickName", "signature"},
                new String[]{JniDataUtils.getUserToken(this), url,
                        etName.getText().toString().trim(), etSign.getText().toString().trim()}))
                .flatMap(new Function<Object, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Object o) throws Exception {
                        // 返回的是state/message对象（Gson解析为Map），state为0才算成功
                        Object state = o instanceof Map ? ((Map) o).get("state") : null;
                        // For example, a reply with state 0 passes to onNext. state 3 with message
                        // x becomes an error with code 3 and message x. A reply that is not a Map,
                        // or has no numeric state, becomes an error with code 1.
                        if (state instanceof Number && ((Number) state).intValue() == 0) {
                            return Observable.just(o);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(state instanceof Number ? ((Number) state).intValue() : 1,
                                o instanceof Map ? String.valueOf(((Map) o).get("message")) : null));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // The request runs on the io scheduler and these callbacks run on the main
                    // thread, so toasts and finishing happen there.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        CommunUtils.toast("保存成功");
                        EventBusBean<Object> eventBusBean = new EventBusBean<>();
                        eventBusBean.setEventId(1004);
                        // Posted before onSaved, so listeners hear it even though this screen then
                        // closes.
                        EventBus.getDefault().post(eventBusBean);
                        onSaved();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommunUtils.toast(e.getMessage());
                        // Every failure, whether from the server state or the network, is passed
                        // to getTokenFailure with its message.
                        JniDataUtils.getTokenFailure(UploadingHeadPortraitActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
