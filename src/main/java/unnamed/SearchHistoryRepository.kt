/*
 * Keeps searched keywords in one table, each call on Dispatchers.IO. Order comes from the id
 * column alone: getHistory lists the highest id first.
 */
package unnamed

import android.content.ContentValues
import com.obsadex.play.db.AppDbHelper
import com.obsadex.play.db.inTransaction
import com.obsadex.play.db.int
import com.obsadex.play.db.queryList
import com.obsadex.play.db.string
import com.obsadex.play.db.table.SearchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The searched keywords, the latest search first.
 */
object SearchHistoryRepository {

    /** Records a search; a keyword searched again moves to the top. */
    suspend fun insert(name: String) = withContext(Dispatchers.IO) {
        AppDbHelper.get().writableDatabase.inTransaction {
            // Deleting the keyword and inserting it again in one transaction gives it a fresh id.
            // For example, searching a, b, then a leaves one row for a above b.
            delete(AppDbHelper.TABLE_SEARCH_HISTORY, "name = ?", arrayOf(name))
            insert(AppDbHelper.TABLE_SEARCH_HISTORY, null, ContentValues().apply { put("name", name) })
        }
        Unit
    }

    suspend fun getHistory(): List<SearchHistoryEntity> = withContext(Dispatchers.IO) {
        AppDbHelper.get().readableDatabase.queryList(
            "SELECT id, name FROM ${AppDbHelper.TABLE_SEARCH_HISTORY} ORDER BY id DESC", null
        ) { SearchHistoryEntity(it.int("id"), it.string("name")) }
    }

    suspend fun delete(id: Int) = withContext(Dispatchers.IO) {
        // id is the value that getHistory read from the row.
        AppDbHelper.get().writableDatabase.delete(AppDbHelper.TABLE_SEARCH_HISTORY, "id = ?", arrayOf(id.toString()))
        Unit
    }

    suspend fun clearAll() = withContext(Dispatchers.IO) {
        // A null where clause makes delete remove every row.
        AppDbHelper.get().writableDatabase.delete(AppDbHelper.TABLE_SEARCH_HISTORY, null, null)
        Unit
    }
}
