/*
 * Each call reads or writes the favourites table on Dispatchers.IO, so it suspends the caller and
 * may be made from the main thread. Rows become MusicCollectionEntity objects through the shared
 * song mapper, and insert fills the same song columns through musicValues.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import com.obsadex.play.db.AppDbHelper
import com.obsadex.play.db.musicValues
import com.obsadex.play.db.queryList
import com.obsadex.play.db.song
import com.obsadex.play.db.table.MusicCollectionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The favourite songs, newest first.
 */
object MusicCollectionRepository {

    /**
     * Ordering by rowid descending lists the row inserted last at the top.
     */
    suspend fun getAll(): List<MusicCollectionEntity> = withContext(Dispatchers.IO) {
        AppDbHelper.get().readableDatabase.queryList(
            "SELECT * FROM ${AppDbHelper.TABLE_COLLECTION} ORDER BY rowid DESC", null
        ) { it.song(::MusicCollectionEntity) }
    }

    /** The favourite with this music id, or null when the song is not a favourite. */
    suspend fun find(musicId: String): MusicCollectionEntity? = withContext(Dispatchers.IO) {
        AppDbHelper.get().readableDatabase.queryList(
            "SELECT * FROM ${AppDbHelper.TABLE_COLLECTION} WHERE music_id = ?", arrayOf(musicId)
        ) { it.song(::MusicCollectionEntity) }.firstOrNull()
    }

    suspend fun insert(entity: MusicCollectionEntity) = withContext(Dispatchers.IO) {
        val values = entity.run { musicValues(musicId, title, artist, album, uri, iconUri, duration, playCount) }
        // CONFLICT_REPLACE makes an insert that breaks a uniqueness constraint of the table delete
        // the old row and store this one instead of failing.
        AppDbHelper.get().writableDatabase
            .insertWithOnConflict(AppDbHelper.TABLE_COLLECTION, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        // Returns Unit rather than the row id that insertWithOnConflict gives back.
        Unit
    }

    suspend fun delete(musicId: String) = withContext(Dispatchers.IO) {
        AppDbHelper.get().writableDatabase.delete(AppDbHelper.TABLE_COLLECTION, "music_id = ?", arrayOf(musicId))
        Unit
    }
}
