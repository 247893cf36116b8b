/*
 * Wraps each remote API call in the shared request helper and returns the typed Result it
 * produces, so callers never invoke apiService directly. Every method takes a caller-built HashMap
 * of parameters and passes it to the matching apiService call. The registration methods and
 * unregister first add the device id, the device model and the real channel to that map. The
 * tourist path also clears one stored MMKV key before reading the device id.
 */
package unnamed

import android.os.Build
import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.CenterInfoBean
import com.obsadex.play.repository.bean.LoginInfoModel
import com.obsadex.play.repository.bean.MemberInfo
import com.obsadex.play.repository.bean.NewsBean
import com.obsadex.play.repository.bean.RegisterBean
import com.obsadex.play.repository.bean.RingGetRingListBean
import com.obsadex.play.repository.bean.SongRankListBean
import com.obsadex.play.repository.request
import com.obsadex.play.util.ChannelUtil
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.net.Result
import com.jallenia.base.util.MMKVUtil

class NetRepository : BaseRepository {

    /**
     * The caller's map goes to apiService unchanged. Any network or parsing failure reaches the
     * caller only in the form request gives it inside the Result.
     */
    suspend fun bindingMobile(map: HashMap<String, Any>): Result<Any> {
        return request { apiService.bindingMobile(map) }
    }

    suspend fun doCenterCenterInfo(map: HashMap<String, Any>): Result<CenterInfoBean> {
        return request { apiService.centerInfo(map) }
    }

    suspend fun doCenterCheckMobileStatus(map: HashMap<String, Any>): Result<RegisterBean> {
        return request { apiService.checkMobileStatus(map) }
    }

    suspend fun doCenterCheckMobileVerifyCode(map: HashMap<String, Any>): Result<Any> {
        return request { apiService.checkMobileVerifyCode(map) }
    }

    suspend fun doCenterUpdateInfo(map: HashMap<String, Any>): Result<Any> {
        return request { apiService.updateInfo(map) }
    }

    suspend fun doCenterUpdatePassword(map: HashMap<String, Any>): Result<Any> {
        return request { apiService.updatePassword(map) }
    }

    suspend fun doFeedBack(map: HashMap<String, Any>): Result<Any> {
        return request { apiService.feedBack(map) }
    }

    suspend fun doGetRankList(map: HashMap<String, Any>): Result<SongRankListBean> {
        return request { apiService.getRankList(map) }
    }

    suspend fun doRegisterByMobile(map: HashMap<String, Any>): Result<LoginInfoModel> {
        // These puts change the caller's own HashMap, so the caller sees the added keys
        // afterwards. Any deviceId, model or realChannel value the caller set is overwritten.
        // Build.MODEL is the Android end-user device model name.
        map["deviceId"] = DeviceUtil.getDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = ChannelUtil.getRealChannel()
        return request { apiService.registerByMobile(map) }
    }

    suspend fun doRegisterByWechat(map: HashMap<String, Any>): Result<LoginInfoModel> {
        // Adds the same three device fields as doRegisterByMobile before the call.
        map["deviceId"] = DeviceUtil.getDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = ChannelUtil.getRealChannel()
        return request { apiService.registerByWechat(map) }
    }

    // Drops the stored device UUID before registering as a tourist
    suspend fun doRegisterTourist(map: HashMap<String, Any> = HashMap()): Result<LoginInfoModel> {
        // The delete must run before getDeviceId is read, so the deviceId sent is whatever
        // getDeviceId yields once that key is gone. The default HashMap() is created anew on each
        // call, so calls without a map share no state.
        MMKVUtil.delete(DeviceUtil.KEY_DEVICE_ID)
        map["deviceId"] = DeviceUtil.getDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = ChannelUtil.getRealChannel()
        return request { apiService.loginRegisterTourist(map) }
    }

    suspend fun doRingGetRingList(map: HashMap<String, Any>): Result<RingGetRingListBean> {
        return request { apiService.ringGetRingList(map) }
    }

    suspend fun getNews(map: HashMap<String, Any>): Result<NewsBean> {
        return request { apiService.getNews(map) }
    }

    suspend fun sendMobileCode(map: HashMap<String, Any>): Result<CenterInfoBean> {
        return request { apiService.sendMobileCode(map) }
    }

    suspend fun sendVerifyCode(map: HashMap<String, Any>): Result<Any> {
        return request { apiService.sendVerifyCode(map) }
    }

    suspend fun unregister(map: HashMap<String, Any>): Result<Any> {
        // Unlike the profile calls above it, unregister also sends the device fields, added in
        // place to the caller's map.
        map["deviceId"] = DeviceUtil.getDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = ChannelUtil.getRealChannel()
        return request { apiService.unregister(map) }
    }

    suspend fun vipInfo(map: HashMap<String, Any>): Result<MemberInfo> {
        return request { apiService.vipInfo(map) }
    }

}
