/*
 * Shows one video entry at a time from a paged remote feed, together with its uploader's profile
 * details. The user can step to the next entry or open the uploader's profile. intData requests
 * the current page on an IO thread, reduces the response to its data item and hands it to
 * sethomenewdynamicvideo on the main thread, which fills the bound views. The page counter and the
 * uploader id are state shared with the click handler: it advances page and fetches again, and
 * reads userId to choose between a toast and the profile screen. Views are bound in onCreateView
 * and unbound in onDestroyView, and videos are released on pause.
 */
package com.example.gaowen38.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeNewDynamicVideoBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

//抽奖页面
public class HomeNewDrawALotteryOrRaffleFragment extends Fragment {

    @BindView(R.id.homenew_drawalotteryorraffle_shipin)
    JCVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.homenew_drawalotteryorraffle_next)
    ImageView homenewDrawalotteryorraffleNext;
    @BindView(R.id.homenew_drawalotteryorraffle_touxiang)
    SimpleDraweeView homenewDrawalotteryorraffleTouxiang;
    @BindView(R.id.homenew_drawalotteryorraffle_name)
    TextView homenewDrawalotteryorraffleName;
    @BindView(R.id.homenew_drawalotteryorraffle_sex)
    ImageView homenewDrawalotteryorraffleSex;
    @BindView(R.id.homenew_drawalotteryorraffle_xingzuo)
    TextView homenewDrawalotteryorraffleXingzuo;
    @BindView(R.id.homenew_drawalotteryorraffle_zhiye)
    TextView homenewDrawalotteryorraffleZhiye;
    @BindView(R.id.homenew_drawalotteryorraffle_shenfen)
    ImageView homenewDrawalotteryorraffleShenfen;
    @BindView(R.id.homenew_drawalotteryorraffle_work)
    ImageView homenewDrawalotteryorraffleWork;
    @BindView(R.id.homenew_drawalotteryorraffle_cheliang)
    ImageView homenewDrawalotteryorraffleCheliang;
    @BindView(R.id.homenew_drawalotteryorraffle_xuewei)
    ImageView homenewDrawalotteryorraffleXuewei;
    @BindView(R.id.homenew_drawalotteryorraffle_fangzi)
    ImageView homenewDrawalotteryorraffleFangzi;
    @BindView(R.id.homenew_drawalotteryorraffle_city)
    TextView homenewDrawalotteryorraffleCity;
    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView nulls every bound view
     * field and removes the click listeners.
     */
    Unbinder unbinder;
    private View inflate;
    /**
     * Id of the uploader of the entry now shown; it stays 0 until the first response is applied
     * and is replaced by each later one.
     */
    private int userId;
    /**
     * Stored user id string split on ':'; element 1 is parsed as an integer and compared with
     * userId, so the stored string needs at least one colon.
     */
    private String[] userIdParts;
    private SensorManager sensorManager;
    /**
     * 1-based page sent with each request; the next button increments it, and it is reset to 1
     * once it passes the total count reported by the server.
     */
    private int page=1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.homenew_drawalotteryorraffle_fragment, container, false);
        // Binding must happen on the inflated root before it is returned, since the view fields
        // and click handlers are only set here.
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //传感器
        sensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);
        // The first page is requested as soon as the view exists. userIdParts is filled right
        // after, which is still before any click can read it, because clicks are delivered later
        // on the main thread.
        intData();
        userIdParts = SPUtils.getUserId(getActivity()).split(":");

    }

    //获取网络数据
    private void intData() {
        // The page number goes into a one-entry map under the key from the page string resource;
        // the fetch runs on an IO thread and results are delivered on the main thread.
        DataService.getService(getContext(),false).gethomenewdynamicvideo(CommunUtils.buildHashMap(new String[]{getString(R.string.page)},new Integer[]{page}))
                .flatMap(new Function<HomeNewDynamicVideoBean, ObservableSource<HomeNewDynamicVideoBean.DataBean>>() {
                    @Override
                    public ObservableSource<HomeNewDynamicVideoBean.DataBean> apply(HomeNewDynamicVideoBean homeNewDynamicVideoBean) throws Exception {
                        // A response counts as success only when state is 0, the message equals
                        // the expected text and data is present. Any other response becomes an
                        // error carrying its state and message, so onNext only ever receives a
                        // non-null item.
                        if (homeNewDynamicVideoBean.getState() == 0 && homeNewDynamicVideoBean.getMessage().equals("精选视频") && homeNewDynamicVideoBean.getData() != null) {
                            return Observable.just(homeNewDynamicVideoBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(homeNewDynamicVideoBean.getState(),homeNewDynamicVideoBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<HomeNewDynamicVideoBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeNewDynamicVideoBean.DataBean dataBean) {
                sethomenewdynamicvideo(dataBean);
            }

            @Override
            public void onError(Throwable e) {
                // The error may arrive after the fragment has detached, when getActivity returns
                // null, so no toast is built then. Every failure, whether from the network or a
                // rejected response, shows the same no-more-videos message.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "没有更多视频！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //把查询到的结果给控件赋值
    private void sethomenewdynamicvideo(HomeNewDynamicVideoBean.DataBean dataBean) {
        // Checked after the response for the requested page arrives. Example with totCount 3: a
        // click raises page to 4 and requests page 4; when that result comes back, 4 > 3 resets
        // page to 1, so the next click requests page 2.
        if (page>dataBean.getTotCount()){
            page=1;
        }
        // The player field is null once onDestroyView has unbound the views, so a response
        // arriving afterwards updates nothing.
        if (jcVideoPlayerStandard!=null){
            // Glide then loads the video URL itself with frame(1000000), which Glide reads in
            // microseconds, so the thumbnail is the frame at one second, centre-cropped into the
            // player's thumbnail view.
            jcVideoPlayerStandard.setUp(dataBean.getVideoUrl(), 0);
           // 加载视频截图作为封面
            Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop())
                    .load(dataBean.getVideoUrl()).into(jcVideoPlayerStandard.thumbImageView);
            homenewDrawalotteryorraffleCity.setText(dataBean.getPresentCity());
            homenewDrawalotteryorraffleZhiye.setText(dataBean.getWork());
            // Kept for the avatar click, which opens this uploader's profile.
            userId = dataBean.getUserId();
            homenewDrawalotteryorraffleTouxiang.setImageURI(dataBean.getUserIconUrl());
            homenewDrawalotteryorraffleName.setText(dataBean.getNickname());
            // Gender 0 selects one drawable; every other value, not just 1, selects the other.
            if (dataBean.getGender()==0){
                homenewDrawalotteryorraffleSex.setImageResource(R.drawable.homenewnan);
            }else {
                homenewDrawalotteryorraffleSex.setImageResource(R.drawable.homenewnv);
            }
            homenewDrawalotteryorraffleXingzuo.setText(dataBean.getConstellation());
            // Each of the five verification badges is hidden when its status is 0 and shown for
            // any other value; getUserAuthentications must be non-null here.
            if (dataBean.getUserAuthentications().getCarStatus()==0){
                homenewDrawalotteryorraffleCheliang.setVisibility(View.GONE);
            }else {
                homenewDrawalotteryorraffleCheliang.setVisibility(View.VISIBLE);
            }
            if (dataBean.getUserAuthentications().getIconStatus()==0){
                homenewDrawalotteryorraffleShenfen.setVisibility(View.GONE);
            }else {
                homenewDrawalotteryorraffleShenfen.setVisibility(View.VISIBLE);
            }
            if (dataBean.getUserAuthentications().getWorkStatus()==0){
                homenewDrawalotteryorraffleWork.setVisibility(View.GONE);
            }else {
                homenewDrawalotteryorraffleWork.setVisibility(View.VISIBLE);
            }
            if (dataBean.getUserAuthentications().getStudyStatus()==0){
                homenewDrawalotteryorraffleXuewei.setVisibility(View.GONE);
            }else {
                homenewDrawalotteryorraffleXuewei.setVisibility(View.VISIBLE);
            }
            if (dataBean.getUserAuthentications().getHouseStatus()==0){
                homenewDrawalotteryorraffleFangzi.setVisibility(View.GONE);
            }else {
                homenewDrawalotteryorraffleFangzi.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
    /**
     * Public so other code can stop playback; it releases every player held by the video library,
     * but does nothing after onDestroyView because the player field is then null.
     */
    public  void closVideo(){
            if (jcVideoPlayerStandard!=null){
                JCVideoPlayerStandard.releaseAllVideos();
            }
        }
    /**
     * Releasing all videos on pause stops playback whenever the fragment leaves the foreground;
     * this call does not depend on the player field, so it also runs after unbinding.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayerStandard.releaseAllVideos();
    }


    /**
     * After unbind every bound view field is null, which the null check in sethomenewdynamicvideo
     * depends on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both bound views route here and are told apart by id; clicks arrive through a debouncing
     * listener, so taps in quick succession are collapsed into one call.
     */
    @OnClick({R.id.homenew_drawalotteryorraffle_next, R.id.homenew_drawalotteryorraffle_touxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homenew_drawalotteryorraffle_next:
                // The page is advanced before fetching, so the first click after opening requests
                // page 2.
                page++;
                intData();

                break;
            case R.id.homenew_drawalotteryorraffle_touxiang:
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("userid",userId);
                // Integer.valueOf boxes the parsed id and == unboxes it against the int userId, so
                // this is a numeric comparison. A match only shows a toast instead of opening the
                // uploader's profile; the intent built above is used only in the else branch.
                if (Integer.valueOf(userIdParts[1]) == userId) {
                    Toast.makeText(getContext(), "您点击了自己！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }
                break;
        }
    }
}
