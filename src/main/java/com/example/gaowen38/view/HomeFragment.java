/*
 * Runs the home screen: one RecyclerView whose adapter shows a header (image banner, a six-entry
 * grid, two tab labels) above either a feed of dynamic posts or business-district entries.
 * onCreateView inflates and binds the layout, initView builds the header and adapter, and
 * onActivityCreated wires every listener and starts the first feed and banner loads. The field
 * pages is shared by the feed request (zong) and the district request (businessdistrict): tab
 * switches and pull-to-refresh reset it to 1, load-more increments it, and both result setters
 * clear their list only when it equals 1. Retrofit/Rx subscriptions go into disposables, while the
 * banner JSON comes through OkHttp and a Handler to reach the main thread.
 */
package com.example.gaowen38.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BusinessBean;
import com.example.gaowen38.data.bean.CommunityBean;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.HomeDataBean;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.member.Member2Activity;
import com.example.gaowen38.poy.POYActivity;
import com.example.gaowen38.ui.activity.AuthorityDetailsActivity;
import com.example.gaowen38.ui.activity.CommunicationActivity;
import com.example.gaowen38.ui.activity.VarietyDetailsActivity;
import com.example.gaowen38.ui.adapter.BusinessDistrictAdapter;
import com.example.gaowen38.ui.adapter.HomeCommunityAdapter;
import com.example.gaowen38.utils.ChenJinUtil;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.OkHttpUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.activity.BusinessDistrictH5Activity;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.LoginActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.example.gaowen38.view.fragment.BaseFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {


    private View view;
    /**
     * Bound by ButterKnife in onCreateView before initView runs, because initView uses it straight
     * away.
     */
    @BindView(R.id.home_fragment_recs)
    RecyclerView homeFragmentRec;
    @BindView(R.id.refreshLayout11)
    SmartRefreshLayout refreshLayout;
    private TextView mActivity;
    private TextView mTrends;
    private TextView mCity;
    private PopupWindow popupWindow;
    private ViewPager imagesPopViewPager;
    private View inflate;
    private Banner banner;
    private Unbinder unbinder;
    /**
     * Each Rx request in this class adds its Disposable here; onDestroyView clears the set so
     * later replies no longer reach the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String url = com.example.gaowen38.data.Constant.BASE_URL + "/staticIndexE";
    /**
     * Filled by the handler when the banner reply arrives; the banner click listener reads it by
     * position.
     */
    private HomeDataBean bannerBean;
    /**
     * Banner image paths, appended by the handler in the same order as bannerBean's data, so page
     * i of the banner matches data item i.
     */
    private List<String> images = new ArrayList<>();

    private BusinessDistrictAdapter businessDistrictAdapter;

    /**
     * Feed rows shown by the adapter; the click callbacks index it with the adapter position, so
     * the order must match what the adapter shows.
     */
    private List<HomeTrendsBean.DataBean> data_trends = new ArrayList<>();
    private ArrayList<CommunityBean> community_list = new ArrayList<>();


    /**
     * Each of these four arrays comes from splitting a stored string on ":", and the code only
     * reads index 1; a value shaped like "a:42" would give "42".
     */
    private String[] userId;
    private String[] split;
    private String[] split1;
    private String[] tokens;
    private GridView mGridView;
    private RecyclerView.LayoutManager layoutManager1;
    private HomeCommunityAdapter communityAdapter;
    /**
     * Post id set by onDianZan just before like() reads it to build the request.
     */
    private int id;
    /**
     * Current page for both list requests; 1 means the next result replaces its list instead of
     * appending to it.
     */
    private int pages = 1;
    private RelativeLayout mHeader;
    /**
     * Business-district rows; each district reply adds one bean here.
     */
    private List<BusinessBean.DataBean> list1 = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding must happen before initView, which touches the bound RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read in onTouXinag to compare the clicked poster with the stored user id at index 1.
        split1 = SPUtils.getUserId(getActivity()).split(":");
        homeFragmentRec.setHasFixedSize(true);
        // Starts in feed mode: item status false and the feed list handed to the adapter, then
        // zong loads page 1.
        businessDistrictAdapter.setItemStaus(false);
        businessDistrictAdapter.setDataBeans(data_trends);
        zong();
        // Registers the position-based listener set; the URL-based listener below is a separate
        // overload.
        setAdpterOnclicke();

        //商圈点击实现
        businessDistrictAdapter.setOnItemClickListener(new BusinessDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String extraUrl) {
                // The adapter supplies the URL, which is passed on under the key "shangquanh5".
                Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
                intent.putExtra("shangquanh5", extraUrl);
                startActivity(intent);
            }

        });

        // A view keeps only one click listener, so the anonymous listeners set further down
        // replace this one for mActivity and mTrends; only mCity still reaches onClick.
        mCity.setOnClickListener(this);
        mActivity.setOnClickListener(this);
        mTrends.setOnClickListener(this);

        //banner部分
        banner.setImageLoader(new GlideImageLoder());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(4);
        // Delay between banner pages, in milliseconds.
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only entries with a non-null extraUrl open a page; position indexes the same
                // list the image paths were built from.
                if (bannerBean.getData().get(position).getExtraUrl() != null) {
                    Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
                    intent.putExtra("shangquanh5", bannerBean.getData().get(position).getExtraUrl());
                    startActivity(intent);
                }
            }
        });
        // Fetches banner data after the loader and listener are in place; the handler calls
        // banner.start() once images are set.
        jiexi();

        mActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to the feed: status false, page reset to 1, then a fresh feed
                // load.
                businessDistrictAdapter.setItemStaus(false);
                businessDistrictAdapter.setDataBeans(data_trends);
                pages = 1;
                zong();
                // The selected tab gets rgb(132,178,242) and the other rgb(190,190,190); the
                // district tab swaps the two.
                mActivity.setTextColor(Color.rgb(132, 178, 242));
                mTrends.setTextColor(Color.rgb(190, 190, 190));
            }
        });

        mTrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // District mode: status true, page 1, and isRefresh true passed through to the
                // adapter's setList.
                businessDistrictAdapter.setItemStaus(true);
                pages = 1;
                businessdistrict(true);
                // Re-registers the URL listener on every tap of this tab.
                businessDistrictAdapter.setOnItemClickListener(new BusinessDistrictAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, String extraUrl) {
                        Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
                        intent.putExtra("shangquanh5", extraUrl);
                        startActivity(intent);
                    }

                });
                mActivity.setTextColor(Color.rgb(190, 190, 190));
                mTrends.setTextColor(Color.rgb(132, 178, 242));

            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads both the feed and the districts from page 1, whichever tab is
                // showing.
                pages = 1;
                zong();
                businessdistrict(true);
                // Called as soon as the asynchronous requests are issued, so the header closes
                // before their replies arrive.
                refreshLayout.finishRefresh();

            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both requests read the same counter, so one load-more moves the feed and the
                // districts to the next page together.
                pages++;
                zong();
                businessdistrict(false);
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * All five callbacks look up data_trends by position, so the adapter must be showing that same
     * list.
     */
    public void setAdpterOnclicke() {

        businessDistrictAdapter.setOnItemClickListener(new BusinessDistrictAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DynamicAetailsActivity.class);
                // Detail screen receives the post id as "xqid" and its poster as "userid".
                intent.putExtra("xqid", data_trends.get(position).getId());
                intent.putExtra("userid", data_trends.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onPingLun(View view, int position) {
                Intent intent = new Intent(getActivity(), DynamicAetailsActivity.class);
                intent.putExtra("xqid", data_trends.get(position).getId());
                intent.putExtra("userid", data_trends.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onDianZan(View view, int position) {
                // id has to be set before like(), which reads the field rather than taking an
                // argument.
                id = data_trends.get(position).getId();
                like();
            }

            @Override
            public void onTouXinag(View view, int position) {
                int clickedUserId = data_trends.get(position).getUserId();
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("userid", data_trends.get(position).getUserId());

                // Integer.valueOf unboxes against the int clickedUserId, so this compares values;
                // a non-numeric split1[1] would throw NumberFormatException here.
                if (Integer.valueOf(split1[1]) == clickedUserId) {
                    Toast.makeText(getContext(), "您点击了自己！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void onStartIntentImages(List<String> iamgesUri, int position) {
                // Shows the tapped post's images in a popup pager, opened at the tapped image's
                // index.
                PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(getActivity());
                instance.creatPopWindow();
                instance.setPopAnim();
                PopWindowPagerUtils.setPopOnclickeDismiss(true);
                instance.setAdapter(iamgesUri,position);
            }

        });
    }


    /**
     * Six grid entries whose order fixes the positions handled in onItemClick: 0 member area
     * through 5 variety show.
     */
    private void initHomeCommunityData() {
        //网格视图Gridviewitem数据源
        community_list.add(new CommunityBean("会员专区", "Menber Area"));
        community_list.add(new CommunityBean("Fancy玩", "Fancyplay"));
        community_list.add(new CommunityBean("HOT社团", "Hot Community"));
        community_list.add(new CommunityBean("视频show", "Video Show"));
        community_list.add(new CommunityBean("官方活动", "Offcilal Activity"));
        community_list.add(new CommunityBean("综艺show", "Variety Show"));
        mGridView.setPressed(true);
        communityAdapter = new HomeCommunityAdapter(community_list, getContext());
        mGridView.setAdapter(communityAdapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * The header is inflated with no parent and handed to the adapter; the banner, grid and both
     * tab labels are found in that header, while mCity and mHeader come from the fragment's own
     * layout.
     */
    private void initView(View view) {
        homeFragmentRec.setPressed(true);
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.home_recycler_view_heade, null);
        banner = inflate.findViewById(R.id.banner);


        userId = SPUtils.getUserId(getActivity()).split(":");

        // Replaces the list from the field initializer; onActivityCreated later hands this
        // instance to the adapter.
        data_trends = new ArrayList<>();
        businessDistrictAdapter = new BusinessDistrictAdapter(getActivity());
        // The adapter starts with the empty district list and isRefresh false.
        businessDistrictAdapter.setList(list1, false);
        businessDistrictAdapter.setHeade(inflate);
        layoutManager1 = new LinearLayoutManager(getActivity());
        homeFragmentRec.setLayoutManager(layoutManager1);

        homeFragmentRec.setAdapter(businessDistrictAdapter);


        mCity = view.findViewById(R.id.mCity);
        mHeader = view.findViewById(R.id.mHeader);
        banner = inflate.findViewById(R.id.banner);
        mGridView = inflate.findViewById(R.id.mGridView);
        mActivity = (TextView) inflate.findViewById(R.id.mActivity);
        mTrends = (TextView) inflate.findViewById(R.id.mTrends);
        //初始化GridView数据
        initHomeCommunityData();

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Resource ids are not constants in library modules, hence the suppression; only mCity
        // leads anywhere.
        switch (v.getId()) {
            case R.id.mCity:
                startActivity(new Intent(getContext(), POYActivity.class));
                break;
            case R.id.mActivity:
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of community_list: 1 and 3 only show a toast, the rest open
        // an activity.
        switch (position) {
            case 0:
                startActivity(new Intent(getContext(), Member2Activity.class));
                break;
            case 1:
                CommunUtils.toast("此功能暂未开放！");
                break;
            case 2:
                startActivity(new Intent(getContext(), CommunicationActivity.class));
                break;
            case 3:
                Toast.makeText(getActivity(), "此功能暂未开放！", Toast.LENGTH_SHORT).show();
                break;

            case 4:
                startActivity(new Intent(getContext(), AuthorityDetailsActivity.class));
                break;
            case 5:
                startActivity(new Intent(getContext(), VarietyDetailsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Image loader for the banner: Glide loads each path (the strings collected in images) into
     * the page's ImageView.
     */
    public class GlideImageLoder extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }

    }

    //轮播图解析数据
    private void jiexi() {
        // Asynchronous GET; onFailure does nothing, so a failed request just leaves the banner
        // empty.
        OkHttpUtils.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so the body is handed to the handler rather
                // than touching views here.
                String s = response.body().string();
                Message message = new Message();
                message.obj = s;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that creates the fragment,
     * and handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the fragment has left is dropped.
            if (!isAdded()) {
                return;
            }
            String json = (String) msg.obj;

            // A body equal to the token-failure string marks the user logged out and opens the
            // login screen instead of parsing.
            if (json.equals(getString(R.string.tokenverifybedefeated))) {
                SharePreferenceUtils.saveToGlobalSp(getContext(), getString(R.string.loginStatus), false);
                //跳转到登陆页面
                CommunUtils.startIntents(getActivity(), LoginActivity.class);
                return;
            }
            Gson gson = new Gson();
            bannerBean = gson.fromJson(json, HomeDataBean.class);
            // One image path per data item, in order; this loop adds to whatever images already
            // holds.
            for (int i = 0; i < bannerBean.getData().size(); i++) {
                images.add(bannerBean.getData().get(i).getIndexItem());
            }
            //设置图片集合
            banner.setImages(images);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    };

    //隐藏fragment回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible again is the status bar colour reapplied.
        if (!hidden) {
            initChenJin();
        }
    }

    //沉浸式状态栏
    private void initChenJin() {
        ChenJinUtil.setStatusBarColor(getActivity(), 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes every pending request but keeps the set usable if the view is created
        // again.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * Sends the token at tokens[1] with the current page; flatMap turns a reply with state 0 and
     * non-null data into one emitted bean and any other reply into an error built from its state
     * and message, with the work on the io scheduler and the results on the main thread.
     */
    public void businessdistrict(boolean isRefresh) {
        tokens = SPUtils.getTokens(App.mContext);
        DataService.getService(getActivity(),false).getbusinessdistrict(CommunUtils.buildHashMap(
                new String[]{"token", "page"},
                new String[]{tokens[1], String.valueOf(pages)}))
                .flatMap(new Function<BusinessBean, ObservableSource<BusinessBean.DataBean>>() {
                    @Override
                    public ObservableSource<BusinessBean.DataBean> apply(BusinessBean businessBean) throws Exception {
                        if (businessBean.getState() == 0 && businessBean.getData() != null) {
                            return Observable.just(businessBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(businessBean.getState(), businessBean.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusinessBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BusinessBean.DataBean data) {
                        setbusinessdistrict(data, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        // "" + getMessage() shows "null" for a null message; the keyword check
                        // below then stops on an empty one.
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (TextUtils.isEmpty(error)) return;
                        // A message containing "token", "Token" or "失效" opens the token-failure
                        // dialog, e.g. any server error mentioning Token.
                        if (error.indexOf("token") != -1 || error.indexOf("Token") != -1 || error.indexOf("失效") != -1) {
                            App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure,
                                    R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each reply is one bean: on page 1 the list is cleared first so it holds just that bean, and
     * on page 2 it is appended, giving two entries.
     */
    public void setbusinessdistrict(BusinessBean.DataBean bean, boolean isRefresh) {
        if (bean != null) {
            if (pages == 1) list1.clear();
            list1.add(bean);
            businessDistrictAdapter.setList(list1, isRefresh);
            businessDistrictAdapter.notifyDataSetChanged();
        }
    }

    //请求数据
    public void zong() {
        // Requests feed content type 0 for the current page; the values go in as Integers, unlike
        // the string arrays used by the other requests.
        DataService.getService(getActivity(), false).getdynamiccondition(CommunUtils.buildHashMap(
                new String[]{"contentType", "page"},
                new Integer[]{0, pages}))
                .flatMap(new Function<HomeTrendsBean, ObservableSource<List<HomeTrendsBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeTrendsBean.DataBean>> apply(HomeTrendsBean trendsBean) throws Exception {
                        if (trendsBean.getState() == 0 && trendsBean.getData() != null) {

                            return Observable.just(trendsBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(trendsBean.getState(), trendsBean.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeTrendsBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<HomeTrendsBean.DataBean> dataBeans) {

                        setDynamicAetail(dataBeans);
                    }

                    // Feed errors are dropped without any message, so the list simply keeps its
                    // current rows.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Page 1 replaces the feed and later pages append; for example 10 rows on page 1 and 10 on
     * page 2 leave 20 rows.
     */
    public void setDynamicAetail(List<HomeTrendsBean.DataBean> dataBeans) {
        if (dataBeans != null) {
            if (pages == 1) {
                data_trends.clear();
            }
            data_trends.addAll(dataBeans);
            businessDistrictAdapter.setDataBeans(data_trends);
            businessDistrictAdapter.notifyDataSetChanged();
        }
    }

    //点赞接口
    public void like() {
        // Uses getToken, not the getTokens call used for districts, and again takes index 1 of the
        // ":" split.
        split = SPUtils.getToken(getActivity()).split(":");

        DataService.getService(getActivity(), false).geteasylike(CommunUtils.buildHashMap(new String[]{"token", "typeId"}, new String[]{split[1], String.valueOf(id)}))
                .flatMap(new Function<EasyLikeBean, ObservableSource<EasyLikeBean>>() {
                    @Override
                    public ObservableSource<EasyLikeBean> apply(EasyLikeBean likeBean) throws Exception {
                        // A like succeeds only with state 0 and no data payload; any other reply
                        // becomes an error carrying the server message.
                        if (likeBean.getState() == 0 && likeBean.getData() == null) {

                            return Observable.just(likeBean);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(likeBean.getState(), likeBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyLikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EasyLikeBean easyLikeBean) {
                        setlike(easyLikeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (TextUtils.isEmpty(error)) return;
                        if (error.indexOf("token") != -1 || error.indexOf("Token") != -1 || error.indexOf("失效") != -1) {
                            App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure,
                                    R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Whatever message comes back, the same steps run: the feed reloads and the message is shown.
     */
    public void setlike(EasyLikeBean easyLikeBean) {

        if (easyLikeBean.getMessage().equals("点赞成功")) {


        } else if (easyLikeBean.getMessage().equals("取消点赞成功")) {

        }
        // Resetting to page 1 makes the reload replace the feed, so rows loaded by earlier
        // load-mores are dropped and the shared page counter restarts for districts too.
        pages = 1;
        zong();
        Toast.makeText(getActivity(), "" + easyLikeBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
