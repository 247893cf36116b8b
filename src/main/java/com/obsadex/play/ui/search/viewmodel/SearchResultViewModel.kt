/*
 * Holds the current keyword and the last page loaded, and builds every request from them through
 * params. search sets the keyword and refreshes from page 1 into results. loadMore asks for the
 * next page into moreResults. The page counter moves only when a request succeeds.
 */
package com.obsadex.play.ui.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.repository.net.searchRingRequest
import com.obsadex.play.repository.request
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * Ringtone search results for one keyword, page by page. A failed load hands on an empty list, so
 * the refresh or load-more state still ends.
 */
class SearchResultViewModel : BaseViewModel<NetRepository>() {

    private val pageSize = 20
    private var keyword = ""
    /**
     * The last page loaded; refresh sets it back to 1 only on success.
     */
    private var page = 1

    private val results = MutableLiveData<List<RingtoneBean>>()
    private val moreResults = MutableLiveData<List<RingtoneBean>>()

    fun results(): LiveData<List<RingtoneBean>> = results

    fun moreResults(): LiveData<List<RingtoneBean>> = moreResults

    private fun params(page: Int) =
        hashMapOf<String, Any>("keyword" to keyword, "page" to page, "pageSize" to pageSize)

    /** Searches for a new keyword, from its first page. */
    fun search(keyword: String) {
        // The keyword has to be stored before refresh, because params reads it.
        this.keyword = keyword
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // A refresh always asks for page 1.
            request { searchRingRequest(params(1)) }
                .onSuccess {
                    page = 1
                    results.value = it.list
                }
                .onFailure { results.value = emptyList() }
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // Example: after page 1, this asks for page 2; twenty items move page to 2, while an
            // empty answer leaves it at 1, so the next call asks for page 2 again.
            request { searchRingRequest(params(page + 1)) }
                .onSuccess {
                    if (it.list.isNotEmpty()) page++
                    moreResults.value = it.list
                }
                .onFailure { moreResults.value = emptyList() }
        }
    }
}
