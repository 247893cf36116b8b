package com.obsadex.play.db.table

/**
 * A song of a user sheet (table sheet_music), keyed by [sheetId] and [musicId].
 */
data class SheetMusicEntity(
    val sheetId: Int,
    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val playCount: Int,
)
