package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.obsadex.play.db.AppDbHelper
import com.obsadex.play.db.inTransaction
import com.obsadex.play.db.musicValues
import com.obsadex.play.db.queryList
import com.obsadex.play.db.song
import com.obsadex.play.db.string
import com.obsadex.play.db.table.RingHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The play history (recently played), newest first. Recording a play also counts it for the often
 * played list.
 */
object RingHistoryRepository {

    suspend fun insert(entity: RingHistoryEntity) = withContext(Dispatchers.IO) {
        // One transaction, so the often-played count and the history row change together or not at
        // all.
        AppDbHelper.get().writableDatabase.inTransaction {
            // The same song reported again (several screens observe the playing item) is one play.
            val latest = queryList(
                "SELECT music_id FROM ${AppDbHelper.TABLE_HISTORY} ORDER BY rowid DESC LIMIT 1", null
            ) { it.string("music_id") }.firstOrNull()
            // The same column values go into both tables; the often-played copy also gets
            // play_times.
            val values = entity.run {
                musicValues(musicId, title, artist, album, uri, iconUri, duration, playCount)
            }
            // Only a song different from the latest history entry counts as a play. Example: plays
            // A, A, B, A give A 2 and B 1.
            if (latest != entity.musicId) {
                val counted = compileStatement(
                    "UPDATE ${AppDbHelper.TABLE_OFTEN} SET play_times = play_times + 1 WHERE music_id = ?"
                ).use {
                    it.bindString(1, entity.musicId)
                    it.executeUpdateDelete()
                }
                // No often-played row yet: the first counted play inserts one with play_times 1.
                if (counted == 0) {
                    insert(AppDbHelper.TABLE_OFTEN, null, ContentValues(values).apply { put("play_times", 1) })
                }
            }
            // Replacing the row moves the song to the top of the history.
            insertWithOnConflict(AppDbHelper.TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
        Unit
    }

    suspend fun getAll(): List<RingHistoryEntity> = withContext(Dispatchers.IO) {
        AppDbHelper.get().readableDatabase.queryList(
            "SELECT * FROM ${AppDbHelper.TABLE_HISTORY} ORDER BY rowid DESC", null
        ) { it.song(::RingHistoryEntity) }
    }

    /**
     * Only the history row goes; the song's often-played count stays.
     */
    suspend fun delete(musicId: String) = withContext(Dispatchers.IO) {
        AppDbHelper.get().writableDatabase.delete(AppDbHelper.TABLE_HISTORY, "music_id = ?", arrayOf(musicId))
        Unit
    }
}
