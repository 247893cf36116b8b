package com.obsadex.play.util

import com.jallenia.base.config.AppInfo

/** The channel the server is told this install came from. */
object ChannelUtil {
    /**
     * The channel is AppInfo.channel as it stands, with no further lookup.
     */
    fun getRealChannel(): String = AppInfo.channel
}
