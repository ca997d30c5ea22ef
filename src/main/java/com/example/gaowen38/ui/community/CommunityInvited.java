/*
 * Shows the user's attention list and sends a community invitation for each entry the adapter
 * returns. onCreate reads the token and intent strings, then initData loads the list, and setData
 * builds the adapter on the main thread. The adapter field stays null until that load succeeds,
 * and ramoteSent does nothing before then. A send click fires one independent request per entry,
 * and each reply is toasted on its own. The activity finishes as soon as all requests are started.
 */
package com.example.gaowen38.ui.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.AttentionListBean;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.CommunityInvityRecyclerViewADpter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CommunityInvited extends AppCompatActivity {

    @BindView(R.id.image_finish)
    ImageView imageFinish;
    @BindView(R.id.sende_commite)
    TextView sendeCommite;
    @BindView(R.id.recycler_member)
    RecyclerView recyclerMember;
    /**
     * Second element of the stored tokens; onCreate throws if fewer than two are stored.
     */
    private String token;
    private Map<String, String> intentStrings;
    private CommunityInvityRecyclerViewADpter communityInvityRecyclerViewADpter;
    /**
     * Holds the most recently loaded list; only setData writes it.
     */
    private List<AttentionListBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_invited);
        ButterKnife.bind(this);
        token = SPUtils.getTokens(this)[1];
        intentStrings = CommunUtils.getIntentStrings(this);
        initData(token);
    }

    private void initData(String token) {
        // The list request needs only the token.
        Map<String, String> maps = CommunUtils.buildHashMap(new String[]{"token"}, new String[]{token});
        DataService.getService(this, false).ramoteAttentionList(maps)
                .flatMap(new Function<AttentionListBean, ObservableSource<List<AttentionListBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<AttentionListBean.DataBean>> apply(AttentionListBean attentionListBean) throws Exception {
                        // State 0 emits the bean's data list; any other state becomes an error
                        // built from the state and the message, cast to String.
                        if (attentionListBean != null && attentionListBean.getState() == 0) {
                            return Observable.just(attentionListBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(attentionListBean.getState(), (String) attentionListBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AttentionListBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AttentionListBean.DataBean> dataBeanList) {
                        setData(dataBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // toString gives the exception class together with its message.
                        CommunUtils.toast(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a new adapter and layout manager on each call and replaces whatever the recycler
     * showed before.
     */
    private void setData(List<AttentionListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        communityInvityRecyclerViewADpter = new CommunityInvityRecyclerViewADpter(dataBeans);
        recyclerMember.setLayoutManager(new LinearLayoutManager(this));
        recyclerMember.setAdapter(communityInvityRecyclerViewADpter);
    }


    /**
     * Both views share this handler through the binding class, so it branches on the clicked
     * view's id.
     */
    @OnClick({R.id.image_finish, R.id.sende_commite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_finish:
                finish();
                break;
            case R.id.sende_commite:
                ramoteSent();
                break;
        }
    }

    private void ramoteSent() {
        // Guards against a click before the list has loaded, when no adapter exists yet.
        if (communityInvityRecyclerViewADpter == null) {
            return;
        }
        List<AttentionListBean.DataBean> dataBeanLIst = communityInvityRecyclerViewADpter.getDataBeanLIst();
        if (dataBeanLIst.size() > -1) {
            for (AttentionListBean.DataBean dataBean : dataBeanLIst) {
                // Each entry gets its own map, holding that entry's id, the token and the
                // community id from the intent.
                Map<String, String> maps = CommunUtils.buildHashMap(new String[]{"id", "token", "communityId"}, new String[]{String.valueOf(dataBean.getId())
                        , token, intentStrings.get("id")});
                // No state-mapping step here, so the state is checked in onNext instead.
                DataService.getService(this, false).ramotesentInviteMemberInfo(maps)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.getState() == 0) {
                                    CommunUtils.toast("邀请成功");
                                } else {
                                    // Appends "1" to the server message; for example a message "x"
                                    // shows as "x1", which tells it apart from error toasts.
                                    CommunUtils.toast(baseBean.getMessage() + 1);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Appends "2" to the exception text, so transport failures can be
                                // told apart from server refusals.
                                CommunUtils.toast(e.toString() + 2);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
            // Runs once after every request has been subscribed; replies arrive later through
            // CommunUtils.toast.
            finish();
        } else {
            Toast.makeText(this, "请选择好友", Toast.LENGTH_SHORT).show();
        }

    }
}
