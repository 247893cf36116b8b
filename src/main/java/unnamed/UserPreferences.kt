package unnamed

import com.jallenia.base.util.MMKVUtil

/**
 * The user's own settings on this device, and whether someone is logged in.
 */
object UserPreferences {
    private const val KEY_SETTING_ENABLED = "user_setting_enabled"

    /**
     * Off until setSettingEnabled(true) is called.
     */
    fun isSettingEnabled(): Boolean = MMKVUtil.get(KEY_SETTING_ENABLED, false)

    fun setSettingEnabled(enabled: Boolean) {
        MMKVUtil.save(KEY_SETTING_ENABLED, enabled)
    }

    /**
     * Same answer as UserInfoManager.isLogin: whether a token is stored.
     */
    fun isLoggedIn(): Boolean = UserInfoManager.isLogin()
}
