/*
 * Declares the app server's endpoints as Retrofit interfaces: ApiService holds the catalogue,
 * ranking, news, account and upload calls, and ReportApi holds the IP report. Each method is a
 * suspend function with a relative @POST path, so it must be called from a coroutine, and Retrofit
 * resolves the path against the base URL of the instance that creates the interface. The caller
 * builds the parameter map, which the converter writes as the request body, and reads the typed
 * data out of the BaseResponse envelope.
 */
package com.obsadex.play.repository

import com.jallenia.base.net.BaseResponse
import com.obsadex.play.repository.bean.CenterInfoBean
import com.obsadex.play.repository.bean.ChartBean
import com.obsadex.play.repository.bean.ColorRingListBean
import com.obsadex.play.repository.bean.LoginInfoModel
import com.obsadex.play.repository.bean.MemberInfo
import com.obsadex.play.repository.bean.NewsBean
import com.obsadex.play.repository.bean.OssTokenBean
import com.obsadex.play.repository.bean.RegisterBean
import com.obsadex.play.repository.bean.ReportIpBean
import com.obsadex.play.repository.bean.RingGetRingCategoryBean
import com.obsadex.play.repository.bean.RingGetRingDownloadUrlBean
import com.obsadex.play.repository.bean.RingGetRingListBean
import com.obsadex.play.repository.bean.SongRankListBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app server's endpoints. Every call posts its parameter map as a JSON body and gets back a
 * BaseResponse envelope.
 */
interface ApiService {

    // ring catalogue
    @POST("ring/getRingList")
    suspend fun ringGetRingList(@Body map: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @POST("ring/search")
    suspend fun searchRing(@Body map: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    /**
     * Video search answers with the same page type as ring search, so its results arrive as
     * RingtoneBean rows.
     */
    @POST("video/search")
    suspend fun searchVideo(@Body map: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @POST("ring/getRingCategory")
    suspend fun doRingGetRingCategory(@Body map: HashMap<String, Any>): BaseResponse<RingGetRingCategoryBean>

    @POST("ring/getRingDownloadUrl")
    suspend fun doRingGetRingDownloadUrl(@Body map: HashMap<String, Any>): BaseResponse<RingGetRingDownloadUrlBean>

    /**
     * No bean is declared for the data, so callers get nothing beyond the envelope's own fields.
     */
    @POST("ring/collectRing")
    suspend fun doRingCollectRing(@Body map: HashMap<String, Any>): BaseResponse<Any>

    @POST("colorRing/getColorRingSheetList")
    suspend fun doColorRingGetColorRingSheetList(@Body map: HashMap<String, Any>): BaseResponse<ColorRingListBean>

    // rankings and news
    @POST("rank/getRankList")
    suspend fun getRankList(@Body map: HashMap<String, Any>): BaseResponse<SongRankListBean>

    /**
     * Unlike the other calls, this body map is typed String to String, so every parameter must be
     * put in as a string.
     */
    @POST("rank/getSongsRankList")
    suspend fun getSongsRankList(@Body map: HashMap<String, String>): BaseResponse<SongRankListBean>

    /**
     * The V2 ranking returns one ChartBean, a flat ringtone list, where getRankList returns every
     * ranking with its own list.
     */
    @POST("rank/getRankV2List")
    suspend fun doGetRankV2List(@Body map: HashMap<String, Any>): BaseResponse<ChartBean>

    /**
     * NewsBean is itself a list, so the data is read as an array of NewsBeanItem, not as an
     * object.
     */
    @POST("news/getNews")
    suspend fun getNews(@Body map: HashMap<String, Any>): BaseResponse<NewsBean>

    // accounts
    @POST("user/registerTourist")
    suspend fun loginRegisterTourist(@Body map: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * Tourist, mobile and WeChat registration all answer with the same LoginInfoModel.
     */
    @POST("user/registerByMobile")
    suspend fun registerByMobile(@Body map: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    @POST("user/registerByWechat")
    suspend fun registerByWechat(@Body map: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    @POST("user/unregister")
    suspend fun unregister(@Body map: HashMap<String, Any>): BaseResponse<Any>

    @POST("common/sendVerifyCode")
    suspend fun sendVerifyCode(@Body map: HashMap<String, Any>): BaseResponse<Any>

    /**
     * Unlike sendVerifyCode, which declares no data, this code request answers with a
     * CenterInfoBean.
     */
    @POST("center/sendMobileCode")
    suspend fun sendMobileCode(@Body map: HashMap<String, Any>): BaseResponse<CenterInfoBean>

    @POST("center/bindingMobile")
    suspend fun bindingMobile(@Body map: HashMap<String, Any>): BaseResponse<Any>

    @POST("center/centerInfo")
    suspend fun centerInfo(@Body map: HashMap<String, Any>): BaseResponse<CenterInfoBean>

    /**
     * The answer's isRegister says whether the number already has an account.
     */
    @POST("center/checkMobileStatus")
    suspend fun checkMobileStatus(@Body map: HashMap<String, Any>): BaseResponse<RegisterBean>

    @POST("center/checkMobileVerifyCode")
    suspend fun checkMobileVerifyCode(@Body map: HashMap<String, Any>): BaseResponse<Any>

    @POST("center/updateInfo")
    suspend fun updateInfo(@Body map: HashMap<String, Any>): BaseResponse<Any>

    @POST("center/updatePassword")
    suspend fun updatePassword(@Body map: HashMap<String, Any>): BaseResponse<Any>

    @POST("center/vipInfo")
    suspend fun vipInfo(@Body map: HashMap<String, Any>): BaseResponse<MemberInfo>

    // other
    @POST("common/feedback")
    suspend fun feedBack(@Body map: HashMap<String, Any>): BaseResponse<Any>

    /**
     * The OssTokenBean answer gives the object key the upload is stored under.
     */
    @POST("common/getPutObjectSts")
    suspend fun doCommonGetPutObjectSts(@Body map: HashMap<String, Any>): BaseResponse<OssTokenBean>
}

/**
 * The reporting endpoints, kept apart from ApiService.
 */
interface ReportApi {

    /**
     * Answers with the client address the server saw, in ReportIpBean.ip.
     */
    @POST("report/ipReport")
    suspend fun doReportIpReport(@Body map: HashMap<String, Any>): BaseResponse<ReportIpBean>
}
