/*
 * Declares the HTTP POST endpoints that Retrofit turns into network calls, each returning an
 * RxJava Observable of a reply bean, or of a raw String, Integer or Object. Callers pass either
 * named fields or a whole map, which Retrofit encodes as the request body, and each @POST path is
 * resolved against the base URL of the Retrofit instance that builds this interface. Paths that
 * start with "/" replace the base URL's own path, while bare paths are appended to it. Because of
 * that, the same route name written with and without a slash can reach different URLs. No state is
 * kept here, and many calls take a token field that the caller must supply.
 */
package com.example.gaowen38.data.remote.retrofit;

import com.example.gaowen38.data.bean.AMewSearchBean;
import com.example.gaowen38.data.bean.ASingleActivityBean;
import com.example.gaowen38.data.bean.ActivityBannerBean;
import com.example.gaowen38.data.bean.AddBlackBean;
import com.example.gaowen38.data.bean.AskForHelpBean;
import com.example.gaowen38.data.bean.AttentionListBean;
import com.example.gaowen38.data.bean.BaseBean;
import com.example.gaowen38.data.bean.BlackListBean;
import com.example.gaowen38.data.bean.BpdateBasicUserBean;
import com.example.gaowen38.data.bean.BusinessBean;
import com.example.gaowen38.data.bean.BusinessDetailsBean;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.data.bean.CommentBackBean;
import com.example.gaowen38.data.bean.CommnityDatilsBean;
import com.example.gaowen38.data.bean.CommunityMenberBean;
import com.example.gaowen38.data.bean.CommunityRelationBean;
import com.example.gaowen38.data.bean.CompleteDocumentationBean;
import com.example.gaowen38.data.bean.CreateOrderBean;
import com.example.gaowen38.data.bean.DeleteEmergencyLinkManBean;
import com.example.gaowen38.data.bean.DeleteTheDynamicBean;
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.data.bean.DetailsAboutThePicturesBean;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.FocusOnEachOtherBean;
import com.example.gaowen38.data.bean.FocusOnSuccessBean;
import com.example.gaowen38.data.bean.GPSBean;
import com.example.gaowen38.data.bean.GenerationOfConsumptionBean;
import com.example.gaowen38.data.bean.GetCodeBean;
import com.example.gaowen38.data.bean.HasBeenSpendingBean;
import com.example.gaowen38.data.bean.HomeBannerBean;
import com.example.gaowen38.data.bean.HomeCommunityBean;
import com.example.gaowen38.data.bean.HomeDrawALotteryOrRaffleBean;
import com.example.gaowen38.data.bean.HomeNewDynamicConditionBean;
import com.example.gaowen38.data.bean.HomeNewDynamicVideoBean;
import com.example.gaowen38.data.bean.HomeNewMerchantBean;
import com.example.gaowen38.data.bean.HomeNewRevisionBean;
import com.example.gaowen38.data.bean.HomeOffocialActivityBean;
import com.example.gaowen38.data.bean.HomeSearchBean;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.data.bean.HomeVFiveActivityListBean;
import com.example.gaowen38.data.bean.HomeVFiveEnterAcitvityBean;
import com.example.gaowen38.data.bean.HuoDongGengDuoRenBean;
import com.example.gaowen38.data.bean.IFocusOnBean;
import com.example.gaowen38.data.bean.IMMassgeBean;
import com.example.gaowen38.data.bean.InertEmergencyLinkManBean;
import com.example.gaowen38.data.bean.MyCommunityBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.bean.OpeningTheAdvertisingBean;
import com.example.gaowen38.data.bean.OthersInformationBean;
import com.example.gaowen38.data.bean.PayAttentionToMyBean;
import com.example.gaowen38.data.bean.PayResultBean;
import com.example.gaowen38.data.bean.PaymentForSignatureBean;
import com.example.gaowen38.data.bean.PendingRecordBean;
import com.example.gaowen38.data.bean.PraiseBeanEvent;
import com.example.gaowen38.data.bean.ReleasethedynamicBean;
import com.example.gaowen38.data.bean.RemoteSchoolAssociationBean;
import com.example.gaowen38.data.bean.RongSysytemBean;
import com.example.gaowen38.data.bean.SearchCommunityBean;
import com.example.gaowen38.data.bean.SelectEmergencyContactBean;
import com.example.gaowen38.data.bean.SelectOneUserBean;
import com.example.gaowen38.data.bean.ShangQuanBean;
import com.example.gaowen38.data.bean.SwoprBean;
import com.example.gaowen38.data.bean.UpgradeBeanEvent;
import com.example.gaowen38.data.bean.UserAuthsBindPhoneBean;
import com.example.gaowen38.data.bean.UserAuthsLoginBean;
import com.example.gaowen38.data.bean.UserRegistrationBean;
import com.example.gaowen38.data.bean.VipSignatureForEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

