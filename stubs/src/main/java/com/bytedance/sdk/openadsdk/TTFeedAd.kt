// Stand-in for com.bytedance.sdk.openadsdk.TTFeedAd of the Pangle (CSJ) ad SDK (not served). The stand-in
// ad side serves no ads, so nothing implements it; it only gives the app's feed-ad callbacks their type.
package com.bytedance.sdk.openadsdk

import android.view.View

interface TTFeedAd {
    /** The view that shows the ad. */
    val adView: View
}
