/*
 * Builds a community screen: one vertical RecyclerView whose header holds a banner of recommended
 * communities, a horizontal row of joined communities, and two tabs that switch the list between
 * hot organizations and school associations. Three DataService requests run through RxJava and
 * deliver their results on the main thread. The joined list comes from an OkHttp call, and its
 * result reaches the main thread as handler message 10. Every request sends the token read from
 * SPUtils. onCreate builds the views before starting the loads, and onRestart reloads the banner
 * and the joined row.
 */
package com.example.gaowen38.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MyAddCommunicationDataBean;
import com.example.gaowen38.data.bean.RemoteSchoolAssociationBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.MyAddCommunicationAdapter;
import com.example.gaowen38.ui.community.SearchCommunityActivity;
import com.example.gaowen38.ui.community.UniversityAssociationActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.adapter.MassOrganizationRececlyAdpter;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommunicationActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.mSearch)
    ImageView mSearch;
    @BindView(R.id.create_community)
    ImageView createCommunity;
    @BindView(R.id.community_home_page)
    ImageView communityHomePage;
    /**
     * Not bound by ButterKnife: this tab lives in the inflated header, is found in initView, and
     * is the selected tab at start.
     */
    TextView hotOrganization;
    @BindView(R.id.textView6)
    TextView textView6;
    private RecyclerView mCommunicationRecycler;

    /**
     * Evaluated once, when the activity object is built. The stored token string is split on
     * colons; part 1 is sent as the token in most requests here, and part 0 is read as the user
     * id.
     */
    String[] split = SPUtils.getToken(this).split(":");
    /**
     * Communities the user has joined. initMyAddData writes this on OkHttp's thread, and message
     * 10 replaces it again on the main thread.
     */
    private List<MyAddCommunicationDataBean.DataBean> data_add;

    private MyAddCommunicationAdapter myAddCommunicationAdapter;
    private Banner mHotMassOrganizationBanner1;

    private RecyclerView mAddCommunication1;
    private TextView schoolAssociation;
    private MassOrganizationRececlyAdpter massOrganizationRececlyAdpter;
    private DividerItemDecoration dividerItemDecoration;
    private View reHeader;
    /**
     * Latest hot-organization list; initData and message 5 replace it.
     */
    private List<RemoteSchoolAssociationBean.DataBean> data = new ArrayList<>();
    //初始化服务器带过来的数据
    private List<RemoteSchoolAssociationBean.DataBean> remoteSchoolAssociationBeans = new ArrayList<>();
    /**
     * Backing list first handed to the adapter in initView; message 5 points it at the new data.
     */
    private List<RemoteSchoolAssociationBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * handleMessage runs there and may touch views. initMyAddData posts to it from OkHttp's
     * thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    // Message 5 is ignored until initView has created the adapter.
                    if (massOrganizationRececlyAdpter != null) {
                        data = (List<RemoteSchoolAssociationBean.DataBean>) msg.obj;
                        dataBeans = data;
                        massOrganizationRececlyAdpter.setRemoteSchoolAssociationBeans(data);
                        // Refreshes positions 1 through data.size() and leaves position 0
                        // untouched.
                        massOrganizationRececlyAdpter.notifyItemRangeChanged(1, data.size());
                    }
                    break;
                case 10:
                    // Message 10 carries the joined-community list, and only entries with
                    // memberStatus 1 are kept.
                    data_add = (List<MyAddCommunicationDataBean.DataBean>) msg.obj;
                    if (data_add != null) {
                        for (int i = 0; i < data_add.size(); i++) {
                            //判断申请状态
                            if (data_add.get(i).getMemberStatus() != 1) {
                                data_add.remove(i);
                                // Stepping i back keeps the index on the element that shifted into
                                // slot i. With statuses [1,0,0,1], the 0 at i=1 is removed, i
                                // returns to 1, the next 0 is removed, and [1,1] is left.
                                i--;
                            }
                        }
                    }
                    // Each delivery builds a new horizontal layout manager and adapter, so a
                    // reload replaces the row instead of adding to it.
                    mAddCommunication1.setLayoutManager(new LinearLayoutManager(CommunicationActivity.this, RecyclerView.HORIZONTAL, false));
                    myAddCommunicationAdapter = new MyAddCommunicationAdapter(R.layout.my_add_communication_adapter, data_add);
                    mAddCommunication1.setAdapter(myAddCommunicationAdapter);
                    break;
                default:
            }
        }
    };


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        ButterKnife.bind(this);
        // initView must run before the loads, because their callbacks write into the adapter,
        // banner and row it creates.
        initView();
        initData();
        initRecommend();
