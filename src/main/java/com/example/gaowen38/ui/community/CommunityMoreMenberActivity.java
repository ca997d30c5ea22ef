/*
 * Loads the member list of the community whose id came in the launching intent and shows it in a
 * vertical list. onCreate reads the intent strings and stored tokens before initData, which sends
 * both as the request and runs it on an IO thread. A response passes only with state 0 and a
 * non-null data list; any other response becomes an error toast. The finish button closes the
 * screen.
 */
package com.example.gaowen38.ui.community;

import android.os.Bundle;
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
import com.example.gaowen38.data.bean.CommunityMenberBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.CommunityMemberMenuAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CommunityMoreMenberActivity extends AppCompatActivity {

    @BindView(R.id.communtiy_member_finish)
    ImageView communtiyMemberFinish;
    @BindView(R.id.community_member_sun)
    TextView communityMemberSun;
    private Map<String, String> intentStrings;
    /**
     * Stored tokens; index 1 is the request token, so fewer than two elements makes initData
     * throw.
     */
    private String[] tokens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_more_menber);
        ButterKnife.bind(this);
        intentStrings = CommunUtils.getIntentStrings(this);
        tokens = SPUtils.getTokens(this);
        initData();
    }

    private void initData() {
        // The community id is taken from the intent's "id" extra; if that extra is absent, the
        // value sent is null.
        Map<String, String> maps = CommunUtils.buildHashMap(new String[]{"token", "communityId"}, new String[]{tokens[1], intentStrings.get("id")});
        DataService.getService(this, false).ramoteCommunityMemberList(maps)
                .flatMap(new Function<CommunityMenberBean, ObservableSource<List<CommunityMenberBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<CommunityMenberBean.DataBean>> apply(CommunityMenberBean communityMenberBean) throws Exception {
                        // Both conditions must hold, so a state-0 response with null data is still
                        // reported as an error, using its state and message.
                        if (communityMenberBean.getState() == 0 && communityMenberBean.getData() != null) {
                            return Observable.just(communityMenberBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(communityMenberBean.getState(), (String) communityMenberBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CommunityMenberBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CommunityMenberBean.DataBean> dataBeans) {
                        if (dataBeans.size() > -1) {
                            setData(dataBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception class and message, whether from a server refusal or
                        // a transport failure.
                        Toast.makeText(CommunityMoreMenberActivity.this, e.toString(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Looks the recycler up by id instead of through a bound field, and builds a new adapter and
     * layout manager on each call.
     */
    public void setData(List<CommunityMenberBean.DataBean> dataBeanList){
        CommunityMemberMenuAdapter communityMemberMenuAdapter = new CommunityMemberMenuAdapter(dataBeanList);
        RecyclerView recyclerView = findViewById(R.id.community_member_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(communityMemberMenuAdapter);
    }

    /**
     * Bound only to the finish image, so no id check is needed.
     */
    @OnClick(R.id.communtiy_member_finish)
    public void onViewClicked() {
        finish();
    }

}
