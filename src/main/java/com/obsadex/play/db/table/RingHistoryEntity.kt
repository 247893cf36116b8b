package com.obsadex.play.db.table

/**
 * A row of the play history (table ring_history), one per song, keyed by [musicId].
 */
data class RingHistoryEntity(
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