//retrofit注解类
public interface WARetrofitService {

    /**
     * The Java parameter is named pager but is sent under the key page. A String field that is
     * null is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("getPraiseDetail")
    Observable<PraiseBeanEvent> getPraiseData(@Field("token") String token
            , @Field("page") String pager
    );

    /**
     * Sends the help text and phone number with the token. All three are Strings, so any that is
     * null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("askForHelp")
    Observable<AskForHelpBean> remoteAskForHelp(@Field("token") String token
            , @Field("helpContent") String helpContent
            , @Field("phone") String phone
    );

    /**
     * This route, selectAllApplyOrders and selectApplyEnd below all parse into
     * CompleteDocumentationBean. The three share one reply shape and differ only in path.
     */
    @FormUrlEncoded
    @POST("userApply/v2/selectApply")
    Observable<CompleteDocumentationBean> getHuoDongStartData(@Field("token") String token);


    /**
     * The path is relative, so it is appended to the base URL. The selectApplyEnd call below has a
     * leading slash and resolves from the host root instead.
     */
    @FormUrlEncoded
    @POST("userApply/v2/selectAllApplyOrders")
    Observable<CompleteDocumentationBean> getAllHuoDongData(@Field("token") String token);

    @FormUrlEncoded
    @POST("selectSchoolList")
    Observable<RemoteSchoolAssociationBean> getRemoteSchoolAssociation(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes this resolve from the host root and drops any path segment in the
     * base URL. The two sibling userApply/v2 calls above keep that segment.
     */
    @FormUrlEncoded
    @POST("/userApply/v2/selectApplyEnd")
    Observable<CompleteDocumentationBean> getHuoDongEndData(@Field("token") String token);


    /**
     * No token is sent, so the account is picked only by unionid. The telephone and vcode go out
     * as plain String fields.
     */
    @FormUrlEncoded
    @POST("userAuths/bindPhone")
    Observable<UserAuthsBindPhoneBean> getUserAuthsBindPhone(@Field("unionid") String unionid,
                                                             @Field("telephone") String telephone,
                                                             @Field("vcode") String vcode
    );

    //查询推荐群聊
    @FormUrlEncoded
    @POST("selectHotCommunity")
    Observable<RemoteSchoolAssociationBean> getRecommendedCommunity(
            @FieldMap Map<String, String> map);


    /**
     * activityId and userGender are primitive ints, so they are always posted, with 0 when unset.
     * The String fields drop out when null.
     */
    @FormUrlEncoded
    @POST("userApply/v2/createApply")
    Observable<UserRegistrationBean> getUserRegistration(@Field("activityId") int activityId,
                                                         @Field("userName") String userName,
                                                         @Field("userPhone") String userPhone,
                                                         @Field("userGender") int userGender,
                                                         @Field("token") String token
    );

    /**
     * The path string is sent exactly as written. Renaming the Java method is harmless, but
     * editing the string changes which server route is reached.
     */
    @FormUrlEncoded
    @POST("inertEmergencyLinkMan")
    Observable<InertEmergencyLinkManBean> getInertEmergencyLinkMan(@Field("token") String token,
                                                                   @Field("userEmergencyPhone") String userEmergencyPhone,
                                                                   @Field("userEmergencyName") String userEmergencyName
    );
    /**
     * eId is a String here, so a numeric id must already be formatted as text before the call.
     */
    @FormUrlEncoded
    @POST("deleteEmergencyLinkMan")
    Observable<DeleteEmergencyLinkManBean> getDeleteEmergencyLinkMan(@Field("token") String token,
                                                                     @Field("eId") String eId
    );

    /**
     * Only the token is posted, and the reply is read into SelectEmergencyContactBean.
     */
    @FormUrlEncoded
    @POST("selectEmergencycontact")
    Observable<SelectEmergencyContactBean> getSelectEmergencyContact(@Field("token") String token
    );

    /**
     * Unlike most calls, this one takes no token field, so it can be made without one. It sends
     * the unionid, the profile values and thirdType.
     */
    @FormUrlEncoded
    @POST("userAuths/login")
    Observable<UserAuthsLoginBean> getUserAuthsLogin(@Field("unionid") String unionid,
                                                     @Field("name") String name,
                                                     @Field("gender") String gender,
                                                     @Field("iconUrl") String iconUrl,
                                                     @Field("thirdType") String thirdType
    );

    /**
     * The same getVerificationCode route is declared again below as ramoteGetVerificationCode,
     * with a map and a BaseBean reply. Two Java methods therefore reach one URL and parse it
     * differently.
     */
    @FormUrlEncoded
    @POST("getVerificationCode")
    Observable<GetCodeBean> getGetCode(@Field("telephone") String telephone
    );

    /**
     * The leading slash means the path resolves from the host root. Each of the four profile
     * fields that is null is omitted, so only the supplied values are sent.
     */
    @FormUrlEncoded
    @POST("/updateBasicUser")
    Observable<BpdateBasicUserBean> getbpdateBasicUser(@Field("token") String token,
                                                       @Field("presentCity") String presentCity,
                                                       @Field("height") String height,
                                                       @Field("hobby") String hobby,
                                                       @Field("education") String education
    );

    /**
     * The reply is read as a raw String, so the Retrofit instance's converters must be able to
     * produce a String. This method and getbpdateBasicUser3 post to /updateProUser from the host
     * root, while ramoteUpdateProUser posts to the relative updateProUser.
     */
    @FormUrlEncoded
    @POST("/updateProUser")
    Observable<String> getbpdateBasicUser2(@Field("token") String token,
                                                       @Field("weight") String weight,
                                                       @Field("smoke") String smoke,
                                                       @Field("drink") String drink,
                                                       @Field("animals") String animals,
                                                       @Field("religion") String religion,
                                                       @Field("constellation") String constellation
    );
    /**
     * Posts only the background photo URL to the same route as the call above. Observable<Object>
     * leaves the reply's type to whichever converter handles Object.
     */
    @FormUrlEncoded
    @POST("/updateProUser")
    Observable<Object> getbpdateBasicUser3(@Field("token") String token,
                                                       @Field("backgroundPhotoUrl") String backgroundPhotoUrl
    );
    /**
     * money and userGender are ints, and Retrofit writes each as its decimal text. This relative
     * createApply path is not the userApply/v2/createApply path used by getUserRegistration.
     */
    @FormUrlEncoded
    @POST("createApply")
    Observable<CreateOrderBean> getcreateorder(@Field("activityId") int activityId,
                                               @Field("userName") String userName,
                                               @Field("userPhone") String userPhone,
                                               @Field("userMail") String userMail,
                                               @Field("userGender") int userGender,
                                               @Field("userAge") String userAge,
                                               @Field("money") int money,
                                               @Field("token") String token
    );

    /**
     * The query is keyed by actId and token. Its reply shares CreateOrderBean with getcreateorder
     * above.
     */
    @FormUrlEncoded
    @POST("selectApplyPending")
    Observable<CreateOrderBean> remoteSelcetApplyOrdersData(@Field("actId") int actId,
                                                            @Field("token") String token
    );

    /**
     * The route name matches getAllHuoDongData but lacks the userApply/v2 prefix, so it reaches a
     * different URL with the same reply type.
     */
    @FormUrlEncoded
    @POST("selectAllApplyOrders")
    Observable<CompleteDocumentationBean> getselectAllApplyOrders(@Field("token") String token);

    /**
     * This method and getselectApplyOrdersHasBeenSpending post the same two fields, token and
     * applyStatus, to selectApplyOrders. Only the bean the reply is parsed into separates them.
     */
    @FormUrlEncoded
    @POST("selectApplyOrders")
    Observable<GenerationOfConsumptionBean> getselectApplyOrdersForConsumption(@Field("token") String token,
                                                                               @Field("applyStatus") String applyStatus
    );
    /**
     * Posts the apply id as a String and money as an int under the WXPay path. The reply is parsed
     * into PaymentForSignatureBean.
     */
    @FormUrlEncoded
    @POST("WXPay/pay_before")
    Observable<PaymentForSignatureBean> getpaymentforsignature(@Field("token") String token,
                                                                               @Field("userApplyId") String userApplyId, @Field("money") int money
    );

    /**
     * Only the token is posted.
     */
    @FormUrlEncoded
    @POST("selectApplyPendingOrders")
    Observable<PendingRecordBean> getselectApplyPendingOrders(@Field("token") String token
    );

    /**
     * The key set comes entirely from the caller's map, and nothing here fixes which keys must be
     * present.
     */
    @FormUrlEncoded
    @POST("WXPay/select_pay")
    Observable<PayResultBean> inquirePayResult(@FieldMap Map<String, String> map
    );

    /**
     * The reply is parsed into HasBeenSpendingBean. The route is shared with
     * getselectApplyOrdersForConsumption above.
     */
    @FormUrlEncoded
    @POST("selectApplyOrders")
    Observable<HasBeenSpendingBean> getselectApplyOrdersHasBeenSpending(@Field("token") String token,
                                                                        @Field("applyStatus") String applyStatus
);

    /**
     * If nullParameter is passed as null, Retrofit omits it and the form body carries no fields at
     * all.
     */
    @FormUrlEncoded
    @POST("/version/getNew")
    Observable<UpgradeBeanEvent> getUpgradeInfo(@Field("nullParameter") String nullParameter);

    /**
     * Fields come entirely from the map.
     */
    @FormUrlEncoded
    @POST("cityListSearch")
    Observable<AMewSearchBean> getcitylistsearch(@FieldMap Map<String, String> map
    );

    /**
     * The parameter type is HashMap rather than Map, so callers must pass a HashMap or a subclass
     * of it. Many methods below have the same restriction.
     */
    @FormUrlEncoded
    @POST("/selectHotUserList")
    Observable<SwoprBean> getswop(@FieldMap HashMap<String, String> map
    );

    /**
     * The leading slash resolves from the host root, and the fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST("/ractAndshopList")
    Observable<BusinessBean> getbusinessdistrict(@FieldMap Map<String, String> map
    );

    /**
     * The map values are Integers, and Retrofit converts each with toString before encoding, so 2
     * becomes "2".
     */
    @FormUrlEncoded
    @POST("/selectActivityList")
    Observable<ASingleActivityBean> getasingleactivity(@FieldMap HashMap<String, Integer> map
    );

    /**
     * The leading slash resolves from the host root, and the reply is read into
     * DetailOfTheActivityBean.
     */
    @FormUrlEncoded
    @POST("/activityDetails")
    Observable<DetailOfTheActivityBean> getactivityDetails(@FieldMap Map<String, String> map
    );


    /**
     * type is an int, so it is always sent. getvipsignaturefornew at the end of the interface adds
     * isRenew and posts to /WXPay/vip/pay_before/new from the host root.
     */
    @FormUrlEncoded
    @POST("WXPay/vip/pay_before")
    Observable<VipSignatureForEvent> getvipsignaturefor(@Field("token") String token,
                                                        @Field("type") int type
    );


    /**
     * Only actId is sent and no token. The path resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/indexHotUser")
    Observable<HuoDongGengDuoRenBean> huodonggengduoren(@Field("actId") int actId);


    /**
     * This call, selectUserFollow and otherTotal below all take a HashMap, and each parses into
     * its own bean.
     */
    @FormUrlEncoded
    @POST("insertUserFollow")
    Observable<FocusOnSuccessBean> getfocusonsuccess(@FieldMap HashMap<String, String> map
    );
    @FormUrlEncoded
    @POST("selectUserFollow")
    Observable<FocusOnEachOtherBean> getfocusoneachother(@FieldMap HashMap<String, String> map
    );
    @FormUrlEncoded
    @POST("otherTotal")
    Observable<OthersInformationBean> getothersinformation(@FieldMap HashMap<String, String> map
    );

    /**
     * Posts a single field under the key wu.
     */
    @FormUrlEncoded
    @POST("adVideo")
    Observable<OpeningTheAdvertisingBean> getopeningtheadvertising(@Field("wu") String wu
    );
    /**
     * Integer map values are sent as their decimal text. The path resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/selectUserActivityList")
    Observable<HomeTrendsBean> getdynamiccondition(@FieldMap Map<String, Integer> map
    );
    /**
     * The leading slash resolves from the host root, and the reply is read into SelectOneUserBean.
     */
    @FormUrlEncoded
    @POST("/selectOneUserActivityList")
    Observable<SelectOneUserBean> getselectoneuser(@FieldMap Map<String, String> map
    );
    /**
     * The leading slash resolves from the host root, and the fields come from the caller's
     * HashMap.
     */
    @FormUrlEncoded
    @POST("/deleteUserActivity")
    Observable<DeleteTheDynamicBean> getdeletethedynamic(@FieldMap HashMap<String, String> map
    );

    /**
     * Adding to the black list takes a map. Reading the list takes only a token, and removing from
     * it takes the token plus userId as named fields.
     */
    @FormUrlEncoded
    @POST("addBlackList")
    Observable<AddBlackBean> getaddblack(@FieldMap HashMap<String, String> map
    );

    /**
     * The leading slash resolves from the host root, and the reply is read into ShangQuanBean.
     */
    @FormUrlEncoded
    @POST("/selectByTypeNew")
    Observable<ShangQuanBean> ramoteShangQuan(@FieldMap Map<String, String> map
    );

    /**
     * Only the token is posted, and the reply is read into BlackListBean.
     */
    @FormUrlEncoded
    @POST("getBlackList")
    Observable<BlackListBean> ramoteBlackList(@Field("token") String token
    );

    /**
     * userId is a String field, so it is omitted if it is null.
     */
    @FormUrlEncoded
    @POST("removeBlackList")
    Observable<BaseBean> ramoteRemoveBlackList(@Field("token") String token
        , @Field("userId") String userId
    );

    /**
     * Integer map values are sent as text, and the path resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/selectUserActivityDetails")
    Observable<DetailsAboutThePicturesBean> getdetailsaboutthepictures(@FieldMap Map<String, Integer> map
    );

    /**
     * Posts the caller's map to /insertUserActivity from the host root.
     */
    @FormUrlEncoded
    @POST("/insertUserActivity")
    Observable<ReleasethedynamicBean> getreleasethedynamic(@FieldMap Map<String, String> map
    );

    @POST("staticIndexE")
    Observable<HomeBannerBean> ramoteHomeBanner();

    /**
     * page is an int, so it is always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("v3/indexN")
    Observable<HomeNewRevisionBean> ramoteNewHomeData(@Field("page") int page
    );

    /**
     * Integer map values are converted to text before encoding.
     */
    @FormUrlEncoded
    @POST("indexHotCommunityNew")
    Observable<HomeCommunityBean> ramoteHomeCommunity(@FieldMap Map<String, Integer> map
    );

    @FormUrlEncoded
    @POST("staticIndexF")
    Observable<HomeDrawALotteryOrRaffleBean> ramoteHomeDrawALotteryOrRaffle(@Field("") String empty
    );

    /**
     * The leading slash resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/indexHotShopNew")
    Observable<HomeNewMerchantBean> gethomenewmerchant(@FieldMap Map<String, String> map
    );

    /**
     * The leading slash resolves from the host root, and the Integer values are sent as text.
     */
    @FormUrlEncoded
    @POST("/indexHotActivityNew")
    Observable<HomeNewDynamicConditionBean> gethomenewdynamiccondition(@FieldMap Map<String, Integer> map
    );

    /**
     * This is built the same way as the call above and reads its reply into
     * HomeNewDynamicVideoBean.
     */
    @FormUrlEncoded
    @POST("/indexHotVideoNew")
    Observable<HomeNewDynamicVideoBean> gethomenewdynamicvideo(@FieldMap Map<String, Integer> map
    );

    /**
     * page is a String here, while ramoteNewHomeData sends an int. Both arrive in the form as
     * text.
     */
    @FormUrlEncoded
    @POST("indexHotAct")
    Observable<HomeOffocialActivityBean> ramoteHomeOffocialActivity(
            @Field("page") String page
            , @Field("token") String token
    );

    /**
     * /praise resolves from the host root, while ramoteGiveALike posts to the relative praise path
     * with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("/praise")
    Observable<EasyLikeBean> geteasylike(@FieldMap Map<String, String> map
    );

    /**
     * The leading slash resolves from the host root, and the reply is read into CommentBackBean.
     */
    @FormUrlEncoded
    @POST("/insertUserComment")
    Observable<CommentBackBean> getommentback(@FieldMap Map<String, String> map
    );

    /**
     * Fields come from a HashMap, and the reply is read into PayAttentionToMyBean.
     */
    @FormUrlEncoded
    @POST("selectUserFollowMe")
    Observable<PayAttentionToMyBean> getpayattentiontomy(@FieldMap HashMap<String, String> map
    );

    /**
     * This method and getifocuson both post to selectMeUserFollow. This one accepts any Map and
     * parses into AttentionListBean.
     */
    @FormUrlEncoded
    @POST("selectMeUserFollow")
    Observable<AttentionListBean> ramoteAttentionList(@FieldMap Map<String, String> map
    );

    /**
     * This method reaches the same route as ramoteAttentionList but needs a HashMap and parses
     * into IFocusOnBean.
     */
    @FormUrlEncoded
    @POST("selectMeUserFollow")
    Observable<IFocusOnBean> getifocuson(@FieldMap HashMap<String, String> map
    );

    /**
     * The getToken route takes a map and returns IMMassgeBean.
     */
    @FormUrlEncoded
    @POST("getToken")
    Observable<IMMassgeBean> ramoteIMMassgeBean(@FieldMap HashMap<String, String> map
    );

    /**
     * The parameter shopNmae is sent under the key shopName.
     */
    @FormUrlEncoded
    @POST("findShop")
    Observable<HomeSearchBean> ramoteSearchVideo(@Field("shopName") String shopNmae
    );

    /**
     * Posts the search text as selectContent, and the reply shares HomeSearchBean with the other
     * search calls.
     */
    @FormUrlEncoded
    @POST("selectActivityIndex")
    Observable<HomeSearchBean> ramoteSearchActivity(@Field("selectContent") String selectContent
    );

    /**
     * Fields come from a HashMap, and the reply is read into SearchCommunityBean.
     */
    @FormUrlEncoded
    @POST("selectCommunityIndex")
    Observable<SearchCommunityBean> ramoteSearchCommunity(@FieldMap HashMap<String, String> map
    );

    /**
     * Posts essayTitle only, and the reply is read into HomeSearchBean.
     */
    @FormUrlEncoded
    @POST("findEssay")
    Observable<HomeSearchBean> ramoteSearchPepole(@Field("essayTitle") String essayTitle
    );


    /**
     * Posts with an empty body.
     */
    @POST("staticIndexG")
    Observable<ActivityBannerBean> remoteActivityBannerData();

    /**
     * Posts with an empty body, and the reply is read into CitysBean.
     */
    @POST("cityList")
    Observable<CitysBean> remotCitys();

    /**
     * /geocoder resolves from the host root. The output and location values are sent exactly as
     * given, so the caller sets their format.
     */
    @FormUrlEncoded
    @POST("/geocoder")
    Observable<GPSBean> remoteGPSBean(
            @Field("output") String outPuut
            , @Field("location") String location
    );

    /**
     * page and sun are ints, so both are always posted.
     */
    @FormUrlEncoded
    @POST("activityList")
    Observable<HomeVFiveActivityListBean> remoteHomeVFiveActivityList(
            @Field("page") int page
            , @Field("sun") int sun
    );

    /**
     * Posts keyValue, and the reply is read into HomeSearchBean.
     */
    @FormUrlEncoded
    @POST("activitySearch")
    Observable<HomeSearchBean> remoteSeachActivityData(
            @Field("keyValue") String keyValue
    );

    /**
     * page and activityDayNight are ints, so both are always posted.
     */
    @FormUrlEncoded
    @POST("activityFinishedByPage")
    Observable<HomeVFiveEnterAcitvityBean> remoteHomeVFiveEnterActvityList(
            @Field("page") int page
            , @Field("activityDayNight") int activityDayNight
    );

    /**
     * The reply shares RemoteSchoolAssociationBean with selectSchoolList and selectHotCommunity.
     */
    @FormUrlEncoded
    @POST("/selectCommunityPage")
    Observable<RemoteSchoolAssociationBean> ramoteCommunicationBean(@FieldMap HashMap<String, String> map
    );

    /**
     * Fields come from a HashMap, and the reply is a BaseBean.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseBean> ramoteRegist(@FieldMap HashMap<String, String> map
    );

    @FormUrlEncoded
    @POST("isphone")
    @Headers(value={"Cookie: "})
    Observable<Integer> ramoteIsPhone(@FieldMap HashMap<String, String> map
    );


    /**
     * Fields come from a HashMap, and the reply is a BaseBean.
     */
    @FormUrlEncoded
    @POST("insertCommunityAndCommunityRole")
    Observable<BaseBean> ramoteApplyForSmoked(@FieldMap HashMap<String, String> map
    );

    /**
     * Posts the caller's HashMap, and the reply is read as a BaseBean.
     */
    @FormUrlEncoded
    @POST("inviteCommunity")
    Observable<BaseBean> ramotesentInviteMemberInfo(@FieldMap HashMap<String, String> map
    );

    /**
     * Only the token is posted, and the reply is read into MyMassgeBean.
     */
    @FormUrlEncoded
    @POST("oneTotal")
    Observable<MyMassgeBean> ramoteGetMyMassge(@Field("token") String token
    );

    /**
     * photoWall is sent as one String, so the caller must combine multiple photos into it before
     * the call.
     */
    @FormUrlEncoded
    @POST("updatePhotos")
    Observable<BaseBean> ramoteUpdatePhotos(@Field("token") String token
        , @Field("photoWall") String photoWall
    );

    /**
     * The reply is an untyped Object, like getbpdateBasicUser3 and ramoteUpdateProUser.
     */
    @FormUrlEncoded
    @POST("updateISN")
    Observable<Object> ramoteUpdateBasicUser(@FieldMap HashMap<String, String> map
    );

    /**
     * The relative updateProUser path is appended to the base URL, unlike the slash-prefixed calls
     * above.
     */
    @FormUrlEncoded
    @POST("updateProUser")
    Observable<Object> ramoteUpdateProUser(@FieldMap Map<String, String> map
    );

    /**
     * Fields come from a HashMap, and the reply is read into MyCommunityBean.
     */
    @FormUrlEncoded
    @POST("selectSchoolCommunity")
    Observable<MyCommunityBean> ramoteSchoolCommunityDatils(@FieldMap HashMap<String, String> map
    );

    /**
     * Each community mutation from here on takes a HashMap and returns a BaseBean, unless its own
     * comment says otherwise.
     */
    @FormUrlEncoded
    @POST("updateMemberStatus")
    Observable<BaseBean> ramoteUpdateMemberStatus(@FieldMap HashMap<String, String> map
    );

    @FormUrlEncoded
    @POST("outCommunity")
    Observable<BaseBean> ramoteOutCommunity(@FieldMap HashMap<String, String> map
    );

    /**
     * The reply is read into CommnityDatilsBean.
     */
    @FormUrlEncoded
    @POST("selectCommunityDetails")
    Observable<CommnityDatilsBean> ramoteCommunityDatils(@FieldMap HashMap<String, String> map
    );

    /**
     * This method accepts any Map, unlike the HashMap-only community calls around it.
     */
    @FormUrlEncoded
    @POST("updateCommunity")
    Observable<BaseBean> ramoteUpdateCpmmunity(@FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("deleteCommunityAndCommunityRole")
    Observable<BaseBean> ramoteDeleteCommunityMember(@FieldMap HashMap<String, String> map
    );

    /**
     * The reply is read into CommunityMenberBean.
     */
    @FormUrlEncoded
    @POST("selectCACRList")
    Observable<CommunityMenberBean> ramoteCommunityMemberList(@FieldMap HashMap<String, String> map
    );




    /**
     * The reply is read into CommunityRelationBean.
     */
    @FormUrlEncoded
    @POST("getCACR")
    Observable<CommunityRelationBean> ramoteCommunityRelation(@FieldMap HashMap<String, String> map
    );

    @FormUrlEncoded
    @POST("insertCommunity")
    Observable<BaseBean> ramoteCreatCommunity(@FieldMap HashMap<String, String> map
    );

    @FormUrlEncoded
    @POST("deleteCommunity")
    Observable<BaseBean> ramotDeletCommunity(@FieldMap HashMap<String, String> map
    );


    @FormUrlEncoded
    @POST("praise")
    Observable<BaseBean> ramoteGiveALike(@FieldMap HashMap<String, String> map
    );

    /**
     * The reply is read into RongSysytemBean.
     */
    @FormUrlEncoded
    @POST("getSysCode")
    Observable<RongSysytemBean> ramoteRongSystemMassge(@FieldMap HashMap<String, String> map
    );

    /**
     * This is the same route as getGetCode, but it takes a map and reads the reply as a BaseBean.
     */
    @FormUrlEncoded
    @POST("getVerificationCode")
    Observable<BaseBean> ramoteGetVerificationCode(@FieldMap HashMap<String, String> map
    );

    /**
     * The leading slash resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/selectShop")
    Observable<BusinessDetailsBean> getBusinessDetails(@FieldMap HashMap<String, String> map
    );

    /**
     * The reply is read as a raw String.
     */
    @FormUrlEncoded
    @POST("getPhotos")
    Observable<String> ramotePhoto(@FieldMap HashMap<String, String> map
    );

    /**
     * The leading slash resolves from the host root, so any base URL path is dropped. type and
     * isRenew are ints, so both are always posted.
     */
    @FormUrlEncoded
    @POST("/WXPay/vip/pay_before/new")
    Observable<VipSignatureForEvent> getvipsignaturefornew(@Field("token") String token
    ,@Field("type") int type
    ,@Field("isRenew") int isRenew
    );
}
