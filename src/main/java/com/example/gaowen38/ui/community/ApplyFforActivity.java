/*
 * Lets the user write a message of up to 200 characters and send an application request for the
 * community whose "id" arrived in the launching intent. onCreate binds the views, reads the intent
 * strings and the stored tokens, then initView sets up the editor and the click handlers. A submit
 * click passes the intent strings and the second stored token to initRamote, which builds the
 * request map and calls the remote service on an IO thread. A server state of 0 counts as success
 * and any other state becomes an error, so both outcomes end in a toast. The activity finishes
 * right after the request starts, without waiting for the reply.
 */
package com.example.gaowen38.ui.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ApplyFforActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.dynamic_aetails_fh)
    ImageView dynamicAetailsFh;
    @BindView(R.id.dynamic_aetails_submit)
    TextView dynamicAetailsSubmit;
    @BindView(R.id.dynamic_dynamic_edit)
    AnFQNumEditText dynamicDynamicEdit;
    /**
     * Extras read from the launching intent; only the "id" entry is used, as the community id.
     */
    private Map<String, String> intentStrings;
    /**
     * Stored tokens; index 1 is sent as the request token, so the array needs at least two
     * elements or a submit click throws.
     */
    private String[] tokens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_ffor);
        // Must run before initView, because the bound view fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        intentStrings = CommunUtils.getIntentStrings(this);
        tokens = SPUtils.getTokens(this);
        initView();
    }

    private void initView() {
        // Chained setup of the custom editor: hint text, minimum height 168, maximum length 200
        // and the counter type string as it stands; show() applies the settings.
        dynamicDynamicEdit.setEtHint("请输入想说的话")
                .setEtMinHeight(168)
                .setLength(200)
                .setType("Percentage")
                .show();
        // The activity is the listener here, so its onClick handles submit only.
        dynamicAetailsSubmit.setOnClickListener(this);
        dynamicAetailsFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the current editor text and sends it with the community id, a fixed memberStatus of 0
     * and the token; the three other keys come from string resources. The parameter shadows the
     * field of the same name.
     */
    private void initRamote(Map<String, String> intentStrings, String token) {
        String s = dynamicDynamicEdit.getEditext().getText().toString();
        Map<String, String> maps = CommunUtils.buildHashMap(new String[]{getString(R.string.communityId)
                , getString(R.string.memberStatus)
                , getString(R.string.applyBase)
                , "token"}, new String[]{intentStrings.get("id"), String.valueOf(0), s, token});
        DataService.getService(this, false).ramoteApplyForSmoked(maps)
                .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                        // Only state 0 passes through; any other state becomes an error built from
                        // the server's state and message, so onError covers both server refusals
                        // and transport failures.
                        if (baseBean.getState() == 0) {
                            return Observable.just(baseBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(), baseBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // On success the toast shows the server's message rather than fixed text.
                        Toast.makeText(ApplyFforActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ApplyFforActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Starts the request and finishes at once; the result toast appears after the screen has
        // closed.
        initRamote(intentStrings, tokens[1]);
        finish();
    }
}
