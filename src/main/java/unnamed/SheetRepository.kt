package unnamed

import android.content.ContentValues
import com.obsadex.play.db.AppDbHelper
import com.obsadex.play.db.inTransaction
import com.obsadex.play.db.int
import com.obsadex.play.db.queryList
import com.obsadex.play.db.string
import com.obsadex.play.db.table.SheetEntity
import com.obsadex.play.db.table.SheetMusicEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's sheets (playlists) and their songs. Sheets are listed in the order they were created;
 * there are at most [MAX_SHEETS], each with its own name. The callbacks run on the IO thread.
 */
object SheetRepository {

    /**
     * Checked only when creating; renaming never hits the limit.
     */
    private const val MAX_SHEETS = 15

    /** Result code: [MAX_SHEETS] sheets exist already. */
    private const val LIMIT_REACHED = -1

    /** Result code: another sheet has this name. */
    private const val NAME_EXISTS = -2

    suspend fun getAllSheets(): List<SheetEntity> = withContext(Dispatchers.IO) {
        // The subquery counts each sheet's songs, so a sheet with no songs gets size 0.
        AppDbHelper.get().readableDatabase.queryList(
            "SELECT s.id, s.name, (SELECT COUNT(*) FROM ${AppDbHelper.TABLE_SHEET_MUSIC} m WHERE m.sheet_id = s.id) AS size " +
                "FROM ${AppDbHelper.TABLE_SHEET} s ORDER BY s.id", null
        ) { SheetEntity(it.int("id"), it.string("name"), it.int("size")) }
    }

    /** Creates a sheet; [callback] gets the new sheet's id, -1 at the limit or -2 for a taken name. */
    suspend fun createSheet(name: String, callback: (Int) -> Unit) = withContext(Dispatchers.IO) {
        // The count, the name check and the insert share one transaction.
        val result = AppDbHelper.get().writableDatabase.inTransaction {
            val count = queryList("SELECT COUNT(*) AS n FROM ${AppDbHelper.TABLE_SHEET}", null) { it.int("n") }.first()
            when {
                // The limit is checked before the name, so at 15 sheets a taken name still gets
                // -1.
                count >= MAX_SHEETS -> LIMIT_REACHED
                nameTaken(name, null) -> NAME_EXISTS
                else -> insertOrThrow(
                    AppDbHelper.TABLE_SHEET, null, ContentValues().apply { put("name", name) }
                ).toInt()
            }
        }
        // Runs on the IO thread after the transaction has ended.
        callback(result)
    }

    /** Renames the sheet to its [SheetEntity.name]; [callback] gets the sheet's id, or -2 for a taken name. */
    suspend fun updateSheet(entity: SheetEntity, callback: (Int) -> Unit) = withContext(Dispatchers.IO) {
        val result = AppDbHelper.get().writableDatabase.inTransaction {
            // The sheet's own id is left out of the check, so renaming it to its current name
            // succeeds.
            if (nameTaken(entity.name, entity.id)) {
                NAME_EXISTS
            } else {
                update(
                    AppDbHelper.TABLE_SHEET, ContentValues().apply { put("name", entity.name) },
                    "id = ?", arrayOf(entity.id.toString())
                )
                entity.id
            }
        }
        callback(result)
    }

    /** Deletes the sheet with its songs. */
    suspend fun deleteSheet(entity: SheetEntity) = withContext(Dispatchers.IO) {
        AppDbHelper.get().writableDatabase.inTransaction {
            // Songs are removed before the sheet in one transaction, so no song row is left with
            // this sheet_id.
            delete(AppDbHelper.TABLE_SHEET_MUSIC, "sheet_id = ?", arrayOf(entity.id.toString()))
            delete(AppDbHelper.TABLE_SHEET, "id = ?", arrayOf(entity.id.toString()))
        }
        Unit
    }

    /** The songs of a sheet in the order they were added. */
    suspend fun getSheetMusicList(sheetId: Int): List<SheetMusicEntity> = withContext(Dispatchers.IO) {
        // rowid follows insertion, so the songs come in the order they were added.
        AppDbHelper.get().readableDatabase.queryList(
            "SELECT * FROM ${AppDbHelper.TABLE_SHEET_MUSIC} WHERE sheet_id = ? ORDER BY rowid", arrayOf(sheetId.toString())
        ) {
            SheetMusicEntity(
                it.int("sheet_id"), it.string("music_id"), it.string("title"), it.string("artist"),
                it.string("album"), it.string("uri"), it.string("icon_uri"), it.int("duration"), it.int("play_count")
            )
        }
    }

    suspend fun deleteSheetMusic(entity: SheetMusicEntity) = withContext(Dispatchers.IO) {
        AppDbHelper.get().writableDatabase.delete(
            AppDbHelper.TABLE_SHEET_MUSIC, "sheet_id = ? AND music_id = ?",
            arrayOf(entity.sheetId.toString(), entity.musicId)
        )
        Unit
    }

    /**
     * A null exceptId becomes -1, so the name is checked against the other sheets.
     */
    private fun android.database.sqlite.SQLiteDatabase.nameTaken(name: String, exceptId: Int?): Boolean =
        queryList(
            "SELECT id FROM ${AppDbHelper.TABLE_SHEET} WHERE name = ? AND id != ?",
            arrayOf(name, (exceptId ?: -1).toString())
        ) { it.int("id") }.isNotEmpty()
}
