package com.obsadex.play.db.table

/**
 * A song of a user sheet (table sheet_music), keyed by [sheetId] and [musicId].
 */
data class SheetMusicEntity(
    val sheetId: Int,
    override val musicId: String,
    override val title: String,
    override val artist: String,
    override val album: String,
    override val uri: String,
    override val iconUri: String,
    override val duration: Int,
    override val playCount: Int,
) : SongRow
