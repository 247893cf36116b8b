package com.obsadex.play.db.table

/**
 * A favourite song (table music_collection), keyed by [musicId].
 */
data class MusicCollectionEntity(
    override val musicId: String,
    override val title: String,
    override val artist: String,
    override val album: String,
    override val uri: String,
    override val iconUri: String,
    override val duration: Int,
    override val playCount: Int,
) : SongRow {
    /** List state only, not stored: the row is ticked in edit mode. */
    var isSelect: Boolean = false

    /** List state only, not stored: the list shows its edit controls. */
    var isEditMode: Boolean = false
}
