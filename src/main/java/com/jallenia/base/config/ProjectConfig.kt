package com.jallenia.base.config

/**
 * The build flavour. This build is the plain one: the main screen has the Home and Mine tabs (no
 * News or Rank tab), and feed ads stay in the lists.
 */
object ProjectConfig {
    /** True drops the feed ad row from the ringtone lists. */
    val removeAdFeed: Boolean = false

    /** The News flavour: Home / News / Mine tabs. */
    fun isNewsProject(): Boolean = false

    /** The Rank flavour: Home / Rank / Mine tabs. */
    fun isRankProject(): Boolean = false
}
