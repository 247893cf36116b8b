package com.obsadex.play.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsadex.play.db.AppDbHelper
import com.obsadex.play.db.queryList
import com.obsadex.play.db.song
import com.obsadex.play.db.table.OftenEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The often played songs (counted when the play history records a song), most played first.
 */
object OftenRepository {

    private val oftenLiveData = MutableLiveData<List<OftenEntity>>()

    /** The list last read by [loadOftenList]. */
    fun getOftenLiveData(): LiveData<List<OftenEntity>> = oftenLiveData

    /** Reads the list again and hands it to [getOftenLiveData]'s observers. */
    suspend fun loadOftenList() {
        // postValue may be called from any thread. If it is posted several times before the main
        // thread runs, observers see only the last list.
        oftenLiveData.postValue(getAll())
    }

    suspend fun getAll(): List<OftenEntity> = withContext(Dispatchers.IO) {
        // Rows with equal play_times put the most recently inserted first, since the larger rowid
        // sorts first.
        AppDbHelper.get().readableDatabase.queryList(
            "SELECT * FROM ${AppDbHelper.TABLE_OFTEN} ORDER BY play_times DESC, rowid DESC", null
        ) { it.song(::OftenEntity) }
    }

    suspend fun delete(entity: OftenEntity) = withContext(Dispatchers.IO) {
        // This removes every row with that music_id. The trailing Unit makes the function return
        // nothing instead of the deleted row count.
        AppDbHelper.get().writableDatabase.delete(AppDbHelper.TABLE_OFTEN, "music_id = ?", arrayOf(entity.musicId))
        Unit
    }
}
