/*
 * Shows the associations that belong to one school. onCreate reads a serialized school record and
 * an association id from the intent bundle. initData then requests the list with the stored token
 * on an IO thread. In flatMap, state 0 with non-null data passes the list on, and any other reply
 * becomes an error built by ExceptionManager. On the main thread the items are appended to the
 * shared list field and initView builds the adapter, header and row-click callback, while errors
 * become a toast. Row clicks open the details or apply screen and pass the clicked item's id under
 * the key "id".
 */
package com.example.gaowen38.ui.community;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.example.gaowen38.data.bean.MyCommunityBean;
import com.example.gaowen38.data.bean.RemoteSchoolAssociationBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.UniversityAssociationAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UniversityAssociationActivity extends AppCompatActivity {

    @BindView(R.id.community_datils_finish)
    ImageView communityDatilsFinish;
    @BindView(R.id.community_datils_gegnduo_image)
    ImageView communityDatilsGegnduoImage;
    @BindView(R.id.community_datils_gengduo_tv)
    TextView communityDatilsGengduoTv;
    @BindView(R.id.community_details_recycler)
    RecyclerView communityDetailsRecycler;

    /**
     * Items from every onNext call pile up here, and the adapter is given this same list instance
     * rather than a copy.
     */
    private List<MyCommunityBean.DataBean> list = new ArrayList<>();
    private RemoteSchoolAssociationBean.DataBean dataBean;
    private UniversityAssociationAdapter universityAssociationAdapter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_association);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, and the two layout flags let content draw
        // behind the now transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Precondition: the starting intent must carry this bundle under the R.string.bundle key,
        // because it is dereferenced with no null check; the school record sits under
        // R.string.data and the id under the literal "id".
        Bundle bundleExtra = getIntent().getBundleExtra(getString(R.string.bundle));
        dataBean = (RemoteSchoolAssociationBean.DataBean) bundleExtra.getSerializable(getString(R.string.data));
        id = bundleExtra.getString("id");
        // Must come after id is read, since the request sends it.
        initData();
    }

    /**
     * Each call makes a new adapter with an inflated header and attaches it with a vertical
     * LinearLayoutManager, so the recycler always shows the full accumulated list.
     */
    private void initView(List<MyCommunityBean.DataBean> list, RemoteSchoolAssociationBean.DataBean dataBean) {

        View view = LayoutInflater.from(this).inflate(R.layout.university_association_recycler_heade, null);
        universityAssociationAdapter = new UniversityAssociationAdapter(list, dataBean);
        universityAssociationAdapter.setHeade(view);
        communityDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        communityDetailsRecycler.setAdapter(universityAssociationAdapter);
        universityAssociationAdapter.notifyDataSetChanged();

        // The callback's dataBean parameter shadows the field, so the id forwarded is the clicked
        // row's; codes other than 1 and 2 do nothing.
        universityAssociationAdapter.setUniversityAssoicationOnClilcke(new UniversityAssociationAdapter.UniversityAssoicationOnClilcke() {
            @Override
            public void onClicke(int code, MyCommunityBean.DataBean dataBean) {
                // 1: society details, 2: apply to join
                if (code == 1) {
                    setIntent(dataBean.getId(), SocietyDetailsPageActivity.class);
                }
                if (code == 2) {
                    setIntent(dataBean.getId(), ApplyFforActivity.class);
                }
            }

        });


    }

    /**
     * Differs from Activity.setIntent(Intent) by signature, so it overloads rather than overrides;
     * the id is sent as a decimal string, e.g. 42 becomes "42".
     */
    public void setIntent(int opginId, Class nextActivity) {
        CommunUtils.startIntents(this, nextActivity, CommunUtils.buildHashMap(new String[]{"id",}, new String[]{String.valueOf(opginId)}));
    }

    //请求远程服务器进行数据访问
    private void initData() {
        // Only index 1 of the stored token array is sent.
        String[] tokens = SPUtils.getTokens(this);
        // buildHashMap pairs the two arrays by position: "token" to tokens[1], and the
        // R.string.communitySchool key to the association id.
        DataService.getService(this, false).ramoteSchoolCommunityDatils(CommunUtils.buildHashMap(
                new String[]{"token", getString(R.string.communitySchool)},
                new String[]{tokens[1], id})).flatMap(new Function<MyCommunityBean, ObservableSource<? extends List<MyCommunityBean.DataBean>>>() {
            @Override
            public ObservableSource<? extends List<MyCommunityBean.DataBean>> apply(MyCommunityBean myCommunityBean) throws Exception {
                // Turning a non-zero state or null data into an Rx error sends server failures
                // down the same onError path as network failures.
                if (myCommunityBean.getState() == 0&&myCommunityBean.getData()!=null) {
                    return Observable.just(myCommunityBean.getData());
                } else {
                    return Observable.error(ExceptionManager.buildServerErrorMessage(myCommunityBean.getState(), myCommunityBean.getMessage()));
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MyCommunityBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MyCommunityBean.DataBean> dataBeans) {
                        list.addAll(dataBeans);
                        initView(list, dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors without a message fall back to a fixed text so the toast is never
                        // empty.
                        String msg = e.getMessage() != null ? e.getMessage() : "加载失败";
                        Toast.makeText(UniversityAssociationActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setData() {

    }

    // Only the back button reacts to clicks
    @OnClick({R.id.community_datils_finish, R.id.community_datils_gegnduo_image, R.id.community_datils_gengduo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_datils_finish:
                finish();
                break;

        }
    }
}
