package com.example.gaowen38.ui.fragment;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.OthersInformationBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.activity.IMConversarion.MyConversationListBehaviorListener;
import com.example.gaowen38.ui.activity.IMConversarion.MyReceiveMessageListener;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.fragment.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

/**
 * 主页-消息-消息
 */
public class MessageChatFragment extends BaseFragment {
    private FrameLayout flLayout;
    /**
     * Holds the last user info built from a completed server lookup and is shared by every call of
     * the user-info provider; it is null until the first lookup finishes.
     */
    private UserInfo userInfo;
    /**
     * Unbinder from binding the host activity in onViewCreated, released in onDestroy.
     */
    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_message_chat, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //权限
        getjurisdiction();
        //绑定黄油刀
        bind = ButterKnife.bind(getActivity());
        //获取参数
        initParams();
        //控件绑定
        initView(view);
        //事件
        initViewListener();
        //加载数据
        initData();
    }




    private void initParams() {
        //获取参数
    }


    // 控件绑定
    private void initView(View view) {
        // Container that rongIM later fills with the conversation list.
        flLayout = view.findViewById(R.id.fl_fragment_message_layout);
    }


    // 控件事件
    private void initViewListener() {
    }


    // 数据加载
    private void initData() {
        rongIM();
    }


    private void rongIM() {
        // Connects with the IM token saved in global preferences under "IMtoken", or an empty
        // string when none is stored; the outcome arrives later in the connect callback.
        connect(SharePreferenceUtils.getFormGobalSp(getActivity(), "IMtoken", ""));
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组非聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();
        conversationListFragment.setUri(uri);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // The list replaces any earlier one in this fragment's container, using this fragment's
        // child fragment manager, tagged "ConversationListFragment".
        fragmentTransaction.replace(R.id.fl_fragment_message_layout, conversationListFragment, "ConversationListFragment");

        // commit schedules the replace to run later, so the list fragment is attached after this
        // method returns.
        fragmentTransaction.commit();

        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // Index 1 of the array from SPUtils.getTokens is sent as the token for each
                // lookup.
                String[] token = SPUtils.getTokens(App.mContext);
                Map<String, String> map = CommunUtils.buildHashMap(new String[]{"token", "userId"}, new String[]{token[1], userId});
                DataService service = DataService.getService(App.mContext, false);
                service.getothersinformation(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<OthersInformationBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(OthersInformationBean othersInformationBean) {
                                if (othersInformationBean.getData() != null) {
                                    // Only a response with non-null data updates the cache, and
                                    // the icon URL string is parsed into a Uri as it is.
                                    userInfo = new UserInfo(userId, othersInformationBean.getData().getNickName(), Uri.parse(othersInformationBean.getData().getUserIconUrl()));
                                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                // The request above is asynchronous, so this returns whatever the field holds now,
                // which is null before any lookup has completed. The fetched info reaches the SDK
                // later through refreshUserInfoCache.
                return userInfo;
            }
        }, true);

        // Incoming messages and conversation-list events are handled by the app's own listener
        // classes.
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
    }

    private void connect(String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // Only an incorrect token gives feedback, as a toast; success and other errors are
                // silent.
                CommunUtils.toast("连接失败");
            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //连接状态监听
    private void getRyService() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // The kicked-offline check has an empty body, so this listener takes no action on
                // any status.
                if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                }

            }
        });
    }

    //每次调用都请求权限
    private void getjurisdiction() {
        // Runtime permissions exist only from API 23, so below that no request is made.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] arrayOfString = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.WAKE_LOCK,
                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,

            };

            // The request goes through the host activity with code 123, so results arrive in the
            // activity's onRequestPermissionsResult, not in this fragment's.
            ActivityCompat.requestPermissions(getActivity(), arrayOfString, 123);

        }
    }

    @Override
    public void onDestroy() {
        // Unbinding before super releases the activity binding made in onViewCreated.
        bind.unbind();
        super.onDestroy();
    }
}
