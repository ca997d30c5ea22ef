/*
 * Retrofit interface in which a form-encoded POST sends a phone number and returns the raw string
 * reply, and a GET fetches page 1 of home activities as HomeActivityBean; both return RxJava
 * Observables.
 */
package com.example.gaowen38.data;

import com.example.gaowen38.data.bean.HomeActivityBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 检查手机号是否已注册
     */
    @FormUrlEncoded
    @POST("/isphone?")
    Observable<String> getReisterData(@Field("phone") String phone);

    /**
     * 获取首页活动数据
     */
    @GET("/selectActivityList?page=1&position=")
    Observable<HomeActivityBean> getHome_Activity_Data();
}
