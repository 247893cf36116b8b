/*
 * Queries MediaStore for audio rows not flagged IS_MUSIC = 0 and turns each cursor row into a type
 * 0 LocalMusicItem wrapping a RingtoneBean. The query and conversion run on Dispatchers.IO. The
 * finished list is assigned to musicList once, after withContext returns, in the coroutine's own
 * context. Nothing is posted incrementally; each call replaces the previous list.
 */
package com.obsadex.play.ui.local.viewmodel

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.repository.ApiRepository
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.local.adapter.LocalMusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scans the device's audio through MediaStore; [localMusicList] gets one song row per music file,
 * sorted by title.
 */
class LocalMusicViewModel : BaseViewModel<ApiRepository>() {

    private val musicList = MutableLiveData<List<LocalMusicItem>>()

    val localMusicList: LiveData<List<LocalMusicItem>> get() = musicList

    /**
     * The coroutine captures only the resolver taken from the application context.
     */
    fun loadLocalMusic(context: Context) {
        val resolver = context.applicationContext.contentResolver
        viewModelScope.launch {
            musicList.value = withContext(Dispatchers.IO) {
                val songs = ArrayList<LocalMusicItem>()
                val projection = arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.DURATION
                )
                // The selection keeps rows whose IS_MUSIC is not 0, and the provider sorts by
                // title. A null cursor skips the loop and gives an empty list.
                resolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    MediaStore.Audio.Media.IS_MUSIC + " != ?",
                    arrayOf("0"),
                    MediaStore.Audio.Media.TITLE + " ASC"
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    // getColumnIndexOrThrow throws if any projected column is missing from the
                    // cursor.
                    val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                    val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
                    val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                    val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        // url holds a content URI for the row, e.g. the external audio URI with
                        // /42 appended for _ID 42.
                        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                        // MediaStore gives milliseconds; song records keep whole seconds.
                        val seconds = cursor.getLong(durationColumn) / 1000
                        // For a 215900 ms track, integer division gives duration "215"; the id
                        // gets the local_ prefix, as in local_42. Null title, artist or album
                        // become empty strings.
                        songs.add(
                            LocalMusicItem(
                                0,
                                RingtoneBean(
                                    id = "local_$id",
                                    musicName = cursor.getString(titleColumn) ?: "",
                                    singer = cursor.getString(artistColumn) ?: "",
                                    desc = cursor.getString(albumColumn) ?: "",
                                    duration = seconds.toString(),
                                    playCount = "0",
                                    url = uri.toString(),
                                    iconUrl = ""
                                )
                            )
                        )
                    }
                }
                // The list is empty when nothing matches or the query returns no cursor.
                songs
            }
        }
    }
}
