/*
 * Shows one community's details page. On create and on every restart it fetches the community
 * named by the "id" intent extra, using the second stored token, and keeps the result in
 * dataBeans. It then hands that result to a recycler adapter that renders the page. Most actions
 * check dataBeans for memberStatus 1 first and show a not-joined toast otherwise: posting, listing
 * members, inviting and opening the bottom menu. From the menu a member can leave the community,
 * or a role-1 member can dissolve or edit it. While the menu opens and closes, worker threads step
 * the shared alpha field and post each value to mHandler, which applies it to the window on the
 * main thread.
 */
package com.example.gaowen38.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.CommnityDatilsBean;
import com.example.gaowen38.data.bean.DeleteTheDynamicBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.community.ApplyFforActivity;
import com.example.gaowen38.ui.community.CommunityInvited;
import com.example.gaowen38.ui.community.CommunityMoreMenberActivity;
import com.example.gaowen38.ui.community.UpdateCommunityActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.example.gaowen38.view.activity.ReleaseDyNamicActivity;
import com.example.gaowen38.view.adapter.CommunityDatilsRecyclerViewAdoter;
import com.example.gaowen38.view.adapter.CommunityDatilsmemberRecyclerViewAdpter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * Also serves as the member-list adapter's click callback through setOnclicke, so it relies on
 * dataBeans being loaded before those rows can be tapped.
 */
public class SocietyDetailsPageActivity extends MyBaseActivity implements CommunityDatilsmemberRecyclerViewAdpter.OnClicke {

    @BindView(R.id.community_details_recycler)
    RecyclerView communityDetailsRecycler;
    @BindView(R.id.community_datils_finish)
    ImageView communityDatilsFinish;
    @BindView(R.id.community_datils_gegnduo_image)
    ImageView communityDatilsGegnduoImage;
    @BindView(R.id.community_datils_gengduo_tv)
    TextView communityDatilsGengduoTv;
    @BindView(R.id.community_datils_is)
    ImageView communityDatilsIs;

    /**
     * Rebuilt on every successful detail fetch, so removing an item must go through the adapter
     * attached last.
     */
    private CommunityDatilsRecyclerViewAdoter communityDatilsRecyclerViewAdoter;
    /**
     * Intent extras read once in onCreate; "id" is the community id, sent as "id" when fetching
     * details and as "communityId" when leaving or dissolving.
     */
    private Map<String, String> intentStrings;
    /**
     * Index 1 holds the token that each request here sends under the "token" key.
     */
    private String[] tokens;
    private UserInfo userInfo;
    /**
     * Null until the first fetch succeeds; every membership and role check in this class reads it.
     */
    private CommnityDatilsBean.DataBean dataBeans;
    /**
     * Kept so that bottomwindow can refuse to open a second menu while one is showing, and so that
     * the buttons can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated in initView but not read elsewhere, because bottomwindow inflates its own local
     * copy for each menu.
     */
    private View inflate;
    /**
     * Current window alpha, shared by the dimming and undimming worker threads and passed to
     * mHandler on each step.
     */
    private float alpha = 1f;

