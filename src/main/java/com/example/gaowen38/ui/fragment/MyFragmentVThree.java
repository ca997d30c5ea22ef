/*
 * Shows the signed-in user's profile page and routes taps on its rows to other screens. When the
 * view is created, the fragment binds its views and registers with EventBus, then initData loads
 * the profile. initData reads the stored tokens and, if a usable token exists, fetches the profile
 * on the IO thread and hands the result to setData on the main thread; if not, it fills the page
 * with default images, placeholder text and zero counts. An EventBus event with id 1004 repeats
 * the load. onViewClicked opens the matching activity for each row, or toggles the activity
 * submenu with a rotating arrow, and onDestroy releases the bindings, the EventBus registration
 * and any pending request.
 */
package com.example.gaowen38.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.my.HuoDongActivity;
import com.example.gaowen38.ui.my.PraiseActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideApp;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MyView.ArcImageView;
import com.example.gaowen38.view.activity.DataPageActivity;
import com.example.gaowen38.view.activity.DeleteBlackListActivity;
import com.example.gaowen38.view.activity.MeDongTaiActivity;
import com.example.gaowen38.view.activity.MeSheZhiActivity;
import com.example.gaowen38.view.activity.UploadingHeadPortraitActivity;
import com.example.gaowen38.view.activity.VipTopUpActivity;
import com.example.gaowen38.view.activity.WatchListActivity;
import com.example.gaowen38.view.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout's bound views are valid only between ButterKnife.bind in onCreateView and unbind in
 * onDestroy, and every method that touches them assumes it runs inside that span.
 */
