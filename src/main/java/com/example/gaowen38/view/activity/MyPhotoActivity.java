/*
 * Shows the user's photo wall in a three-column grid and lets the user add photos or delete
 * selected ones. The server keeps the wall as one string of URLs joined by semicolons. getPhotos
 * loads that string, and setPhotos parses it into beans, ends manage mode and hands the list to
 * the adapter. Adding opens a picker, uploads the chosen files through VidiconUtils, then saves
 * the old URLs plus the upload result with updatePhotos. Deleting saves the adapter's selection
 * string. After a successful save, setPhotos parses the string just sent, so the grid shows what
 * was saved without another fetch.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.MyPohtoBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.VidiconUtils;
import com.example.gaowen38.view.adapter.MyPhontoAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的相册（照片墙，最多9张）：getPhotos读取，updatePhotos保存（地址以;分隔）；
 * "管理"后勾选要删除的照片，再点"删除"保存其余的
 */
public class MyPhotoActivity extends MyBaseActivity implements View.OnClickListener {

    private TextView manage;
    private MyPhontoAdapter adapter;
    private List<MyPohtoBean> beans = new ArrayList<>();
    /**
     * True between the first and second tap of the manage button. Only setPhotos resets it, so a
     * failed save leaves the screen in delete mode.
     */
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        manage = findViewById(R.id.myphoto_manage);
        RecyclerView recyclerView = findViewById(R.id.myphoto_rec);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with the initial empty list. setPhotos replaces beans with a new
        // list, so later lists reach the adapter through setS.
        adapter = new MyPhontoAdapter(beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnImageClicke(new MyPhontoAdapter.OnImageClicke() {
            @Override
            public void onImageClicke(boolean status, int position, List<String> urlList) {
                if (status) {
                    // When status is true the picker opens with a limit of 9 - beans.size(), which
                    // caps the wall at 9; for example, 6 photos allow 3 more. Request code 188 is
                    // matched in onActivityResult.
                    VidiconUtils.setJurisdiction(MyPhotoActivity.this, new ArrayList<LocalMedia>(), 9 - beans.size(), PictureMimeType.ofImage(), 188);
                } else {
                    // Otherwise the tapped photo opens in a popup pager over urlList, starting at
                    // position.
                    PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(MyPhotoActivity.this);
                    instance.creatPopWindow();
                    instance.setPopAnim();
                    PopWindowPagerUtils.setPopOnclickeDismiss(true);
                    instance.setAdapter(urlList, position);
                }
            }
        });
        manage.setOnClickListener(this);
        findViewById(R.id.myphoto_fanhui).setOnClickListener(this);
        getPhotos();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myphoto_fanhui) {
            finish();
        } else if (!editing) {
            // The first tap of manage turns on selection in the adapter and relabels the button;
            // the next tap saves.
            editing = true;
            adapter.setCheckStatus(true);
            manage.setText("删除");
        } else {
            // The string from getPitchOnItem is sent as the whole new wall.
            updatePhotos(adapter.getPitchOnItem());
        }
    }

    /**
     * Parses the semicolon-joined string, keeping only entries that start with http and at most 9
     * of them. For example, "httpA;;x;httpB;" yields two beans. Null or empty input gives an empty
     * wall.
     */
    private void setPhotos(String photoWall) {
        beans = new ArrayList<>();
        if (!TextUtils.isEmpty(photoWall)) {
            for (String url : photoWall.split(";")) {
                if (url.startsWith("http") && beans.size() < 9) {
                    beans.add(new MyPohtoBean(url));
                }
            }
        }
        // Any load or save ends manage mode.
        editing = false;
        manage.setText("管理");
        adapter.setCheckStatus(false);
        adapter.setS(beans);
    }

    /**
     * Each URL is followed by ';', so the result ends with a separator and any text appended after
     * it starts a new entry. Two photos give "httpA;httpB;".
     */
    private String joinUrls() {
        StringBuilder builder = new StringBuilder();
        for (MyPohtoBean bean : beans) {
            builder.append(bean.getUrl()).append(";");
        }
        return builder.toString();
    }

    public void getPhotos() {
        // Sends the token in a map and receives a plain string; unlike updatePhotos, there is no
        // state check.
        DataService.getService(this, false)
                .ramotePhoto(CommunUtils.buildHashMap(new String[]{"token"}, new String[]{JniDataUtils.getUserToken(this)}))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        setPhotos(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommunUtils.toast(e.getMessage());
                        JniDataUtils.getTokenFailure(MyPhotoActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Saves the full wall string. State 0 is success; any other state becomes a server error. On
     * success the same string is parsed locally.
     */
    public void updatePhotos(final String photoWall) {
        DataService.getService(this, false).ramoteUpdatePhotos(JniDataUtils.getUserToken(this), photoWall)
                .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                        if (baseBean.getState() == 0) {
                            return Observable.just(baseBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(), baseBean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        CommunUtils.toast("保存成功");
                        setPhotos(photoWall);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommunUtils.toast(e.getMessage());
                        JniDataUtils.getTokenFailure(MyPhotoActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the picker launched with code 188; a cancelled or empty
        // selection does nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                paths.add(media.getPath());
            }
            if (paths.isEmpty()) {
                return;
            }
            // 上传到七牛后，新地址接在原有照片之后保存
            VidiconUtils.getQingNiuPath(paths, new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(final Object o) {
                    // The save is posted to the UI thread because joinUrls reads beans, which the
                    // main thread updates.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The upload result o is appended as text after the current URLs, so
                            // the existing photos are kept.
                            updatePhotos(joinUrls() + o);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // An upload failure only shows a toast; nothing is saved.
                    CommunUtils.toast(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}
