package com.obsadex.play.db.table

/**
 * A favourite song (table music_collection), keyed by [musicId].
 */
data class MusicCollectionEntity(
    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val playCount: Int,
) {
    /** List state only, not stored: the row is ticked in edit mode. */
    var isSelect: Boolean = false

    /** List state only, not stored: the list shows its edit controls. */
    var isEditMode: Boolean = false
}
