// Stand-in for com.hncj.android.ad.core.AdCore, the ad SDK's entry point (not served): only the
// version the settings page shows. The stand-in ad side serves no ads.
package com.hncj.android.ad.core

object AdCore {

    /** Version of the ad SDK; here the stand-in's own. */
    fun sdkVersion(): String = "stand-in 1.0"
}
