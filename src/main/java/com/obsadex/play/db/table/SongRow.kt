package com.obsadex.play.db.table

import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/** The song fields that every song table stores. */
interface SongRow {
    val musicId: String
    val title: String
    val artist: String
    val album: String
    val uri: String
    val iconUri: String
    /**
     * Stored as integers; toRingtoneBean passes duration and playCount as decimal strings, e.g.
     * 215 becomes "215".
     */
    val duration: Int
    val playCount: Int
}

/** The stored song as the song record a playlist is built from. */
fun SongRow.toRingtoneBean() =
    RingtoneBean(musicId, title, artist, album, "$duration", "$playCount", uri, iconUri)
