/*
 * Feedback screen: the user types a problem and a phone number, and the commit button sends both
 * to the server through DataService.remoteAskForHelp together with the second stored token. The
 * phone number must pass CheckUtils.isMobile, and both fields must be non-empty, before a request
 * goes out. The server reply becomes either its message or an error, handled on the main thread.
 * Success shows a toast and closes the screen; failure shows a toast and keeps it open.
 * ButterKnife.bind must run after setContentView and before any bound field is used.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.AskForHelpBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.example.gaowen38.utils.CheckUtils;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class FeedBackActivity extends AppCompatActivity {

    @BindView(R.id.feedback_fanhui)
    ImageView feedbackFanhui;
    @BindView(R.id.feedback_fankui)
    TextView feedbackFankui;
    @BindView(R.id.feedback_toubu)
    RelativeLayout feedbackToubu;
    @BindView(R.id.feedback_edit)
    AnFQNumEditText feedbackEdit;
    @BindView(R.id.feedback_contactinformation)
    EditText feedbackContactinformation;
    @BindView(R.id.feedback_commit)
    Button feedbackCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        feedbackEdit.setEtHint("留下你的问题吧~")
                .setEtMinHeight(168)
                .setLength(200)
                .setType("Percentage")
                .show();
    }

    /**
     * The back image and the commit button both route here, and the view id decides which action
     * runs. Commit checks only the phone number here; an empty description passes this step but is
     * stopped inside commit.
     */
    @OnClick({R.id.feedback_fanhui, R.id.feedback_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_fanhui:
                finish();
                break;
            case R.id.feedback_commit:
                // The text is read from the inner EditText that getEditext returns, not from the
                // custom view itself.
                String content = feedbackEdit.getEditext().getText().toString();
                String lianxihua = feedbackContactinformation.getText().toString();
                if (CheckUtils.isMobile(lianxihua)){
                    commit(content,lianxihua);
                }else {
                    CommunUtils.toast("手机号输入不合法");
                }
                break;
        }
    }
    //网络请求
    public void commit(String content, String lianxihua) {
        String[] tokens = SPUtils.getTokens(this);
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(lianxihua)) {
            // The request runs on the io scheduler, and its result is delivered on the main
            // thread, where showing a Toast and calling finish are allowed.
            DataService.getService(this, false)
                    .remoteAskForHelp(tokens[1], content, lianxihua)
                    .flatMap(new Function<AskForHelpBean,
                            ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(AskForHelpBean baoMingActBean) throws Exception {
                            // Only state 0 with a non-null message counts as success. State 0 with
                            // a null message, or any non-zero state, becomes an error built from
                            // the state and message, and it ends in onError.
                            if (baoMingActBean.getState() == 0 && baoMingActBean.getMessage() != null) {
                                return Observable.just(baoMingActBean.getMessage());
                            } else {
                                return Observable.error(ExceptionManager.
                                        buildServerErrorMessage(baoMingActBean.getState(), baoMingActBean.getMessage()));
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // Success closes the screen; the server's message is passed in as s
                            // but is not shown.
                            Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            FeedBackActivity.this.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, whether from the network or a server state, gets the
                            // same toast, and the typed text stays so the user can retry.
                            Toast.makeText(FeedBackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }
}