    /**
     * Created on the main thread, so every message it handles runs there; that is what lets worker
     * threads change window attributes through backgroundAlpha.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // The worker boxes the float into Message.obj; this line unboxes it back.
                float x = (float) msg.obj;
                backgroundAlpha(x);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_details_page);
        ButterKnife.bind(this);
        // Must run before initData, which reads tokens[1] while building the request.
        tokens = SPUtils.getTokens(this);
        intentStrings = CommunUtils.getIntentStrings(this);
        // The fetch runs asynchronously, so initView and the status-bar setup finish before
        // dataBeans is set.
        initData(intentStrings);
        initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // These flags let the layout draw under the status bar, and the next line makes the
            // bar transparent so the page header shows through.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void initView() {
        // Setting this listener replaces the one ButterKnife attached in bind, so this handler,
        // which also checks dataBeans for null, is the one that runs for this view.
        communityDatilsIs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBeans != null && dataBeans.getCommunityAndCommunityRole() != null && dataBeans.getCommunityAndCommunityRole().getMemberStatus() == 1) {
                    // Opens the post editor with content type 2 and this community's id, taken
                    // from the role object rather than from the intent.
                    CommunUtils.startIntents(SocietyDetailsPageActivity.this,
                            ReleaseDyNamicActivity.class, CommunUtils.buildHashMap(
                                    new String[]{getString(R.string.contentType), "communityId"},
                                    new String[]{String.valueOf(2), String.valueOf(dataBeans.getCommunityAndCommunityRole().getCommunityId())}

                            ));
                } else {
                    Toast.makeText(SocietyDetailsPageActivity.this,"您还没有此加入社团",Toast.LENGTH_SHORT).show();
                }
            }
        });
        inflate = LayoutInflater.from(this).inflate(R.layout.community_datrils_pop, null);
    }

    /**
     * Loads the community details and, on the main thread, stores them in dataBeans and builds the
     * list through setDataBean.
     */
    private void initData(Map<String, String> intentStrings) {
        DataService.getService(this, false).ramoteCommunityDatils(CommunUtils.buildHashMap(
                new String[]{"token", "id"},
                new String[]{tokens[1], intentStrings.get("id")}
        )).flatMap(new Function<CommnityDatilsBean, ObservableSource<CommnityDatilsBean.DataBean>>() {
            @Override
            public ObservableSource<CommnityDatilsBean.DataBean> apply(CommnityDatilsBean commnityDatilsBean) throws Exception {
                // Only state 0 with a non-null data body counts as success. Anything else becomes
                // an error built from the server's state and message, so onNext never sees a null
                // bean.
                if (commnityDatilsBean.getState() == 0 && commnityDatilsBean.getData() != null) {
                    return Observable.just(commnityDatilsBean.getData());
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(commnityDatilsBean.getState(), commnityDatilsBean.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommnityDatilsBean.DataBean>() {



            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommnityDatilsBean.DataBean dataBean) {
                SocietyDetailsPageActivity.this.dataBeans = dataBean;
                setDataBean(dataBean);
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                Toast.makeText(SocietyDetailsPageActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                if (!TextUtils.isEmpty(message)) {
                    // An error message containing "token", "Token" or the Chinese word for expired
                    // is taken as an expired login and opens the token-failure dialog, in addition
                    // to the toast already shown.
                    if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                        App.getDialogManager().showTokenFailure(SocietyDetailsPageActivity.this, R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each call builds a new adapter and layout manager, so a refetch from onRestart redraws the
     * whole list from the fresh bean.
     */
    public void setDataBean(final CommnityDatilsBean.DataBean dataBean) {
        communityDatilsRecyclerViewAdoter = new CommunityDatilsRecyclerViewAdoter(dataBean,this);
        communityDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        communityDetailsRecycler.setAdapter(communityDatilsRecyclerViewAdoter);
        communityDatilsRecyclerViewAdoter.setOnclicke(new CommunityDatilsRecyclerViewAdoter.Onclicke() {
            @Override
            public void setONclicke(int id) {
                // Sends the user to the join-application screen only when there is no role object
                // or the user is not yet a member (memberStatus not 1); members tapping here get
                // no response.
                if (dataBean.getCommunityAndCommunityRole() == null || dataBean.getCommunityAndCommunityRole().getMemberStatus() != 1) {
                    CommunUtils.startIntents(SocietyDetailsPageActivity.this, ApplyFforActivity.class, CommunUtils.buildHashMap(
                            new String[]{"id"}, new String[]{String.valueOf(id)}
                    ));
                }
            }

            @Override
            public void setIntoMoreMemberOnclicke(int id , int memberStatus) {
                // memberStatus is the value the adapter passes in, not the one in dataBean. A
                // value of 2 opens the member list even with no role object, while 1 also needs
                // the role object to be present.
                if ((dataBean.getCommunityAndCommunityRole() != null && memberStatus == 1)|| memberStatus==2) {
                    CommunUtils.startIntents(SocietyDetailsPageActivity.this, CommunityMoreMenberActivity.class, CommunUtils.buildHashMap(
                            new String[]{"id"}, new String[]{String.valueOf(id)}
                    ));
                } else {
                    Toast.makeText(App.mContext, R.string.more_status, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVersionChatOnclick(int userid,int moodId) {
                Intent intent=new Intent(SocietyDetailsPageActivity.this, DynamicAetailsActivity.class);
                // The first argument goes under the xqid key and moodId under the userid key,
                // matching the order of the callback's parameters.
                intent.putExtra(getString(R.string.xqid),userid);
                intent.putExtra(getString(R.string.userid),moodId);
                startActivity(intent);
            }

            @Override
            public void onIconOnClicke(int userid) {
                Intent intent=new Intent(SocietyDetailsPageActivity.this, PersonalDetailsActivity.class);
                intent.putExtra("userid",userid);
                startActivity(intent);
            }

            @Override
            public void onImageDelete(int position, View view) {

            }

            @Override
            public void onPraise(int position) {
            }

            @Override
            public void onImagesOnClicke(List<String> imageUrl, int position) {
                // Reuses the shared image-pager popup and opens it at the tapped image; tapping
                // the popup dismisses it.
                PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(SocietyDetailsPageActivity.this);
                instance.creatPopWindow();
                instance.setPopAnim();
                PopWindowPagerUtils.setPopOnclickeDismiss(true);
                instance.setAdapter(imageUrl, position);
            }
        });
    }

    /**
     * The server's response body is not used; the adapter removes whichever item it has tracked
     * for deletion.
     */
    private void setdeletethedynamic(DeleteTheDynamicBean deleteTheDynamicBean) {
        communityDatilsRecyclerViewAdoter.deletePosition();
    }

    private void deletethedynamic(int position) {
        String[] tokens = SPUtils.getTokens(this);
        // The value named position is sent as the "id" of the post to delete.
        DataService.getService(this, false).getdeletethedynamic(CommunUtils.buildHashMap(
                new String[]{"token", "id"},
                new String[]{tokens[1], String.valueOf(position)}
        )).flatMap(new Function<DeleteTheDynamicBean, ObservableSource<DeleteTheDynamicBean>>() {

            @Override
            public ObservableSource<DeleteTheDynamicBean> apply(DeleteTheDynamicBean deleteTheDynamicBean) throws Exception {
                // Delete success means state 0 with no data body; a response that does carry data
                // is treated as an error.
                if (deleteTheDynamicBean.getState() == 0 && deleteTheDynamicBean.getData() == null) {
                    return Observable.just(deleteTheDynamicBean);
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(deleteTheDynamicBean.getState(), deleteTheDynamicBean.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeleteTheDynamicBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DeleteTheDynamicBean deleteTheDynamicBean) {
                setdeletethedynamic(deleteTheDynamicBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setOnclicke(int inttype, int updataid, String names) {
        // The member-list row actions are open only to members: type 2 opens that user's profile
        // and type 1 opens the invite screen for this community.
        if (dataBeans.getCommunityAndCommunityRole() != null && dataBeans.getCommunityAndCommunityRole().getMemberStatus() == 1) {
            if (inttype == 2) {
                Intent intent = new Intent(SocietyDetailsPageActivity.this, PersonalDetailsActivity.class);
                intent.putExtra(getString(R.string.userid), updataid);
                startActivity(intent);
            }
            if (inttype == 1) {
                CommunUtils.startIntents(SocietyDetailsPageActivity.this, CommunityInvited.class, CommunUtils.buildHashMap(
                        new String[]{"id"}, new String[]{String.valueOf(dataBeans.getCommunity().getId())}
                ));
            }
        } else {
            Toast.makeText(this,"您还没有此加入社团",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.community_datils_finish, R.id.community_datils_gegnduo_image, R.id.community_datils_gengduo_tv, R.id.community_datils_is})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_datils_finish:
                finish();
                break;
            case R.id.community_datils_gegnduo_image:
            case R.id.community_datils_gengduo_tv:
                // The menu opens only for members. It is shown at full alpha first, then a worker
                // thread dims the window in steps of 0.02 every 4 ms until alpha reaches 0.5,
                // about 25 steps.
                if (dataBeans != null && dataBeans.getCommunityAndCommunityRole() != null && dataBeans.getCommunityAndCommunityRole().getMemberStatus() == 1) {
                    bottomwindow(view);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (alpha > 0.5f) {
                                try {
                                    Thread.sleep(4);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Message msg = mHandler.obtainMessage();
                                msg.what = 1;
                                alpha -= 0.02f;
                                msg.obj = alpha;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }).start();
                }else {
                    Toast.makeText(this,"您还没有此加入社团",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.community_datils_is:
                // Runs only if the ButterKnife listener is still attached; initView replaces it
                // for this view.
                if (dataBeans.getCommunityAndCommunityRole() != null && dataBeans.getCommunityAndCommunityRole().getMemberStatus() == 1) {
                    CommunUtils.startIntents(SocietyDetailsPageActivity.this,
                            ReleaseDyNamicActivity.class, CommunUtils.buildHashMap(
                                    new String[]{getString(R.string.contentType), "communityId"},
                                    new String[]{String.valueOf(2), String.valueOf(dataBeans.getCommunityAndCommunityRole().getCommunityId())}

                            ));
                } else {
                    Toast.makeText(this, "您还没有此加入社团", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    /**
     * Builds and shows the bottom menu, skipping this if a menu is already up. It reads the role
     * without a null check in places, so it expects the caller to have confirmed a role object
     * exists.
     */
    public void bottomwindow(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View inflate = LayoutInflater.from(SocietyDetailsPageActivity.this).inflate(R.layout.community_datrils_pop, null);
        TextView amendnotice = inflate.findViewById(R.id.communityto_amend_notice);
        // Role id 1 shows the edit option, and the exit label is then replaced with the
        // dissolve-community text.
        if (dataBeans.getCommunityAndCommunityRole() != null && dataBeans.getCommunityAndCommunityRole().getCommunityRoleId() == 1) {
            amendnotice.setVisibility(View.VISIBLE);
        }
        TextView exit = inflate.findViewById(R.id.communityto_exit);

        if (dataBeans.getCommunityAndCommunityRole().getCommunityRoleId() == 1) {
            exit.setText("解散社团");
        }
        // 获取PopupWindow
        this.popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background drawable can be closed by touching outside it or
        // pressing back, and each close fires PoponDismissListener.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        int[] location = new int[2];
        v.getLocationOnScreen(location);  //获得位置
        // Anchored at the bottom-left of the window, with a vertical offset equal to minus the
        // tapped view's screen y.
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        setButtonListeners(inflate);
        popupWindow.setOnDismissListener(new PoponDismissListener());
        // Resets to full alpha before the dimming thread started by the caller begins stepping it
        // down.
        backgroundAlpha(1f);
    }

    /**
     * Wires the menu's three text buttons. They act on popupWindow, the menu most recently
     * created.
     */
    private void setButtonListeners(final View parent) {
        TextView exit = (TextView) parent.findViewById(R.id.communityto_exit);
        TextView cancel = (TextView) parent.findViewById(R.id.communityto_cancel);
        TextView amendnotice = (TextView) parent.findViewById(R.id.communityto_amend_notice);
        // 按钮监听
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same role-1 check as the label: role 1 dissolves the community and any
                // other role leaves it, and each acts only while the menu is still showing.
                if (dataBeans.getCommunityAndCommunityRole().getCommunityRoleId() == 1) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        deletCommunity();
                    }
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        outCommunity();
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        amendnotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunUtils.startIntents(SocietyDetailsPageActivity.this,
                        UpdateCommunityActivity.class, CommunUtils.buildHashMap(
                                new String[]{"id"}, new String[]{String.valueOf(dataBeans.getCommunity().getId())}));
                // The menu is dismissed after the edit screen is launched, which also starts the
                // undim animation.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Leaves the community, finishing the page on a state-0 reply and showing the server's
     * message; any other state arrives in onError as a built server-error message.
     */
    public void outCommunity() {
        DataService.getService(this, false).ramoteOutCommunity(CommunUtils.buildHashMap(
                new String[]{"token", "communityId"},
                new String[]{tokens[1], intentStrings.get("id")}
        )).flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                if (baseBean.getState() == 0) {
                    return Observable.just(baseBean);
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(), baseBean.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The toast is still shown after finish because it is tied to the activity
                // context, not to the page's views.
                finish();
                Toast.makeText(SocietyDetailsPageActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SocietyDetailsPageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Dissolves the community. It follows the same flow as outCommunity with a different endpoint:
     * on success the page closes and the server message is shown.
     */
    public void deletCommunity() {
        DataService.getService(this, false).ramotDeletCommunity(CommunUtils.buildHashMap(
                new String[]{"token", "communityId"},
                new String[]{tokens[1], intentStrings.get("id")}
        )).flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                if (baseBean.getState() == 0) {
                    return Observable.just(baseBean);
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(baseBean.getState(), baseBean.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                finish();
                Toast.makeText(SocietyDetailsPageActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SocietyDetailsPageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Changes the whole window's alpha, 0 being clear and 1 opaque, and adds FLAG_DIM_BEHIND each
     * time; called for every animation step and once directly from bottomwindow.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches so that changes made in a screen opened from here, such as an edit or a new
        // post, appear on return; initView also reattaches the post listener and reinflates the
        // menu view.
        initData(intentStrings);
        initView();
    }

    /**
     * Undims the window after the menu closes.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Raises alpha by 0.01 every 4 ms, so going from about 0.5 back to 1 takes
                    // about 50 steps. Each step is posted to mHandler like the dimming steps.
                    while (alpha < 1f) {
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        alpha += 0.01f;
                        msg.obj = alpha;

                        mHandler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }
}
