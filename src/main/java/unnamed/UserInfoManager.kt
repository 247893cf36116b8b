package unnamed

import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.repository.bean.MemberInfo

/**
 * The signed-in user on this device. Logged in means a login token is stored under KEY_TOKEN;
 * the membership last reported by the server is stored by updateMember.
 */
object UserInfoManager {
    const val KEY_TOKEN = "user_token"
    const val KEY_VIP = "user_is_vip"
    const val KEY_VIP_EXPIRE = "user_vip_expire_time"

    /**
     * Only the token decides login; the stored membership is not consulted.
     */
    fun isLogin(): Boolean = MMKVUtil.get(KEY_TOKEN, "").isNotEmpty()

    /**
     * False when no membership is stored, as after logout.
     */
    fun isVip(): Boolean = MMKVUtil.get(KEY_VIP, false)

    /**
     * Only the membership is stored; the token is left as it is.
     */
    fun updateMember(info: MemberInfo) {
        MMKVUtil.save(KEY_VIP, info.isVip)
        MMKVUtil.save(KEY_VIP_EXPIRE, info.expireTime)
    }

    /** Ends the session on this device: forgets the login token and the stored membership. */
    fun logout() {
        MMKVUtil.delete(KEY_TOKEN)
        MMKVUtil.delete(KEY_VIP)
        MMKVUtil.delete(KEY_VIP_EXPIRE)
    }
}
