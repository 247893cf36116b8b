package unnamed

import com.jallenia.base.config.AppInfo

/**
 * App-wide settings of this build. isEnabled() is the ad switch of the start-up chain: false here,
 * so the chain runs the member-benefits step (see HomeFragment.runTaskChain).
 */
object AppConfig {
    private const val HOST = "http://app-host.example"
    private const val APP_ID = "APP_ID"

    /**
     * False in this build, so the start-up chain always takes the member-benefits step.
     */
    fun isEnabled(): Boolean = false

    /**
     * The channel also serves as the version suffix.
     */
    fun versionSuffix(): String = AppInfo.channel

    fun extraInfoAppKey(): String = APP_ID

    fun extraInfoChannel(): String = AppInfo.channel

    /**
     * Both links carry the same appId and the channel as aliasCode; only the path differs.
     */
    fun userAgreementUrl(): String = "$HOST/service?appId=$APP_ID&aliasCode=${AppInfo.channel}"

    fun privacyPolicyUrl(): String = "$HOST/policy?appId=$APP_ID&aliasCode=${AppInfo.channel}"
}
