package com.obsadex.play.db.table

/**
 * An often played song (table often), keyed by [musicId]; the list puts the songs played most
 * often here first.
 */
data class OftenEntity(
    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val playCount: Int,
)
