package com.obsadex.play.repository.bean

/**
 * Where a ringtone's audio file can be fetched.
 */
data class RingGetRingDownloadUrlBean(
    val url: String = ""
)
