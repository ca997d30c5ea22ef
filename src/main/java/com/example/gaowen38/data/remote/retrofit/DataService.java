/*
 * Declares form-encoded POST endpoints that take their fields as a map and return RxJava2
 * Observables, with replies parsed by Gson. Both getService overloads return the one instance
 * built in Holder, whatever context or showLoading is passed, so every caller shares it.
 */
package com.example.gaowen38.data.remote.retrofit;

import android.content.Context;

import com.example.gaowen38.data.Constant;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.CommunityMenberBean;
import com.example.gaowen38.data.bean.OthersInformationBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//WARetrofitService的Retrofit实例，按服务器地址创建一次
public interface DataService extends WARetrofitService {

    static DataService getService(Context context, boolean showLoading) {
        return Holder.SERVICE;
    }

    static DataService getService(Context context) {
        return getService(context, false);
    }

    //以下与WARetrofitService同名，参数为Map
    @FormUrlEncoded
    @POST("insertCommunityAndCommunityRole")
    Observable<BaseBean> ramoteApplyForSmoked(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("inviteCommunity")
    Observable<BaseBean> ramotesentInviteMemberInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("selectCACRList")
    Observable<CommunityMenberBean> ramoteCommunityMemberList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("otherTotal")
    Observable<OthersInformationBean> getothersinformation(@FieldMap Map<String, String> map);

    /**
     * The JVM initializes this nested class, and so builds the service, only on first access to
     * SERVICE; class initialization is thread-safe, so no locking is needed. If building throws,
     * later accesses fail with NoClassDefFoundError.
     */
    final class Holder {
        /**
         * Retrofit rejects a base URL that does not end in "/", and paths such as otherTotal
         * resolve against it.
         */
        static final DataService SERVICE = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DataService.class);
    }
}
