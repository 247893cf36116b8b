package com.jallenia.base.listener

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * Callbacks of a feed ad request: the loaded ad, and the user closing ("dislike") it.
 */
interface SQFeedAdListener {
    fun onSingleLoaded(ad: TTFeedAd)

    /**
     * Has a default body, so implementers need only handle the loaded ad.
     */
    fun onDislike() {}
}
