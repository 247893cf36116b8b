package com.obsadex.play.db.table

/**
 * An often played song (table often), keyed by [musicId]; the list puts the songs played most
 * often here first.
 */
data class OftenEntity(
    override val musicId: String,
    override val title: String,
    override val artist: String,
    override val album: String,
    override val uri: String,
    override val iconUri: String,
    override val duration: Int,
    override val playCount: Int,
) : SongRow