//        初始化数据
        initMyAddData();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initRecommend();
        initMyAddData();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {

        mCommunicationRecycler = findViewById(R.id.mCommunication_Recycler);
//        设置头部view
        reHeader = LayoutInflater.from(this).inflate(R.layout.hot_organization, null);
        mHotMassOrganizationBanner1 = reHeader.findViewById(R.id.hot_mass_organization_banner);
        mAddCommunication1 = reHeader.findViewById(R.id.mAdd_Communication);
        hotOrganization = reHeader.findViewById(R.id.hot_organizations);
        schoolAssociation = reHeader.findViewById(R.id.hot_school_association);
        // The disabled tab is the selected one. Android delivers no clicks to a disabled view, so
        // tapping the current tab does nothing.
        hotOrganization.setEnabled(false);
        dataBeans = new ArrayList<>();
//        设置数据
        massOrganizationRececlyAdpter = new MassOrganizationRececlyAdpter(dataBeans);
//        设置头部view
        massOrganizationRececlyAdpter.setHeaderView(reHeader);

        mCommunicationRecycler.setLayoutManager(new LinearLayoutManager(this));
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) needs API level 21, which the RequiresApi annotations on this
        // method and onCreate record.
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.my_cut_off_rule));
        mCommunicationRecycler.addItemDecoration(dividerItemDecoration);
        mCommunicationRecycler.setAdapter(massOrganizationRececlyAdpter);

        hotOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to hot organizations: swaps the enabled states and colours (selected
                // #84B2F2, other #1E1E1E), sets the adapter's type, restores the divider and
                // reloads through initData.
                hotOrganization.setEnabled(false);
                schoolAssociation.setEnabled(true);
                massOrganizationRececlyAdpter.setCommunityTypes(true);
                // Pairs with the removal in the school tab. Only an enabled tab receives clicks,
                // so this runs once per switch and the divider is not added twice.
                mCommunicationRecycler.addItemDecoration(dividerItemDecoration);
                schoolAssociation.setTextColor(Color.parseColor("#1E1E1E"));
                hotOrganization.setTextColor(Color.parseColor("#84B2F2"));
                initData();
            }
        });
        schoolAssociation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to school associations, removes the divider and loads the list through
                // initRemoteSchoolAssociation.
                hotOrganization.setEnabled(true);
                schoolAssociation.setEnabled(false);
                massOrganizationRececlyAdpter.setCommunityTypes(false);
                mCommunicationRecycler.removeItemDecoration(dividerItemDecoration);
                hotOrganization.setTextColor(Color.parseColor("#1E1E1E"));
                schoolAssociation.setTextColor(Color.parseColor("#84B2F2"));
                initRemoteSchoolAssociation();
            }
        });

        massOrganizationRececlyAdpter.setOnClicke(new MassOrganizationRececlyAdpter.OnClicke() {
            @Override
            public void toCreateCommunty(int position, boolean type, RemoteSchoolAssociationBean.DataBean dataBean) {
                // When type is true, the detail screen gets only the position as its "id".
                // Otherwise UniversityAssociationActivity gets a Bundle holding that id and the
                // serialized dataBean under string-resource keys, wrapped in an extra keyed by
                // R.string.bundle.
                if (type) {
                    CommunUtils.startIntents(CommunicationActivity.this, SocietyDetailsPageActivity.class,
                            CommunUtils.buildHashMap(new String[]{"id"}, new String[]{String.valueOf(position)}));
                } else {
                    Intent intent = new Intent(CommunicationActivity.this, UniversityAssociationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(position));
                    bundle.putSerializable(getString(R.string.data), dataBean);
                    intent.putExtra(getString(R.string.bundle), bundle);
                    startActivity(intent);
                }

            }
        });

    }

    private void initRecommend() {
        // Loads recommended communities for the banner. The flatMap turns a reply with state 0 and
        // non-null data into that list, and any other reply into an error built from its state and
        // message.
        DataService.getService(CommunicationActivity.this, false)
                .getRecommendedCommunity(CommunUtils.buildHashMap(new String[]{"token"}, new String[]{split[1]}))
                .flatMap(new Function<RemoteSchoolAssociationBean, Observable<List<RemoteSchoolAssociationBean.DataBean>>>() {
                    @Override
                    public Observable<List<RemoteSchoolAssociationBean.DataBean>> apply(RemoteSchoolAssociationBean remoteSchoolAssociationBean) throws Exception {
                        if (remoteSchoolAssociationBean.getState() == 0 && remoteSchoolAssociationBean.getData() != null) {
                            return Observable.just(remoteSchoolAssociationBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(remoteSchoolAssociationBean.getState(), remoteSchoolAssociationBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RemoteSchoolAssociationBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RemoteSchoolAssociationBean.DataBean> dataBeans) {
                        setBannerArray(dataBeans);

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        Toast.makeText(CommunicationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(errorMsg) && (errorMsg.indexOf("token") != -1 || errorMsg.indexOf("Token") != -1 || errorMsg.indexOf("失效") != -1)) {
                            //token失效，打开dialog提醒
                            App.getDialogManager().showTokenFailure(CommunicationActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setBannerArray(final List<RemoteSchoolAssociationBean.DataBean> dataBeans) {
        // The three lists stay index-aligned because each bean adds to all of them or to none.
        // With three beans whose middle one has no back URL, each list gets two entries. The ids
        // are passed along with SocietyDetailsPageActivity to setBanner.
        ArrayList<String> imgArray = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Integer> id = new ArrayList<>();
        for (RemoteSchoolAssociationBean.DataBean bean : dataBeans) {
            if (bean != null&&bean.getCommunityBackUrl()!=null) {
                imgArray.add(bean.getCommunityBackUrl());
                titles.add(bean.getCommunityBase());
                id.add(bean.getId());
            }

        }
        //轮播图的图片,网络加载
        CommunUtils.setBanner(mHotMassOrganizationBanner1, imgArray, titles,
                this, SocietyDetailsPageActivity.class, id);

    }

    private void initRemoteSchoolAssociation() {
        // Same request shape and error handling as initRecommend, asking for page 0 of school
        // associations. The reply replaces the adapter's list, and clearSchoole is then called on
        // the adapter.
        DataService.getService(CommunicationActivity.this, false)
                .getRemoteSchoolAssociation(
                        CommunUtils.buildHashMap(new String[]{"token",
                                "page"}, new String[]{split[1], "0"}))
                .flatMap(new Function<RemoteSchoolAssociationBean, Observable<List<RemoteSchoolAssociationBean.DataBean>>>() {
                    @Override
                    public Observable<List<RemoteSchoolAssociationBean.DataBean>> apply(RemoteSchoolAssociationBean remoteSchoolAssociationBean) throws Exception {
                        if (remoteSchoolAssociationBean.getState() == 0 && remoteSchoolAssociationBean.getData() != null) {
                            return Observable.just(remoteSchoolAssociationBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(remoteSchoolAssociationBean.getState(), remoteSchoolAssociationBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RemoteSchoolAssociationBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RemoteSchoolAssociationBean.DataBean> dataBeans) {
                        remoteSchoolAssociationBeans = dataBeans;
                        massOrganizationRececlyAdpter.setRemoteSchoolAssociationBeans(remoteSchoolAssociationBeans);
                        massOrganizationRececlyAdpter.clearSchoole();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        Toast.makeText(CommunicationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(errorMsg) && (errorMsg.indexOf("token") != -1 || errorMsg.indexOf("Token") != -1 || errorMsg.indexOf("失效") != -1)) {
                            //token失效，打开dialog提醒
                            App.getDialogManager().showTokenFailure(CommunicationActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initMyAddData() {
        String id = split[0];
        // 网络请求获取已经加入的community
        String query_my_addcommunication = com.example.gaowen38.data.Constant.BASE_URL + "/myCommunity?token=" + split[1];
        Request requests = new Request.Builder().url(query_my_addcommunication).get().build();
        // A new OkHttpClient is made for each call. enqueue runs its callbacks on an OkHttp worker
        // thread, so the result is posted to handler instead of touching views here.
        new OkHttpClient.Builder().build().newCall(requests).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Gson gson = new Gson();
                MyAddCommunicationDataBean communicationBean = gson.fromJson(string, MyAddCommunicationDataBean.class);
                // State 1 ends the callback with no message, so the row is not rebuilt.
                if (communicationBean.getState() == 1) {
                    return;
                }
                // 获取已加入的社团数据，交给主线程处理
                data_add = communicationBean.getData();
                Message message = new Message();
                message.obj = data_add;
                // what = 10 picks the handler branch that filters the list and shows it.
                message.what = 10;
                handler.sendMessage(message);
            }
        });
    }

    private void initData() {
        // Reads and splits the stored token again instead of using the split field.
        String[] split1 = SPUtils.getToken(this).split(":");
        String token = split1[1];
        DataService.getService(this,false)
                .ramoteCommunicationBean(
                        CommunUtils.buildHashMap(new String[]{"token"}, new String[]{token}))
                .flatMap(new Function<RemoteSchoolAssociationBean, Observable<List<RemoteSchoolAssociationBean.DataBean>>>() {
                    @Override
                    public Observable<List<RemoteSchoolAssociationBean.DataBean>> apply(RemoteSchoolAssociationBean remoteSchoolAssociationBean) throws Exception {
                        if (remoteSchoolAssociationBean.getState() == 0 && remoteSchoolAssociationBean.getData() != null) {
                            return Observable.just(remoteSchoolAssociationBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(remoteSchoolAssociationBean.getState(),remoteSchoolAssociationBean.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<List<RemoteSchoolAssociationBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RemoteSchoolAssociationBean.DataBean> dataBeans) {
                        // The hot list replaces the adapter's data, and clearCommunity is then
                        // called on the adapter. Errors are handled the same way as in
                        // initRecommend.
                        data = dataBeans;
                        List<RemoteSchoolAssociationBean.DataBean> data1 = data;
                        massOrganizationRececlyAdpter.setRemoteSchoolAssociationBeans(data);
                        massOrganizationRececlyAdpter.clearCommunity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        Toast.makeText(CommunicationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(errorMsg) && (errorMsg.indexOf("token") != -1 || errorMsg.indexOf("Token") != -1 || errorMsg.indexOf("失效") != -1)) {
                            //token失效，打开dialog提醒
                            App.getDialogManager().showTokenFailure(CommunicationActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.mSearch, R.id.create_community, R.id.community_home_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_home_page:
                break;
            case R.id.create_community:
                startActivity(new Intent(this, CommunicationActivity.class));
                break;
            case R.id.mSearch:
                startActivity(new Intent(this, SearchCommunityActivity.class));
                break;
        }
    }
}
