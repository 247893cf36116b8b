package unnamed

import com.jallenia.base.util.MMKVUtil

/**
 * The gates in front of account features: membership, login, and the privacy agreement (agreed
 * once the first-run agreement was accepted, see HomeFragment's task chain).
 */
object AccessChecker {

    fun isVip(): Boolean = UserInfoManager.isVip()

    fun isLogin(): Boolean = UserInfoManager.isLogin()

    /**
     * The default false means nothing is agreed until PrivacyHelper saves the flag.
     */
    fun isPrivacyAgreed(): Boolean = MMKVUtil.get("has_show_agreement", false)
}
