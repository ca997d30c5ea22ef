/*
 * Shows another user's profile page: a header holding background, avatar, name, signature, photo
 * banner, tag chips and a follow button, above a list of that user's posts. onCreate binds views
 * and builds the header into PerSonageAdapter. It then sends several independent requests: profile
 * details through xiangqing, the post list through DynamicAetail, and the photo list through a
 * plain OkHttp call whose body reaches the main thread through a Handler. onResume repeats the
 * profile and post loads and checks follow state through focuson. The viewed user's id comes from
 * the launching Intent, and the token and own id come from stored preferences split on a colon.
 */
package com.example.gaowen38.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.prirarel.viewlibrary.utils.DisplayUtils;
import cn.prirarel.viewlibrary.widgets.flowLayout.FlowLayout;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.ASingleActivityBean;
import com.example.gaowen38.data.bean.AddBlackBean;
import com.example.gaowen38.data.bean.BusinessBean;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.FocusOnSuccessBean;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.data.bean.IFocusOnBean;
import com.example.gaowen38.data.bean.OthersInformationBean;
import com.example.gaowen38.data.bean.SelectOneUserBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.ASingleActivityAaapter;
import com.example.gaowen38.ui.adapter.PerSonageAdapter;
import com.example.gaowen38.ui.adapter.TrendsRecyclerAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.adapter.PersonalTagAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private SimpleDraweeView personalDetailsBeijing; //个人详情背景图
    private SimpleDraweeView personalDetailsTouxiang; //个人详情头像
    private TextView personalDetailsNikename;//名字
    private TextView personalDetailsQianming;//签名
    private TextView personalDetailsGuanzhuBtn; //关注按钮
    private Banner personalDetailsBanner; //个人相册轮播图
    private TextView personalDetailsImgfalse; //无照片时的提示
    private FlowLayout flowLayout;  //标签布局
    /**
     * Chip labels for flowLayout, cleared and refilled on every profile response, so the same list
     * instance stays inside personalTagAdapter.
     */
    private List<String> tagList;
    /**
     * Viewed user's id as reported by the profile response; setfocuson compares followed ids
     * against it, and it holds 0 until that response has arrived.
     */
    private int userId;
    @BindView(R.id.personal_details_fh)
    ImageView personalDetailsFh;
    @BindView(R.id.personal_details_xuanze)
    ImageView personalDetailsXuanze;
    private PersonalTagAdapter personalTagAdapter;
    /**
     * Id of the followed user most recently examined by setfocuson.
     */
    private int id;
    /**
     * Token parts from SPUtils.getTokens; element 1 is sent as the token by intData, xiangqing,
     * focusonsuccess and addblack.
     */
    private String[] tokens;
    /**
     * Viewed user's id from the Intent, or -1 when the extra is absent; that value is sent to the
     * server as is.
     */
    private int userid;
    @BindView(R.id.home_fragment_rec)
    RecyclerView personaldetailsRec;
    private TrendsRecyclerAdapter trendsRecyclerAdapter;
    private List<HomeTrendsBean.DataBean> data_trends;
    private List<ASingleActivityBean.DataBean> huodongdataBean;
    private ASingleActivityAaapter aSingleActivityAaapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.LayoutManager layoutManager2;
    private TextView personal_details_shangquan;
    private TextView personal_details_huodong;
    private PerSonageAdapter perSonageAdapter;
    /**
     * Stored token split on ':'; element 1 is the token used by DynamicAetail, focuson and like.
     * Set in initData and again on every like.
     */
    private String[] split;
    /**
     * Post id of the row whose like button was tapped last; like() sends it as typeId.
     */
    private int id1;
    /**
     * Signed-in user's id split on ':'; element 1 is sent by focuson.
     */
    private String[] split1;
    /**
     * Adapter position of the last like tap, handed to likebeans with the response.
     */
    private int likeposition1;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Count of ';'-separated parts in the last photo response, written on the OkHttp callback
     * thread.
     */
    private int length;
    private List<BusinessBean.DataBean> list1 = new ArrayList<>();
    /**
     * Last photo response body, set on the main thread by the Handler.
     */
    private String msg1 = "";
    private List<String> banner;
    /**
     * Page counter, reset to 1 on pull-to-refresh and incremented on load-more.
     */
    private int pages = 1;


    /**
     * The order of calls matters. ButterKnife must bind before initView uses personaldetailsRec.
     * initView must inflate the header before initData attaches the follow-button listener.
     * initData must set split before DynamicAetail reads split[1]. intData reads tokens, which
     * initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        // Paired with unregister in onDestroy; the register call needs the @Subscribe method
        // event(int) to exist in this class.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        smartRefreshLayout = (SmartRefreshLayout)findViewById( R.id.personal_details_smartrefreshs);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from page 1 and reloads the list. finishRefresh is called
                // at once, so the header closes before the request returns.
                pages = 1;
                DynamicAetail();
                refreshlayout.finishRefresh(); }});

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {


                // Load-more advances the page counter and reloads. finishLoadMore also runs before
                // the response arrives.
                pages++;
                DynamicAetail();
                refreshlayout.finishLoadMore(); }});
        initView();
        initData();
        DynamicAetail();
        intData();
    }

    /**
     * onResume also runs right after onCreate, so on first launch the profile and post requests
     * are sent from both places. focuson is called only from here, after initData has set split
     * and split1.
     */
    @Override
    public void onResume() {
        super.onResume();
        //重新加载详情数据
        xiangqing();
        DynamicAetail();

               focuson();

    }

    /**
     * Creates the list adapter, inflates the profile header and hands it to the adapter with
     * setHerdeview. Every header widget is looked up in that header view, not in the activity
     * layout, so those fields stay null until this method has run.
     */
    private void initView() {
        perSonageAdapter = new PerSonageAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        personaldetailsRec.setLayoutManager(linearLayoutManager);
        personaldetailsRec.setAdapter(perSonageAdapter);
        // Inflating with a null parent means the header root's own layout params are not applied
        // from a parent.
        View view = LayoutInflater.from(this).inflate(R.layout.personage_heade_item, null);
        perSonageAdapter.setHerdeview(view);


        personalDetailsBeijing = view.findViewById(R.id.personal_details_beijing);
        personalDetailsTouxiang = view.findViewById(R.id.personal_details_touxiang);
        TextView personal_details_jifen = view.findViewById(R.id.personal_details_jifen);
        personalDetailsNikename = view.findViewById(R.id.personal_details_nikename);

        personalDetailsQianming = view.findViewById(R.id.personal_details_qianming);
        personalDetailsGuanzhuBtn = view.findViewById(R.id.personal_details_guanzhu_btn);
        personalDetailsBanner = view.findViewById(R.id.personal_details_banner);
        personalDetailsImgfalse = view.findViewById(R.id.personal_details_imgfalse);
        //商圈
        personal_details_shangquan = view.findViewById(R.id.personal_details_dongtai);
        personal_details_shangquan.setOnClickListener(this);

        flowLayout = view.findViewById(R.id.fl_personage_list);
        flowLayout.setSpacingWithMargins(DisplayUtils.getValue(46), DisplayUtils.getValue(34));
        // tokens is read here, before intData runs, because intData needs tokens[1].
        tokens = SPUtils.getTokens(this);
        data_trends = new ArrayList<>();
        huodongdataBean = new ArrayList<>();


        // The Intent key is a string resource, so the launching screen must use the same resource
        // text.
        userid = getIntent().getIntExtra(getString(R.string.userid), -1);
        perSonageAdapter.setOnItemClickListener(new PerSonageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<SelectOneUserBean.DataBean> listData) {
                Intent intent=new Intent(PersonalDetailsActivity.this,DynamicAetailsActivity.class);
                intent.putExtra("xqid",listData.get(position).getId());
                intent.putExtra("userid",listData.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onPingLun(View view1, int position, List<SelectOneUserBean.DataBean> listData) {
                Intent intent1=new Intent(PersonalDetailsActivity.this,DynamicAetailsActivity.class);
                intent1.putExtra("xqid",listData.get(position).getId());
                intent1.putExtra("userid",listData.get(position).getUserId());
                startActivity(intent1);
            }

            // The position and post id go into fields rather than parameters. like() and setlike
            // read those fields, so the values present when the response arrives decide which row
            // is updated.
            @Override
            public void onDianZan(View view1, int position, List<SelectOneUserBean.DataBean> listData) {
                likeposition1=position;
                id1 = listData.get(position).getId();
                like();

            }

            // Shows the tapped post's images in the shared PopWindowPagerUtils pager. The window
            // is created first, then animated and made to close on tap, and setAdapter opens it at
            // the tapped index.
            @Override
            public void onImagesOnClicke(List<String> list, int position) {


                PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(PersonalDetailsActivity.this);
                instance.creatPopWindow();
                instance.setPopAnim();
                PopWindowPagerUtils.setPopOnclickeDismiss(true);
                instance.setAdapter(list, position);
            }
        });

    }

    /**
     * Loads the profile and attaches the header and toolbar listeners, so the header from initView
     * must already exist. Ends by splitting the stored token and user id, whose element 1 the
     * later requests read; each stored value is therefore expected to hold a ':' separator.
     */
    private void initData() {

        xiangqing();

        // A single button both follows and unfollows. The server decides which, and
        // setfocusonsuccess reads the reply message to set the button.
        personalDetailsGuanzhuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusonsuccess();
            }
        });
        personalDetailsFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Builds a new drop-down menu on each tap. It has one item, so any click position
        // blacklists the viewed user through addblack.
        personalDetailsXuanze.setOnClickListener(new View.OnClickListener() {
            private TopRightMenu mTopRightMenu;

            @Override
            public void onClick(View view) {
                mTopRightMenu = new TopRightMenu(PersonalDetailsActivity.this);
                List<MenuItem> menuItems = new ArrayList<>();
                menuItems.add(new MenuItem("加入黑名单"));
                mTopRightMenu.setHeight(140)
                        .showIcon(false)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int position) {
                                addblack();
                            }
                        })
                        .showAsDropDown(personalDetailsXuanze, 0, 0);
            }
        });

        split = SPUtils.getToken(this).split(":");
        split1 = SPUtils.getUserId(this).split(":");
    }


    /**
     * Receives the photo response body from intData's background callback. Because the field is
     * initialised while the activity is constructed on the main thread, the no-argument Handler is
     * tied to the main looper and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, and only when the body contains "http". Any other body
            // leaves the banner as it was.
            if (msg.what==1){
                msg1  = (String) msg.obj;
                if (msg1.contains("http")){
                    String[] split =  msg1.split(";+");
                    ArrayList<String> strings = new ArrayList<>();
                    for (String s:split){
                        strings.add(s);
                    }
                    setData(strings);
                }
            }
        }
    };
    /**
     * Fetches the viewed user's photo URLs with a new OkHttpClient, building the query string by
     * concatenation. The callback runs on an OkHttp worker thread, so it only counts the parts and
     * forwards the body to the Handler for any view work.
     */
    private void intData() {

        String urlB = com.example.gaowen38.data.Constant.BASE_URL + "/getOtherPhotos?token=" + tokens[1] + "&userId=" + userid;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(urlB).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole response body, which can be consumed only once.
                String s = response.body().string();
                // Uses a single-';' split, so "a;b;" counts 2 and "a;;b" counts 3, unlike the ";+"
                // split in the Handler.
                length = s.split(";").length;

                Message message = new Message();
                message.obj = s;
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }

    private void setData(final ArrayList<String> list) {
        // A non-empty list fills and shows the banner and hides the no-photo hint. An empty list
        // hides the banner and shows the hint.
        if (list.size()!=0) {
            CommunUtils.setBannerparticulars(personalDetailsBanner,list, null,this);
            personalDetailsBanner.setVisibility(View.VISIBLE);
            personalDetailsImgfalse.setVisibility(View.GONE);
        } else {
            personalDetailsBanner.setVisibility(View.GONE);
            personalDetailsImgfalse.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills the header from the profile data and rebuilds the chips in a fixed order: age, city,
     * work, marital status, nation, height, hobby, constellation and religion. That is nine labels
     * on every call, each blank text field replaced by a fixed default label.
     */
    private void setothersinformation(OthersInformationBean OIBean) {
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        // Clearing the list rather than replacing it keeps the adapter, which holds this same
        // list, in step.
        tagList.clear();
        userId = OIBean.getData().getUserId();
        //背景
        String backgroundPhotoUrl = OIBean.getData().getBackgroundPhotoUrl();
        // The background loads through GlideUtils, while the avatar uses the Fresco view's own
        // setImageURI.
        GlideUtils.setImage(backgroundPhotoUrl,personalDetailsBeijing);
        //头像
        personalDetailsTouxiang.setImageURI(OIBean.getData().getUserIconUrl());
        //名字
        personalDetailsNikename.setText(OIBean.getData().getNickName());
        personalDetailsQianming.setText(OIBean.getData().getSignature());
        //年龄
        tagList.add(OIBean.getData().getAge() + "");
        // Each TextUtils.isEmpty check treats both null and "" as missing and substitutes the
        // default label.
        if (TextUtils.isEmpty(OIBean.getData().getPresentCity())) {
            tagList.add("北京市");
        } else {
            //居住地
            tagList.add(OIBean.getData().getPresentCity());
        }
        if (TextUtils.isEmpty(OIBean.getData().getWork())) {
            tagList.add("自由人");
        } else {
            //职业
            tagList.add(OIBean.getData().getWork());
        }

        // Marital status 0 becomes the unmarried label, and any other value, negative ones
        // included, becomes the married label.
        if (OIBean.getData().getMarital() == 0) {
            //未婚
            tagList.add("未婚");
        } else {
            //已婚
            tagList.add("已婚");
        }
        if (TextUtils.isEmpty(OIBean.getData().getNation())) {
            tagList.add("汉族");
        } else {
            //民族
            tagList.add(OIBean.getData().getNation());
        }
        //身高
        tagList.add(OIBean.getData().getHeight() + "");
        //兴趣爱好
        if (TextUtils.isEmpty(OIBean.getData().getHobby())) {
            tagList.add("运动、健身");
        } else {
            tagList.add(OIBean.getData().getHobby());
        }
        if (TextUtils.isEmpty(OIBean.getData().getConstellation())) {
            tagList.add("天秤座");
        } else {
            //星座
            tagList.add(OIBean.getData().getConstellation());
        }
        if (TextUtils.isEmpty(OIBean.getData().getReligion())) {
            tagList.add("无宗教信仰");
        } else {
            //宗教信仰
            tagList.add(OIBean.getData().getReligion());
        }
        // The adapter is created and attached to flowLayout only on the first profile response;
        // later responses only hand it the refreshed list.
        if (personalTagAdapter==null) {
            personalTagAdapter = new PersonalTagAdapter(this);
            flowLayout.setAdapter(personalTagAdapter);
            personalTagAdapter.setData(tagList);
        }else {
            personalTagAdapter.setData(tagList);
        }

    }


    /**
     * Loads the viewed user's profile. flatMap passes the bean on only when state is 0 and data is
     * present, and otherwise turns state and message into an error through ExceptionManager. A
     * success fills the header through setothersinformation on the main thread.
     */
    public void xiangqing(){
        DataService dataService = DataService.getService(this,false);
        Observable<OthersInformationBean> othersInformationBean = dataService.getothersinformation(CommunUtils.buildHashMap(new String[]{"token","userId"},new String[]{tokens[1],String.valueOf(userid)}))
                .flatMap(new Function<OthersInformationBean, ObservableSource<OthersInformationBean>>() {
                    @Override
                    public ObservableSource<OthersInformationBean> apply(OthersInformationBean bean) throws Exception {
                        if (bean.getState() == 0 && bean.getData() != null) {
                            return Observable.just(bean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
                        }
                    }

                });
        othersInformationBean.subscribeOn(Schedulers.io())//事件触发产生所在线程
                .unsubscribeOn(Schedulers.io())//取消订阅事件所在线程
                .observeOn(AndroidSchedulers.mainThread())//事件处理所在线程
                .subscribe(new Observer<OthersInformationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OthersInformationBean othersInformationBean) {
                        setothersinformation(othersInformationBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is shown as a toast. The + "" keeps a null message from
                        // reaching makeText as null.
                        String message = e.getMessage();
                        Toast.makeText(PersonalDetailsActivity.this,e.getMessage()+"",Toast.LENGTH_SHORT).show();
                        // When the message mentions "token", "Token" or "失效", the token-failure
                        // dialog is also shown. A null or empty message skips that check.
                        if (!TextUtils.isEmpty(message) && ((message.indexOf("token") != -1) || (message.indexOf("Token") != -1) || (message.indexOf("失效") != -1))) {
                            App.getDialogManager().showTokenFailure(PersonalDetailsActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends the follow toggle with the viewed user's id as followedUser. Unlike the profile call,
     * success here requires state 0 and null data; any other reply becomes an error, and the error
     * toast is the same for every failure.
     */
    public void focusonsuccess(){
        DataService dataService = DataService.getService(this,false);
        Observable<FocusOnSuccessBean> focusOnSuccessBean = dataService.getfocusonsuccess(CommunUtils.buildHashMap(new String[]{"token","followedUser"},new String[]{tokens[1],String.valueOf(userid)}))
                .flatMap(new Function<FocusOnSuccessBean, ObservableSource<FocusOnSuccessBean>>() {
                    @Override
                    public ObservableSource<FocusOnSuccessBean> apply(FocusOnSuccessBean bean) throws Exception {
                        if (bean.getState() == 0 && bean.getData()==null) {
                            return Observable.just(bean); }
                        else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage())); }}});
        focusOnSuccessBean.subscribeOn(Schedulers.io())//事件触发产生所在线程
                .unsubscribeOn(Schedulers.io())//取消订阅事件所在线程
                .observeOn(AndroidSchedulers.mainThread())//事件处理所在线程
                .subscribe(new Observer<FocusOnSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FocusOnSuccessBean bean) {

                        setfocusonsuccess(bean);


                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PersonalDetailsActivity.this,"关注失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }

        /**
         * Handles a follow-toggle reply. The reply text "关注成功" marks the user followed and
         * "取消关注成功" marks them unfollowed; each sets the button look, its label and a global
         * boolean preference. A state-0 reply with any other message changes nothing on screen.
         */
        public void setfocusonsuccess(FocusOnSuccessBean focusOnSuccessBean){
        // Stores 2 under the concernstopraiseint key before the reply is checked, so this write
        // happens for every reply that reaches this method.
        SharePreferenceUtils.saveToGlobalSp(this, getString(R.string.concernstopraiseint), 2);
            if (focusOnSuccessBean.getState()==0){
                if (focusOnSuccessBean.getMessage().equals("关注成功")){
                    SharePreferenceUtils.saveToGlobalSp(this, getString(R.string.concernstopraise), true);
                    personalDetailsGuanzhuBtn.setBackground(App.mContext.getDrawable(R.drawable.dynamic_aetails_heard_weiguan));
                    personalDetailsGuanzhuBtn.setText("已关注");

                }else if (focusOnSuccessBean.getMessage().equals("取消关注成功")){
                    SharePreferenceUtils.saveToGlobalSp(this, getString(R.string.concernstopraise), false);
                    personalDetailsGuanzhuBtn.setBackground(App.mContext.getDrawable(R.drawable.dynamic_aetails_heard_guan));
                    personalDetailsGuanzhuBtn.setText("关注");

                }
            }else {
                Toast.makeText(PersonalDetailsActivity.this,"关注失败",Toast.LENGTH_SHORT).show();
            }

    }

    /**
     * Asks the server to blacklist the viewed user. Here state is compared to null instead of 0,
     * and a reply passes only when state is null and data.code is 200.
     */
    public void addblack(){
        DataService dataService = DataService.getService(this,false);
        Observable<AddBlackBean> addBlackBeanObservable = dataService.getaddblack(CommunUtils.buildHashMap(new String[]{"token","userId"},new String[]{tokens[1],String.valueOf(userid)}))
                .flatMap(new Function<AddBlackBean, ObservableSource<AddBlackBean>>() {
                    @Override
                    public ObservableSource<AddBlackBean> apply(AddBlackBean bean) throws Exception {
                        if (bean.getState()==null&&bean.getData().getCode()==200){
                            return Observable.just(bean);
                        }
                        return null;
                    }
                });
        addBlackBeanObservable.subscribeOn(Schedulers.io())//事件触发产生所在线程
                .unsubscribeOn(Schedulers.io())//取消订阅事件所在线程
                .observeOn(AndroidSchedulers.mainThread())//事件处理所在线程
                .subscribe(new Observer<AddBlackBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddBlackBean addBlackBean) {
                        setaddBlackBean(addBlackBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PersonalDetailsActivity.this,"加入黑名单失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the success toast only when state is null, the message is "成功" and the code is 200.
     * Any other reply reaching here shows nothing.
     */
    private void setaddBlackBean(AddBlackBean addBlackBean) {
        if (addBlackBean.getState()==null&&addBlackBean.getMessage().equals("成功")&&addBlackBean.getData().getCode()==200){
            Toast.makeText(PersonalDetailsActivity.this,"加入黑名单成功",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Unregisters before super.onDestroy so EventBus holds no reference to the finished activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(int messag) {
    }


    /**
     * Loads the viewed user's post list with the token from split[1] and the Intent user id. The
     * request carries only those two values, and each success replaces the adapter's rows through
     * setSelectOneUser.
     */
    public void DynamicAetail() {
        DataService dataService = DataService.getService(this, false);
        Observable<List<SelectOneUserBean.DataBean>> pagetrendbean = dataService.getselectoneuser(CommunUtils.buildHashMap(new String[]{"token", "userId"}, new String[]{split[1], String.valueOf(userid)}))
                .flatMap(new Function<SelectOneUserBean, ObservableSource<List<SelectOneUserBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<SelectOneUserBean.DataBean>> apply(SelectOneUserBean bean) throws Exception {
                        // A non-zero state or missing data becomes an error whose message is
                        // toasted through CommunUtils.
                        if (bean.getState() == 0 && bean.getData() != null) {
                            return Observable.just(bean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
                        }
                    }
                });
        pagetrendbean.subscribeOn(Schedulers.io())//事件触发产生所在线程
                .unsubscribeOn(Schedulers.io())//取消订阅事件所在线程
                .observeOn(AndroidSchedulers.mainThread())//事件处理所在线程
                .subscribe(new Observer<List<SelectOneUserBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final List<SelectOneUserBean.DataBean> trendsbeanData) {
                        setSelectOneUser(trendsbeanData);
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


    //刷新列表内容
    public void setSelectOneUser(List<SelectOneUserBean.DataBean> dataBeans){
        // Each response replaces the adapter's list instead of appending to it.
        perSonageAdapter.setListData(dataBeans);
    }

    /**
     * Fetches the follow list returned for the signed-in user's id (split1[1]) and passes it to
     * setfocuson to mark the button. Errors are dropped without any message.
     */
    public void focuson(){
        DataService dataService = DataService.getService(this,false);
        Observable<List<IFocusOnBean.DataBean>> focusOnBean = dataService.getifocuson(CommunUtils.buildHashMap(new String[]{"token","userId"},new String[]{split[1],split1[1]}))
                .flatMap(new Function<IFocusOnBean, ObservableSource<List<IFocusOnBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<IFocusOnBean.DataBean>> apply(IFocusOnBean focusOnBean) throws Exception {
                        if (focusOnBean.getState()==0&&focusOnBean.getData()!=null){
                            return Observable.just(focusOnBean.getData());
                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(focusOnBean.getState(),focusOnBean.getMessage()));
                        }
                    }
                });
        focusOnBean.subscribeOn(Schedulers.io())//事件触发产生所在线程
                .unsubscribeOn(Schedulers.io())//取消订阅事件所在线程
                .observeOn(AndroidSchedulers.mainThread())//事件处理所在线程
                .subscribe(new Observer<List<IFocusOnBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<IFocusOnBean.DataBean> focusOnBean) {
                        if (focusOnBean.size()>-1) {
                            setfocuson(focusOnBean);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //判断是否关注该用户
    public void setfocuson(List<IFocusOnBean.DataBean> iFocusOnBean){
        // Marks the button as followed when any entry's user id equals userId. For example,
        // entries with ids [5, 9] and userId 9 match on the second entry. Null entries and entries
        // without a user are skipped. With no match the button keeps whatever look it already has.
        for (int i = 0; i < iFocusOnBean.size(); i++) {
            if (iFocusOnBean.get(i) != null && iFocusOnBean.get(i).getUser() != null) {
                // Each examined id is also stored in the id field, which keeps the last one
                // checked.
                id = iFocusOnBean.get(i).getUser().getUserId();
                if (userId== id) {
                    personalDetailsGuanzhuBtn.setBackground(App.mContext.getDrawable(R.drawable.dynamic_aetails_heard_weiguan));
                    personalDetailsGuanzhuBtn.setText("已关注");
                }
            }
        }
    }

    /**
     * Sends a like for post id1, re-reading the stored token first. Success requires state 0 and
     * null data; otherwise the error message is toasted. On success setlike hands the reply and
     * likeposition1 to the adapter to update that row.
     */
    public void like(){
        split = SPUtils.getToken(this).split(":");
                DataService dataService = DataService.getService(this,false);
        Observable<EasyLikeBean> easyLikeBean = dataService.geteasylike(CommunUtils.buildHashMap(new String[]{"token","typeId"},new String[]{split[1],String.valueOf(id1)}))
                .flatMap(new Function<EasyLikeBean, ObservableSource<EasyLikeBean>>() {
                    @Override
                    public ObservableSource<EasyLikeBean> apply(EasyLikeBean easyLikeBean) throws Exception {
                        if (easyLikeBean.getState()==0&&easyLikeBean.getData()==null){
                            return Observable.just(easyLikeBean);
                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(easyLikeBean.getState(),easyLikeBean.getMessage()));
                        }
                    }
                });
        easyLikeBean.subscribeOn(Schedulers.io())//事件触发产生所在线程
                .unsubscribeOn(Schedulers.io())//取消订阅事件所在线程
                .observeOn(AndroidSchedulers.mainThread())//事件处理所在线程
                .subscribe(new Observer<EasyLikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EasyLikeBean easyLikeBean) {

                        setlike(easyLikeBean);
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
    /**
     * likeposition1 is the position stored by onDianZan, so the row updated is the one last
     * tapped.
     */
    public void setlike(EasyLikeBean easyLikeBean){
            perSonageAdapter.likebeans(easyLikeBean,likeposition1);
    }














@Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Releases every JC video player so playback stops when this screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayerStandard.releaseAllVideos();
    }
}
