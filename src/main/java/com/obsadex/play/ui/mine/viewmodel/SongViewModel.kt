/*
 * Exposes cold flows that read favourites, recent plays, often-played entries and sheets on the IO
 * dispatcher and emit either a count or the sheet list, plus a callback-backed flow for creating a
 * sheet. Each flow runs its query only when collected, so a caller collects again to refresh.
 */
package com.obsadex.play.ui.mine.viewmodel

import com.obsadex.play.db.table.SheetEntity
import com.obsadex.play.repository.ApiRepository
import com.obsadex.play.repository.OftenRepository
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.MusicCollectionRepository
import unnamed.RingHistoryRepository
import unnamed.SheetRepository

class SongViewModel : BaseViewModel<ApiRepository>(){

    /**
     * 加载收藏数据
     */
    fun loadLoveData(): Flow<Int> = flow {
        // Only the size leaves the flow, so an empty table emits 0.
        val result = MusicCollectionRepository.getAll()
        emit(result.size)
    }.flowOn(Dispatchers.IO)

    /**
     * 加载最近播放数据
     */
    fun loadRecentlyData(): Flow<Int> = flow {
        val result = RingHistoryRepository.getAll()
        emit(result.size)
    }.flowOn(Dispatchers.IO)

    /**
     * 加载常听数据
     */
    fun loadOftenData(): Flow<Int> = flow {
        val result = OftenRepository.getAll()
        emit(result.size)
    }.flowOn(Dispatchers.IO)

    /**
     * 加载歌单数据
     */
    fun loadSheetData(): Flow<List<SheetEntity>> = flow {
        val result = SheetRepository.getAllSheets()
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * 创建歌单
     */
    fun createSheet(name: String): Flow<Boolean> = callbackFlow {
        // The callback id picks the outcome: -1 and -2 each show a toast and send false, and any
        // other id sends true.
        SheetRepository.createSheet(name) { id ->
            when (id) {
                -1 -> {
                    ToastUtils.showShort("最多创建15个歌单")
                    trySend(false)
                }

                -2 -> {
                    ToastUtils.showShort("歌单名称已存在")
                    trySend(false)
                }

                else -> {
                    trySend(true)
                }
            }
        }
        // Keeps the flow open after the callback; it never closes itself, so the collector must
        // cancel or take the first value.
        awaitClose {}
    }.flowOn(Dispatchers.IO)
}
