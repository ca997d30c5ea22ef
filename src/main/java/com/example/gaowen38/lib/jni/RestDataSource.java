/*
 * Wraps a Retrofit API service in a lazily created shared instance and offers one asynchronous
 * method per server request, each reporting back through a SimpleHttpResponseListener. Every
 * request method runs the same steps: make sure the service exists, check connectivity, log a
 * fixed URL template, then enqueue the call. The enqueued callback sends a null body to
 * handleNull, an unsuccessful response to handleFailure with the body's text, and a usable body to
 * onSuccess; transport errors go to the Throwable overload of handleFailure. Each error path ends
 * in postError, which calls onError only when a listener was given.
 */
package com.example.gaowen38.lib.jni;

import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.data.bean.AttentionBeanEvent;
import com.example.gaowen38.data.bean.DynamicAttentionBeanEvent;
import com.example.gaowen38.data.bean.DynamicOtherBeanEvent;
import com.example.gaowen38.data.bean.HomeHuoDongApplyBeanEvent;
import com.example.gaowen38.data.bean.HomeHuoDongListBeanEvent;
import com.example.gaowen38.data.bean.HuoDongDetailBeanEvent2;
import com.example.gaowen38.data.bean.HuoDongDetailExplainBeanEvent;
import com.example.gaowen38.data.bean.RongYunTokenBeanEvent;
import com.example.gaowen38.data.bean.UserBeanEvent;
import com.example.gaowen38.data.bean.UserInfoMationEvent;
import com.example.gaowen38.data.bean.VipSignatureForEvent;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.NetWorkUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state: the only fields are the log tag, the shared instance and the cached
 * service. Each request method is therefore independent, and callers get results only through the
 * listener they pass, never through a return value.
 */
public class RestDataSource {

    /**
     * Tag used by every Lg call in this class, taken from the simple class name so log lines can
     * be filtered by it.
     */
    private final String TAG = RestDataSource.class.getSimpleName();

    /**
     * Shared instance filled on the first getInstance call; it stays null until then because
     * nothing else assigns it.
     */
    public static RestDataSource INSTANCE;

    /**
     * Cached API proxy; it stays null until getGaowenService builds it, and request methods must
     * go through that getter before touching this field directly.
     */
    private GaoWenApiService gaowenService = null;


    /**
     * Lazily creates the shared instance on first use and returns the same object afterwards;
     * there is no locking around the null check.
     */
    public static RestDataSource getInstance(){
        if (INSTANCE == null){
            INSTANCE = new RestDataSource();
        }
        return INSTANCE;
    }

    /**
     * Builds the Retrofit service once from Constant.BASE_URL via ServiceFactory and reuses it on
     * later calls. The cast is needed because getApiService is called with the interface class and
     * its result is cast back to GaoWenApiService.
     */
    private GaoWenApiService getGaowenService() {
        if (gaowenService == null) {
            gaowenService = (GaoWenApiService) ServiceFactory.getApiService(com.example.gaowen38.data.Constant.BASE_URL, GaoWenApiService.class);
        }
        return gaowenService;
    }