public class MyFragmentVThree extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind; onDestroy uses it to release the view references.
     */
    private Unbinder bind;
    private final String TAG = MyFragmentVThree.class.getSimpleName();
    /**
     * One linear interpolator is shared by both arrow rotations, so each turns at a constant
     * speed.
     */
    private LinearInterpolator lin = new LinearInterpolator();
    /**
     * Records whether the activity submenu is currently shown; the click handler reads it to
     * choose the rotation direction and flips it after each toggle.
     */
    private boolean activityIsShow = false;
    /**
     * Avatar URL from the last successful load; the header click passes it to the avatar upload
     * screen.
     */
    private String userIconUrl;
    /**
     * Profile from the last load, or null before any load and after an error; the header click
     * does nothing while it is null.
     */
    private MyMassgeBean.DataBean resultBean;
    /**
     * Holds the subscription of every profile request so that onDestroy can cancel any that are
     * still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.my_fragment_vthree_backgraound)
    ArcImageView image;
    @BindView(R.id.my_fragment_vthree_activity_erji_view)
    View myFragmentVthreeActivityErjiView;
    @BindView(R.id.my_fragment_vthree_activity_gengduo)
    ImageView myFragmentVthreeActivityGengduo;
    @BindView(R.id.my_fragment_vthree_activity_iamge)
    ImageView myFragmentVthreeActivityIamge;
    @BindView(R.id.my_fragment_vthree_activity_tem)
    TextView myFragmentVthreeActivityTem;
    @BindView(R.id.my_fragment_vthree_activity_text)
    TextView myFragmentVthreeActivityText;
    @BindView(R.id.my_fragment_vthree_addres)
    NestedScrollView myFragmentVthreeAddres;
    @BindView(R.id.my_fragment_vthree_attention)
    TextView myFragmentVthreeAttention;
    @BindView(R.id.my_fragment_vthree_attention_num)
    TextView myFragmentVthreeAttentionNum;
    @BindView(R.id.my_fragment_vthree_dongtai_gengduo)
    ImageView myFragmentVthreeDongtaiGengduo;
    @BindView(R.id.my_fragment_vthree_dongtai_image)
    ImageView myFragmentVthreeDongtaiImage;
    @BindView(R.id.my_fragment_vthree_dongtai_item)
    TextView myFragmentVthreeDongtaiItem;
    @BindView(R.id.my_fragment_vthree_dongtai_text)
    TextView myFragmentVthreeDongtaiText;
    @BindView(R.id.my_fragment_vthree_fan)
    TextView myFragmentVthreeFan;
    @BindView(R.id.my_fragment_vthree_fan_num)
    TextView myFragmentVthreeFanNum;
    @BindView(R.id.my_fragment_vthree_gengduo)
    ImageView myFragmentVthreeGengduo;
    @BindView(R.id.my_fragment_vthree_heade)
    ImageView myFragmentVthreeHeade;
    @BindView(R.id.my_fragment_vthree_heimingdan_gengduo)
    ImageView myFragmentVthreeHeimingdanGengduo;
    @BindView(R.id.my_fragment_vthree_heimingdan_image)
    ImageView myFragmentVthreeHeimingdanImage;
    @BindView(R.id.my_fragment_vthree_heimingdan_item)
    TextView myFragmentVthreeHeimingdanItem;
    @BindView(R.id.my_fragment_vthree_heimingdan_text)
    TextView myFragmentVthreeHeimingdanText;
    @BindView(R.id.my_fragment_vthree_name)
    TextView myFragmentVthreeName;
    @BindView(R.id.my_fragment_vthree_praise)
    TextView myFragmentVthreePraise;
    @BindView(R.id.my_fragment_vthree_praise_num)
    TextView myFragmentVthreePraiseNum;
    @BindView(R.id.my_fragment_vthree_shezhi_gengduo)
    ImageView myFragmentVthreeShezhiGengduo;
    @BindView(R.id.my_fragment_vthree_shezhi_image)
    ImageView myFragmentVthreeShezhiImage;
    @BindView(R.id.my_fragment_vthree_shezhi_item)
    TextView myFragmentVthreeShezhiItem;
    @BindView(R.id.my_fragment_vthree_shezhi_text)
    TextView myFragmentVthreeShezhiText;
    @BindView(R.id.my_fragment_vthree_singature)
    TextView myFragmentVthreeSingature;
    @BindView(R.id.my_fragment_vthree_site)
    TextView myFragmentVthreeSite;
    @BindView(R.id.my_fragment_vthree_v_gengduo)
    ImageView myFragmentVthreeVGengduo;
    @BindView(R.id.my_fragment_vthree_V_image)
    ImageView myFragmentVthreeVImage;
    @BindView(R.id.my_fragment_vthree_v_item)
    TextView myFragmentVthreeVItem;
    @BindView(R.id.my_fragment_vthree_v_text)
    TextView myFragmentVthreeVText;
    @BindView(R.id.my_fragment_vthree_vip_img)
    ImageView myFragmentVthreeVipImg;

    /**
     * Forward and backward rotations for the submenu arrow, each loaded from its resource on first
     * use and then reused.
     */
    private Animation operatingAnim;
    private Animation operatingAnimBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_fragment_vthree, container, false);

        // Binding must happen before initData, because the no-token branch of initData writes to
        // the bound views at once.
        bind = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        return view;
    }

    /**
     * Runs on the main thread, so initData and the view updates it triggers may touch the UI
     * directly; only event id 1004 reloads the profile, and all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sventTypeMassge(EventBusBean eventBusBean) {
        if (eventBusBean.getEventId() == 1004) {
            initData();
        }
    }

    /**
     * Reads the saved tokens and either requests the profile or shows defaults; it may run more
     * than once, and each run adds its own subscription to disposables.
     */
    public void initData() {
        String[] tokens = SPUtils.getTokens(getContext());
        // The request sends tokens[1], so the array needs at least two entries; a null array or
        // one with a single entry goes to the defaults branch instead.
        if (tokens != null && tokens.length > 1) {
            DataService.getService( getContext(),false).ramoteGetMyMassge(tokens[1])
                    .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                        @Override
                        public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean myMassgeBean) throws Exception {
                            // A state of 0 passes the data on; any other state becomes an error
                            // built from the server's state and message, so server-side failures
                            // reach onError in the same way as network failures do.
                            if (myMassgeBean.getState() == 0) {
                                return Observable.just(myMassgeBean.getData());
                            } else {
                                return Observable.error(ExceptionManager.buildServerErrorMessage(myMassgeBean.getState(), myMassgeBean.getMessage()));
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())//在IO线程中订阅网络请求
                    .unsubscribeOn(Schedulers.io())//在IO线程中取消订阅网络请求
                    .observeOn(AndroidSchedulers.mainThread())//在主线程中处理结果
                    .subscribe(new Observer<MyMassgeBean.DataBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping the Disposable lets onDestroy cancel a request that has not
                            // finished yet.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(MyMassgeBean.DataBean dataBeans) {
                            // A successful response emits exactly one DataBean, so setData runs
                            // once per successful request.
                            setData(dataBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e.getMessage();
                            // An error first resets the page through setData(null), which shows
                            // the fallback drawable for both the background and the avatar, before
                            // the message is checked.
                            setData(null);
                            Log.e(TAG,e.getMessage()+"");
                            // The token-failure dialog is shown only when the message contains
                            // "token", "Token" or "失效"; other errors are only logged. A null
                            // message skips this check, and the log line uses + "" so that it
                            // never passes null to Log.e.
                            if (!TextUtils.isEmpty(message)) {
                                if (message.indexOf("token") != -1
                                        ||message.indexOf("Token") != -1
                                        ||message.indexOf("失效") != -1){
                                    App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            // Without a token the page shows default images, hides the badge, leaves the city
            // empty and sets all three counters to "0".
            image.setImageResource(R.mipmap.img_head_bg_default);
            GlideUtils.setImages(R.mipmap.img_head_default,myFragmentVthreeHeade);
            myFragmentVthreeVipImg.setVisibility(View.GONE);
            myFragmentVthreeName.setText("未设置昵称");
            myFragmentVthreeSite.setText("");
            myFragmentVthreeSingature.setText("你好懒啊，快去写点心情吧～");
            myFragmentVthreeAttentionNum.setText("0");
            myFragmentVthreeFanNum.setText("0");
            myFragmentVthreePraiseNum.setText("0");
        }
    }

    /**
     * Renders one profile. A null argument swaps in the fallback drawable for both images and
     * leaves the texts and counters untouched. Otherwise it updates the global flag set by
     * App.setUserVip, the badge, the images, the texts and the counters in that order.
     */
    public void setData(MyMassgeBean.DataBean dataBeans) {
        resultBean = dataBeans;
        if (resultBean == null) {
            image.setImageResource(R.drawable.gaitubiao);
            myFragmentVthreeHeade.setImageResource(R.drawable.gaitubiao);
        } else {
            // The global flag is true only when roleId equals the string "3", and it is set again
            // on every successful load.
            if ("3".equals(resultBean.getRoleId())) {
                App.setUserVip(true);
            } else {
                App.setUserVip(false);
            }
            userIconUrl = resultBean.getUserIconUrl();
            // This check parses roleId as a number, so a value such as "03" also shows the badge
            // here, while the string comparison above did not set the flag for it.
            if (Integer.valueOf(resultBean.getRoleId()) == 3) {
                // With roleId 3, gender 0 and gender 1 each pick their own badge drawable, and any
                // other gender hides the badge while it keeps its space in the layout.
                if (resultBean.getGender() == 0) {
                    myFragmentVthreeVipImg.setVisibility(View.VISIBLE);
                    myFragmentVthreeVipImg.setImageResource(R.drawable.newactivities_vip_nan);
                }else if (resultBean.getGender() == 1){
                    myFragmentVthreeVipImg.setVisibility(View.VISIBLE);
                    myFragmentVthreeVipImg.setImageResource(R.drawable.newactivities_vip_nv);
                }else {
                    myFragmentVthreeVipImg.setVisibility(View.INVISIBLE);
                }
            } else {
                myFragmentVthreeVipImg.setVisibility(View.INVISIBLE);
            }
            // With a URL, the same picture is used blurred as the background and through
            // GlideUtils as the avatar; with an empty or null URL both show the fallback drawable.
            if (!TextUtils.isEmpty(userIconUrl)) {
                GlideApp.with(getContext()).load(userIconUrl)
                        .transform(new BlurTransformation(6, 3)) // 模糊半径6，缩放比例3
                        .into(image);
                GlideUtils.setImage(userIconUrl, myFragmentVthreeHeade, 4, "#FFFFFF");
            } else {
                image.setImageResource(R.drawable.gaitubiao);
                myFragmentVthreeHeade.setImageResource(R.drawable.gaitubiao);
            }
            // An empty nickname or signature is replaced by placeholder text, so the header click
            // later reads placeholder text from these views rather than an empty string.
            if (!TextUtils.isEmpty(resultBean.getNickName())) {
                myFragmentVthreeName.setText(resultBean.getNickName());
            } else {
                myFragmentVthreeName.setText("未设置昵称");
            }
            if (!TextUtils.isEmpty(resultBean.getSignature())) {
                myFragmentVthreeSingature.setText(resultBean.getSignature());
            } else {
                myFragmentVthreeSingature.setText("你好懒啊，快去写点心情吧～");
            }
            // The city is written only when it is non-null, so a null city keeps whatever the view
            // showed before, while an empty string clears it.
            if (resultBean.getPresentCity() != null) {
                myFragmentVthreeSite.setText(resultBean.getPresentCity());
            }
            // Counts are turned into text with String.valueOf, so a count of 12 is shown as "12".
            myFragmentVthreeAttentionNum.setText(String.valueOf(resultBean.getFollowCount()));
            myFragmentVthreeFanNum.setText(String.valueOf(resultBean.getFollowedCount()));
            myFragmentVthreePraiseNum.setText(String.valueOf(resultBean.getPraiseCount()));
        }
    }


    /**
     * The ids listed here and the cases below must stay in step: an id missing from this list
     * never reaches the switch, and an id without a case does nothing.
     */
    @OnClick({R.id.my_fragment_vthree_heade, R.id.my_fragment_vthree_gengduo, R.id.my_fragment_vthree_name, R.id.my_fragment_vthree_singature, R.id.my_fragment_vthree_site, R.id.my_three_unpaid,
            R.id.my_fragment_vthree_activity_gengduo_ziliao, R.id.my_three_generation, R.id.my_three_all_activity, R.id.my_fragment_vthree_dongtai_item, R.id.my_fragment_vthree_activity_iamge_ziliao,
            R.id.my_fragment_vthree_activity_text_ziliao, R.id.my_fragment_vthree_dongtai_image, R.id.my_fragment_vthree_dongtai_text, R.id.my_fragment_vthree_dongtai_gengduo,
            R.id.my_fragment_vthree_v_gengduo, R.id.my_fragment_vthree_addres, R.id.my_fragment_vthree_activity_ziliao, R.id.my_fragment_vthree_v_text, R.id.my_fragment_vthree_V_image,
            R.id.my_fragment_vthree_v_item, R.id.my_fragment_vthree_praise, R.id.my_fragment_vthree_attention, R.id.my_fragment_vthree_fan_num,
            R.id.my_fragment_vthree_fan, R.id.my_fragment_vthree_attention_num, R.id.my_fragment_vthree_praise_num,R.id.my_fragment_vthree_activity_iamge,
            R.id.my_fragment_vthree_activity_gengduo,R.id.my_fragment_vthree_activity_text,R.id.my_fragment_vthree_activity_tem,
            R.id.my_fragment_vthree_shezhi_image,R.id.my_fragment_vthree_shezhi_item,R.id.my_fragment_vthree_shezhi_text,R.id.my_fragment_vthree_shezhi_gengduo,
            R.id.my_fragment_vthree_heimingdan_image,R.id.my_fragment_vthree_heimingdan_item,R.id.my_fragment_vthree_heimingdan_text,R.id.my_fragment_vthree_heimingdan_gengduo})
    public void onViewClicked(View view) {
        // Several ids for one row share a case, so tapping its icon, text, item or arrow opens the
        // same screen.
        switch (view.getId()) {
            // The fan row and the follow row both open WatchListActivity and pass no extra to tell
            // the two apart.
            case R.id.my_fragment_vthree_fan:
            case R.id.my_fragment_vthree_fan_num:
                startActivity(new Intent(getActivity(), WatchListActivity.class));
                break;
            case R.id.my_fragment_vthree_attention:
            case R.id.my_fragment_vthree_attention_num:
                startActivity(new Intent(getActivity(), WatchListActivity.class));
                break;
            case R.id.my_fragment_vthree_dongtai_item:
            case R.id.my_fragment_vthree_dongtai_gengduo:
            case R.id.my_fragment_vthree_dongtai_text:
            case R.id.my_fragment_vthree_dongtai_image:
                startActivity(new Intent(getActivity(), MeDongTaiActivity.class));
                break;
            // These three entries open HuoDongActivity with the int extra "idex" set to 0, 1 or 2
            // in turn, and that extra is the only difference between them.
            case R.id.my_three_all_activity:
                Intent intent = new Intent(getActivity(), HuoDongActivity.class);
                intent.putExtra("idex", 0);
                startActivity(intent);
                break;
            case R.id.my_three_unpaid:
                Intent intent1 = new Intent(getActivity(), HuoDongActivity.class);
                intent1.putExtra("idex", 1);
                startActivity(intent1);
                break;
            case R.id.my_three_generation:
                Intent intent2 = new Intent(getActivity(), HuoDongActivity.class);
                intent2.putExtra("idex", 2);
                startActivity(intent2);
                break;
            case R.id.my_fragment_vthree_activity_gengduo_ziliao:
            case R.id.my_fragment_vthree_activity_ziliao:
            case R.id.my_fragment_vthree_activity_iamge_ziliao:
            case R.id.my_fragment_vthree_activity_text_ziliao:
                startActivity(new Intent(getActivity(), DataPageActivity.class));
                break;
            // The name, signature, more and scroll-area taps are handled here but have no action.
            case R.id.my_fragment_vthree_name:
            case R.id.my_fragment_vthree_singature:
            case R.id.my_fragment_vthree_gengduo:
            case R.id.my_fragment_vthree_addres:
                break;
            case R.id.my_fragment_vthree_praise_num:
            case R.id.my_fragment_vthree_praise:
                startActivity(new Intent(getActivity(), PraiseActivity.class));

                break;
            case R.id.my_fragment_vthree_site:

                break;
            case R.id.my_fragment_vthree_v_gengduo:
            case R.id.my_fragment_vthree_v_text:
            case R.id.my_fragment_vthree_v_item:
            case R.id.my_fragment_vthree_V_image:
                startActivity(new Intent(getActivity(), VipTopUpActivity.class));
                break;
            // Toggles the activity submenu. The rotation is chosen from the state before the flip:
            // when the submenu is hidden, setActivityAnimote(true) plays the forward rotation, the
            // submenu becomes visible and the flag turns true; the next tap plays the backward
            // rotation and hides it again.
            case R.id.my_fragment_vthree_activity_iamge:
            case R.id.my_fragment_vthree_activity_tem:
            case R.id.my_fragment_vthree_activity_text:
            case R.id.my_fragment_vthree_activity_gengduo:
                setActivityAnimote(activityIsShow ? false : true);
                if (!activityIsShow) {
                    myFragmentVthreeActivityErjiView.setVisibility(View.VISIBLE);
                    activityIsShow = true;
                } else {
                    myFragmentVthreeActivityErjiView.setVisibility(View.GONE);
                    activityIsShow = false;
                }
                break;
            case R.id.my_fragment_vthree_shezhi_image:
            case R.id.my_fragment_vthree_shezhi_text:
            case R.id.my_fragment_vthree_shezhi_item:
            case R.id.my_fragment_vthree_shezhi_gengduo:
                startActivity(new Intent(getActivity(), MeSheZhiActivity.class));
                break;
            case R.id.my_fragment_vthree_heimingdan_image:
            case R.id.my_fragment_vthree_heimingdan_item:
            case R.id.my_fragment_vthree_heimingdan_text:
            case R.id.my_fragment_vthree_heimingdan_gengduo:
                CommunUtils.startIntents(getActivity(), DeleteBlackListActivity.class);
                break;
            case R.id.my_fragment_vthree_heade:
                // The avatar screen opens only after a profile has loaded, because it needs
                // privateId from resultBean.
                if (resultBean != null) {
                    // The map passes typeId as "1", the nickname and signature as they are shown
                    // on screen, the cached avatar URL, and the privateId as "userId"; the key
                    // names for the first four come from string resources.
                    CommunUtils.startIntents(getActivity(), UploadingHeadPortraitActivity.class, CommunUtils.buildHashMap(new String[]{getString(R.string.typeId), getString(R.string.name),
                                    getString(R.string.iconurl), getString(R.string.qianming), "userId"},
                            new String[]{String.valueOf(1), myFragmentVthreeName.getText()
                                    .toString(), userIconUrl, myFragmentVthreeSingature.getText()
                                    .toString(),String.valueOf(resultBean.getPrivateId())}));
                }
                break;
        }
    }

    /**
     * Rotates the submenu arrow: true plays the forward rotation and false the backward one, each
     * loaded only on the first call that needs it.
     */
    public void setActivityAnimote(boolean isShow) {
        if (isShow) {
            if (operatingAnim == null) {
                operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
                operatingAnim.setInterpolator(lin);
                // fillAfter keeps the arrow at its end angle after the rotation, so it stays
                // turned until the opposite rotation runs.
                operatingAnim.setFillAfter(true);
            }
        } else {
            if (operatingAnimBack == null) {
                operatingAnimBack = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim_back);
                operatingAnimBack.setInterpolator(lin);
                operatingAnimBack.setFillAfter(true);
            }
        }
        if (isShow) {
            myFragmentVthreeActivityGengduo.startAnimation(operatingAnim);
        } else {
            myFragmentVthreeActivityGengduo.startAnimation(operatingAnimBack);
        }
    }

    /**
     * The bound views are released and the EventBus registration is removed here and not in
     * onDestroyView, so they last for the whole life of the fragment instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
        EventBus.getDefault().unregister(this);
        // clear disposes of every request still pending, so no onNext or onError reaches views
        // that have already been released.
        disposables.clear();
    }

}
