/*
 * Lets the user edit a community's text and submit it. onCreate caches the token, user ids, intent
 * extras and a loading overlay. Tapping commit with non-empty text shows the overlay and calls
 * ramoteData, which sends token, the intent's "id", userId[1] and the text. On the main thread the
 * reply ends in one of three ways, each closing the screen: state 0 toasts the server message, a
 * token-expired message sends the user to login, and anything else toasts a failure. A stream
 * error only removes the overlay and toasts, leaving the screen open.
 */
package com.example.gaowen38.ui.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.LoginStatus;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MyView.LoadingPagerUtil;
import com.example.gaowen38.view.activity.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UpdateCommunityActivity extends AppCompatActivity {

    @BindView(R.id.update_notice_content)
    TextView updateNoticeContent;
    @BindView(R.id.uapdate_commit)
    Button uapdateCommit;
    /**
     * Index 1 of this array is sent as the captain value.
     */
    private String[] userId;
    private String token;
    private Map<String, String> intentStrings;
    private LoadingPagerUtil instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_community);
        // The token is read once here, so a token stored later is not seen by this screen.
        token = SPUtils.getTokens(this)[1];
        userId = SPUtils.getUserIds(this);
        intentStrings = CommunUtils.getIntentStrings(this);
        instance=LoadingPagerUtil.getInstance(this);
        // Binding has to follow setContentView, or the view ids would not be found.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.uapdate_commit)
    public void onViewClicked() {
        String  string = updateNoticeContent.getText().toString();
        // Empty text is ignored with no feedback; whitespace-only text is not empty and is sent.
        if (!string.isEmpty()) {
            // The overlay shown here is removed in both onNext and onError.
            instance.showLodingPage(2);
            ramoteData(string);
        }

    }
    @SuppressLint("CheckResult")
    public  void ramoteData(String baseString) {
        // The keys for the captain id and the text come from string resources; buildHashMap pairs
        // keys and values by position.
        DataService.getService(this, false).ramoteUpdateCpmmunity(CommunUtils.buildHashMap(new String[]{"token", "id",
                        getString(R.string.communityCaptain), getString(R.string.communityBase)},
                new String[]{token, intentStrings.get("id"), userId[1], baseString})).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        instance.removeLoadingPage();
                        if (baseBean.getState() == 0) {
                            CommunUtils.toast(baseBean.getMessage());
                            finish();
                        } else if (baseBean.getMessage().equals(getString(R.string.tokenyanzhengshixiao))) {
                            CommunUtils.toast(getString(R.string.re_login));
                            LoginStatus.setTokenLose(UpdateCommunityActivity.this, LoginActivity.class);
                            finish();

                        } else {
                            CommunUtils.toast(getString(R.string.amend_be_defeated));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen is not finished here, so the user can tap commit again.
                        instance.removeLoadingPage();
                        CommunUtils.toast(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