    /**
     * 获取融云token数据
     *
     * @param token
     * @param listener
     */
    public void getRongYunTokenBeanInfo(String token, final SimpleHttpResponseListener listener) {
        // The outer try covers setup and enqueue only; anything thrown later inside the callback
        // is caught by the callback's own try.
        try {
            // Calling the getter here also initialises gaowenService, which the enqueue line below
            // reads directly. If it still comes back null, the method returns without calling the
            // listener at all, so a caller waiting on onSuccess or onError gets neither.
            if (getGaowenService() == null) {
                return;
            }
            // The connectivity check runs before any request is built. For example, offline,
            // getRongYunTokenBeanInfo("abc", l) shows a toast and calls l.onError with the network
            // message, and the token is never sent.
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // Only a fixed template is logged; the actual token is not added to the text, so the
            // log never shows the real query values.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/getToken?token=");
            // enqueue returns at once, and the result arrives later through this anonymous
            // Callback, so this method finishes before the listener hears anything.
            gaowenService.getRongYunTokenBeanInfo(token).enqueue(new Callback<RongYunTokenBeanEvent>() {
                @Override
                public void onResponse(Call<RongYunTokenBeanEvent> call, Response<RongYunTokenBeanEvent> response) {
                    try {
                        // A missing body is checked before the status code, so any response
                        // without a body is reported through handleNull with the request-specific
                        // message, whatever its HTTP code.
                        if (response.body() == null) {
                            handleNull("获取融云token数据失败!", listener);
                        } else {
                            // Reached only when a body exists but the status is not successful;
                            // the body's toString becomes the error text handed to the listener.
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                RongYunTokenBeanEvent event = response.body();
                                Lg.d(TAG, "获取融云token数据：" + event.toString());
                                // The listener is optional; with null the result is parsed and
                                // logged but then dropped.
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RongYunTokenBeanEvent> call, Throwable t) {
                    // Called by Retrofit when the request could not complete or its response could
                    // not be converted; the Throwable's text becomes the error message.
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取首页活动组列表数据
     *
     * @param map
     * @param listener
     */
    public void getHomeHuoDongGroupListInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // An empty string is appended, so this log line shows the same fixed template on every
            // call.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/activity/v2/activityBannerList?token=" + "");
            // The caller's map is passed to the service as is; which keys are needed is set by
            // GaoWenApiService, and nothing here adds or checks entries.
            gaowenService.getHomeHuoDongGroupListInfo(map).enqueue(new Callback<HomeHuoDongListBeanEvent>() {
                @Override
                public void onResponse(Call<HomeHuoDongListBeanEvent> call, Response<HomeHuoDongListBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            // The listener receives this specific message as its onError text,
                            // while the toast shown by handleNull uses a general retry message.
                            handleNull("获取首页活动组列表数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                HomeHuoDongListBeanEvent event = response.body();
                                Lg.d(TAG, "获取首页活动组列表数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HomeHuoDongListBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取首页活动列表数据
     *
     * @param map
     * @param listener
     */
    public void getHomeHuoDongListInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // Logs a template naming the query keys; the real values in map are not logged.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/activity/v2/activityList?token=&page=&activityArea=");
            // Uses the same result type as the group-list request above, so one listener type can
            // handle both lists.
            gaowenService.getHomeHuoDongListInfo(map).enqueue(new Callback<HomeHuoDongListBeanEvent>() {
                @Override
                public void onResponse(Call<HomeHuoDongListBeanEvent> call, Response<HomeHuoDongListBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取首页活动列表数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                HomeHuoDongListBeanEvent event = response.body();
                                Lg.d(TAG, "获取首页活动列表数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HomeHuoDongListBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取首页活动报名数据
     *
     * @param map
     * @param listener
     */
    public void getHomeHuoDongApplyInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // The template lists the fields sent for an application, but the call sends whatever
            // the map holds.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/userApply/v2/createApply?token=&activityId=&userName=&userPhone=&userGender=");
            // The result is delivered as a HomeHuoDongApplyBeanEvent, the same type the cancel
            // request below produces.
            gaowenService.getHomeHuoDongApplyInfo(map).enqueue(new Callback<HomeHuoDongApplyBeanEvent>() {
                @Override
                public void onResponse(Call<HomeHuoDongApplyBeanEvent> call, Response<HomeHuoDongApplyBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取首页活动报名数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                HomeHuoDongApplyBeanEvent event = response.body();
                                Lg.d(TAG, "获取首页活动报名数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HomeHuoDongApplyBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取首页活动取消报名数据
     *
     * @param map
     * @param listener
     */
    public void getHomeHuoDongCancelApplyInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/userApply/v2/delete?token=&actID=");
            // Cancelling reuses HomeHuoDongApplyBeanEvent, so a listener shared by apply and
            // cancel cannot tell the two apart by result type.
            gaowenService.getHomeHuoDongCancelApplyInfo(map).enqueue(new Callback<HomeHuoDongApplyBeanEvent>() {
                @Override
                public void onResponse(Call<HomeHuoDongApplyBeanEvent> call, Response<HomeHuoDongApplyBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            // This message and the log text below are the same as those used by
                            // the apply request above.
                            handleNull("获取首页活动报名数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                HomeHuoDongApplyBeanEvent event = response.body();
                                Lg.d(TAG, "获取首页活动报名数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HomeHuoDongApplyBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取详情页2活动详情数据
     *
     * @param map
     * @param listener
     */
    public void getHuoDongDetailInfo2(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // Logs a template; the activity id actually sent comes from map.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/activity/v2/activityDetail?actId=");
            // Only the result type differs from the list requests; the null, failure and success
            // routing is the same.
            gaowenService.getHuoDongDetailInfo2(map).enqueue(new Callback<HuoDongDetailBeanEvent2>() {
                @Override
                public void onResponse(Call<HuoDongDetailBeanEvent2> call, Response<HuoDongDetailBeanEvent2> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取详情页2活动详情数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                HuoDongDetailBeanEvent2 event = response.body();
                                Lg.d(TAG, "获取详情页2活动详情数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HuoDongDetailBeanEvent2> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取详情页2活动说明数据
     *
     * @param listener
     */
    public void getHuoDongDetailExplainInfo(final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/staticIndexB");
            // The same checks run here even though no data is sent, so offline calls still fail
            // through handleNoNetWork.
            gaowenService.getHuoDongDetailExplainInfo().enqueue(new Callback<HuoDongDetailExplainBeanEvent>() {
                @Override
                public void onResponse(Call<HuoDongDetailExplainBeanEvent> call, Response<HuoDongDetailExplainBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取详情页2活动说明数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                HuoDongDetailExplainBeanEvent event = response.body();
                                Lg.d(TAG, "获取详情页2活动说明数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HuoDongDetailExplainBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取个人主页动态数据
     *
     * @param map
     * @param listener
     */
    public void getDynamicOtherInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // Logs a template; the user and token actually sent are the map's entries.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/otherTotal?token=&userId=");
            gaowenService.getDynamicOtherInfo(map).enqueue(new Callback<DynamicOtherBeanEvent>() {
                @Override
                public void onResponse(Call<DynamicOtherBeanEvent> call, Response<DynamicOtherBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取个人主页动态数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                DynamicOtherBeanEvent event = response.body();
                                // Unlike most methods, the success log text here includes a word
                                // marking success; the listener still gets the raw event.
                                Lg.d(TAG, "获取个人主页动态数据成功：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DynamicOtherBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的-我的关注页面列表数据
     *
     * @param map
     * @param listener 获取我的-我的关注页面列表数据
     */
    public void getMyAttentionListInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // Logs a template; the paging or user keys, if any, come from map.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/selectMeUserFollow?token=&userId=");
            // The result type is AttentionBeanEvent, separate from the DynamicAttentionBeanEvent
            // of the follow request below.
            gaowenService.getMyAttentionListInfo(map).enqueue(new Callback<AttentionBeanEvent>() {
                @Override
                public void onResponse(Call<AttentionBeanEvent> call, Response<AttentionBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取我的 - 我的关注页面列表数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                AttentionBeanEvent event = response.body();
                                Lg.d(TAG, "获取我的 - 我的关注页面列表数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AttentionBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的-动态页面关注数据
     *
     * @param map
     * @param listener
     */
    public void getDynamicAttentionInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // The template text runs the key name into the token field, so this log line does not
            // show a normal query string.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/insertUserFollow?token=followedUser");
            // Although named as a fetch, this request's log template points at an insert of a
            // follow record; its result arrives as a DynamicAttentionBeanEvent.
            gaowenService.getDynamicAttentionInfo(map).enqueue(new Callback<DynamicAttentionBeanEvent>() {
                @Override
                public void onResponse(Call<DynamicAttentionBeanEvent> call, Response<DynamicAttentionBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取我的 - 动态页面关注失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                DynamicAttentionBeanEvent event = response.body();
                                Lg.d(TAG, "获取我的 - 动态页面关注数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DynamicAttentionBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户资料数据
     *
     * @param token
     * @param listener
     */
    public void getUserDataInfo(String token, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // The template has a doubled question mark, so what it logs differs from the real
            // request, which is built by Retrofit from the token argument.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/oneTotal??token=");
            // Passes the token string straight to the service rather than a map.
            gaowenService.getUserDataInfo(token).enqueue(new Callback<UserBeanEvent>() {
                @Override
                public void onResponse(Call<UserBeanEvent> call, Response<UserBeanEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("获取用户资料数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                UserBeanEvent event = response.body();
                                Lg.d(TAG, "获取用户资料数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserBeanEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取vip充值数据
     *
     * @param map
     * @param listener 获取vip充值数据
     */
    public void getVipPayBeanInfo(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // Logs the template for the VIP payment preparation request; the type and renewal
            // flags sent come from map.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/WXPay/vip/pay_before/new?token=&type=&isRenew=");
            // The success event carries the payment data returned by the server; this class only
            // logs it and hands it to the listener.
            gaowenService.getVipPayBeanInfo(map).enqueue(new Callback<VipSignatureForEvent>() {
                @Override
                public void onResponse(Call<VipSignatureForEvent> call, Response<VipSignatureForEvent> response) {
                    try {
                        if (response.body() == null) {
                            // The error text here describes a failed VIP top-up, while the toast
                            // from handleNull still shows the generic retry message.
                            handleNull("vip充值失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                VipSignatureForEvent event = response.body();
                                Lg.d(TAG, "vip充值成功返回：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<VipSignatureForEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取修改用户资料数据
     *
     * @param map
     * @param listener 获取修改用户资料数据
     */
    public void getUserInformation(Map<String, String> map, final SimpleHttpResponseListener listener) {
        try {
            if (getGaowenService() == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
                handleNoNetWork(listener);
                return;
            }
            // The template lists every profile field that may be updated; which of them are sent
            // depends only on the map's keys.
            Lg.d(TAG, "URL--->>> http://203.0.113.10:28080/userInformation/update?token=&userIconUrl=&nickName=&signature=&gender=&constellation=&hobby=&presentCity=&birthday=");
            // Sends the update and returns the server's reply as a UserInfoMationEvent through the
            // usual routing.
            gaowenService.getUserInformation(map).enqueue(new Callback<UserInfoMationEvent>() {
                @Override
                public void onResponse(Call<UserInfoMationEvent> call, Response<UserInfoMationEvent> response) {
                    try {
                        if (response.body() == null) {
                            handleNull("修改用户资料数据失败!", listener);
                        } else {
                            if (!response.isSuccessful()) {
                                handleFailure(response.body().toString(), listener);
                            } else {
                                UserInfoMationEvent event = response.body();
                                Lg.d(TAG, "修改用户资料数据：" + event.toString());
                                if (null != listener) {
                                    listener.onSuccess(event);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserInfoMationEvent> call, Throwable t) {
                    handleFailure(t, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Null-body handler without a message: logs, shows the generic retry toast, then calls onError
     * with a null message, so the listener must accept null.
     */
    private void handleNull(SimpleHttpResponseListener listener) {
        Lg.e(TAG, "返回数据为null：response.body() == null");
        ToastUtils.show(App.getContext(), "数据访问失败，请重试");
        postError(null, listener);
    }

    /**
     * Same steps as the overload above, but for SimpleHttpResponseListener2.
     */
    private void handleNull(SimpleHttpResponseListener2 listener) {
        Lg.e(TAG, "返回数据为null：response.body() == null");
        ToastUtils.show(App.getContext(), "数据访问失败，请重试");
        postError(null, listener);
    }

    /**
     * Logs and toasts the same generic text as the message-free overload, but passes the caller's
     * specific msg to onError; the user sees the generic text, the listener sees msg.
     */
    private void handleNull(String msg, SimpleHttpResponseListener listener) {
        Lg.e(TAG, "返回数据为null：response.body() == null");
        ToastUtils.show(App.getContext(), "数据访问失败，请重试");
        postError(msg, listener);
    }

    /**
     * Same steps as the overload above, but for SimpleHttpResponseListener2.
     */
    private void handleNull(String msg, SimpleHttpResponseListener2 listener) {
        Lg.e(TAG, "返回数据为null：response.body() == null");
        ToastUtils.show(App.getContext(), "数据访问失败，请重试");
        postError(msg, listener);
    }

    /**
     * Used when a body exists but the response is not successful; unlike handleNull and
     * handleNoNetWork, it shows no toast and only logs and notifies the listener.
     */
    private void handleFailure(String msg, SimpleHttpResponseListener listener) {
        Lg.e(TAG, "接口请求失败：" + msg);
        postError(msg, listener);
    }

    /**
     * Same steps as the overload above, but for SimpleHttpResponseListener2.
     */
    private void handleFailure(String msg, SimpleHttpResponseListener2 listener) {
        Lg.e(TAG, "接口请求失败：" + msg);
        postError(msg, listener);
    }

    /**
     * The listener receives ex.toString(), which is the exception class name followed by its
     * message, for example "java.net.SocketTimeoutException: timeout". The stack trace is printed
     * before the null check, so a null ex would throw on its first line.
     */
    private void handleFailure(Throwable ex, SimpleHttpResponseListener listener) {
        ex.printStackTrace();
        if (null != ex) {
            Lg.e(TAG, "接口请求错误：" + ex.toString());
        }
        postError(ex.toString(), listener);
    }

    /**
     * Same steps as the Throwable overload above, but for SimpleHttpResponseListener2.
     */
    private void handleFailure(Throwable ex, SimpleHttpResponseListener2 listener) {
        ex.printStackTrace();
        if (null != ex) {
            Lg.e(TAG, "接口请求错误：" + ex.toString());
        }
        postError(ex.toString(), listener);
    }

    /**
     * Single exit point for errors to SimpleHttpResponseListener. A null listener is skipped
     * quietly, so request methods can be called without one, and msg may be null when it comes
     * from the message-free handleNull.
     */
    private void postError(String msg, SimpleHttpResponseListener listener) {
        if (null != listener) {
            listener.onError(msg);
        }
    }

    /**
     * Same exit point for SimpleHttpResponseListener2, with the same null-listener rule.
     */
    private void postError(String msg, SimpleHttpResponseListener2 listener) {
        if (null != listener) {
            listener.onError(msg);
        }
    }

    /**
     * Runs when the connectivity check fails, before any call is built. It logs, toasts and sends
     * the listener the same fixed network-error text, so the user and the listener see identical
     * wording.
     */
    private void handleNoNetWork(SimpleHttpResponseListener listener) {
        Lg.e(TAG, "当前网络异常，请查看!");
        ToastUtils.show(App.getContext(), "当前网络异常，请查看!");
        postError("当前网络异常，请查看!", listener);
    }

    /**
     * Same steps as the overload above, but for SimpleHttpResponseListener2.
     */
    private void handleNoNetWork(SimpleHttpResponseListener2 listener) {
        Lg.e(TAG, "当前网络异常，请查看!");
        ToastUtils.show(App.getContext(), "当前网络异常，请查看!");
        postError("当前网络异常，请查看!", listener);
    }


}
