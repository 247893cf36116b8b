package com.obsadex.play.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.repository.bean.GetSongMenusResp
import com.obsadex.play.repository.bean.SongMenusBean
import com.obsadex.play.repository.net.doColorRingGetColorRingSheetList
import com.obsadex.play.repository.net.doGetRankList
import com.obsadex.play.repository.request
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * The server's ringtone list for the home tabs, page by page, with the "selected" strip taken from
 * the top of the first page; for the new-style home also the ranking names and song menus.
 * A failed load hands on an empty list, so the refresh or load-more state still ends.
 */
class HomeFragmentViewModel : BaseViewModel<NetRepository>() {

    /**
     * With 20 per page, page 1 covers items 1–20 and page 3 covers items 41–60.
     */
    private val pageSize = 20
    private val selectedCount = 6
    private var page = 1

    private val ringtoneList = MutableLiveData<List<RingtoneBean>>()
    private val moreRingtoneList = MutableLiveData<List<RingtoneBean>>()
    private val selectedList = MutableLiveData<List<RingtoneBean>>()
    private val songMenus = MutableLiveData<GetSongMenusResp>()
    private val ringtones = MutableLiveData<List<RingtoneBean>>()

    fun getRingtoneList(): LiveData<List<RingtoneBean>> = ringtoneList

    fun getMoreRingtoneList(): LiveData<List<RingtoneBean>> = moreRingtoneList

    fun getSelectedList(): LiveData<List<RingtoneBean>> = selectedList

    fun songMenusLiveData(): LiveData<GetSongMenusResp> = songMenus

    fun ringtonesLiveData(): LiveData<List<RingtoneBean>> = ringtones

    private fun pageParams(page: Int) = hashMapOf<String, Any>("page" to page, "pageSize" to pageSize)

    /** Loads the first page again. */
    fun refresh() {
        viewModelScope.launch {
            repository.doRingGetRingList(pageParams(1))
                .onSuccess {
                    // The counter is reset only on success. After a failed refresh, loadMore
                    // carries on from the last page loaded.
                    page = 1
                    ringtoneList.value = it.list
                    // The selected strip is the first six items of page 1. A failed refresh leaves
                    // the previous strip in place.
                    selectedList.value = it.list.take(selectedCount)
                }
                .onFailure { ringtoneList.value = emptyList() }
        }
    }

    /** Loads the page after the last one loaded; the page counter moves on only when it arrives. */
    fun loadMore() {
        viewModelScope.launch {
            repository.doRingGetRingList(pageParams(page + 1))
                .onSuccess {
                    // An empty page does not advance the counter, so the next loadMore asks for
                    // the same page again.
                    if (it.list.isNotEmpty()) page++
                    moreRingtoneList.value = it.list
                }
                .onFailure { moreRingtoneList.value = emptyList() }
        }
    }

    /** Ranking names and song menus of the new-style home; a part that fails comes empty. */
    fun loadData() {
        viewModelScope.launch {
            var rankings = emptyList<String>()
            // The two requests run one after the other. A failure leaves its part empty, and the
            // combined value is posted in every case.
            request { doGetRankList(HashMap()) }.onSuccess { bean -> rankings = bean.list.map { it.name } }
            var menus = emptyList<SongMenusBean>()
            request { doColorRingGetColorRingSheetList(pageParams(1)) }.onSuccess { menus = it.list }
            songMenus.value = GetSongMenusResp(rankings, menus)
        }
    }

    /** The ringtones of the new-style home (the first page of the list). */
    fun loadRingtones() {
        viewModelScope.launch {
            repository.doRingGetRingList(pageParams(1))
                .onSuccess { ringtones.value = it.list }
                .onFailure { ringtones.value = emptyList() }
        }
    }
}
