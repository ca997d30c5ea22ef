/*
 * Declares the POST endpoints that Retrofit implements; ServiceFactory builds the implementation
 * for a base URL, and each path here is resolved against that URL. Each method returns an
 * unstarted Call whose reply is parsed into the named bean by ServiceFactory's Gson converter, and
 * nothing is sent until the caller runs or enqueues it. Most endpoints post form fields, either
 * one token field or a caller-built map whose keys become the field names.
 */
package com.example.gaowen38.lib.jni;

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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GaoWenApiService {

    /**
     * 通过网络获取VIP支付参数签名
     */
    @POST("WXPay/vip/pay_before/new")
    @FormUrlEncoded
    Call<VipSignatureForEvent> getVipPayBeanInfo(@FieldMap Map<String, String> params);

    /**
     * 通过网络获取融云token
     */
    @POST("getToken")
    @FormUrlEncoded
    Call<RongYunTokenBeanEvent> getRongYunTokenBeanInfo(@Field("token") String token);

    /**
     * 通过网络获取用户数据
     */
    @POST("oneTotal")
    @FormUrlEncoded
    Call<UserBeanEvent> getUserDataInfo(@Field("token") String token);

    /**
     * 通过网络更新个人信息
     */
    @POST("userInformation/update")
    @FormUrlEncoded
    Call<UserInfoMationEvent> getUserInformation(@FieldMap Map<String, String> params);

    /**
     * 通过网络获取活动详情
     */
    @POST("activity/v2/activityDetail")
    @FormUrlEncoded
    Call<HuoDongDetailBeanEvent2> getHuoDongDetailInfo2(@FieldMap Map<String, String> params);

    /**
     * 通过网络获取活动详情说明
     */
    @POST("staticIndexB")
    Call<HuoDongDetailExplainBeanEvent> getHuoDongDetailExplainInfo();

    /**
     * 通过网络获取关注的人的动态
     */
    @POST("insertUserFollow")
    @FormUrlEncoded
    Call<DynamicAttentionBeanEvent> getDynamicAttentionInfo(@FieldMap Map<String, String> params);

    /**
     * 通过网络获取除关注的人以外的动态
     */
    @POST("otherTotal")
    @FormUrlEncoded
    Call<DynamicOtherBeanEvent> getDynamicOtherInfo(@FieldMap Map<String, String> params);

    /**
     * 通过网络获取我的关注动态列表
     */
    @POST("selectMeUserFollow")
    @FormUrlEncoded
    Call<AttentionBeanEvent> getMyAttentionListInfo(@FieldMap Map<String, String> params);

    /**
     * 通过网络获取首页的活动列表
     */
    @POST("activity/v2/activityList")
    @FormUrlEncoded
    Call<HomeHuoDongListBeanEvent> getHomeHuoDongListInfo(@FieldMap Map<String, String> params);

    /**
     * 通过网络获取首页的活动团列表
     */
    @POST("activity/v2/activityBannerList")
    @FormUrlEncoded
    Call<HomeHuoDongListBeanEvent> getHomeHuoDongGroupListInfo(@FieldMap Map<String, String> params);

    /**
     * 通过网络报名当前活动
     */
    @POST("userApply/v2/createApply")
    @FormUrlEncoded
    Call<HomeHuoDongApplyBeanEvent> getHomeHuoDongApplyInfo(@FieldMap Map<String, String> params);

    /**
     * 通过网络取消报名当前活动
     */
    @POST("userApply/v2/delete")
    @FormUrlEncoded
    Call<HomeHuoDongApplyBeanEvent> getHomeHuoDongCancelApplyInfo(@FieldMap Map<String, String> params);
}
