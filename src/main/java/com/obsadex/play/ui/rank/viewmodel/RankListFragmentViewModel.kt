package com.obsadex.play.ui.rank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * The rank tab's rankings, each as its list of ringtones in rank order. The tab always gets at
 * least [TAB_COUNT] lists (missing ones empty), one per page of its pager.
 */
class RankListFragmentViewModel : BaseViewModel<NetRepository>() {

    private companion object {
        const val TAB_COUNT = 3
    }

    private val rankList = MutableLiveData<List<ArrayList<RingtoneBean>>>()

    fun getRankList(): LiveData<List<ArrayList<RingtoneBean>>> = rankList

    fun loadRankList() {
        viewModelScope.launch {
            repository.doGetRankList(HashMap())
                .onSuccess { bean -> rankList.value = padded(bean.list.map { ArrayList(it.list) }) }
                .onFailure { rankList.value = padded(emptyList()) }
        }
    }

    private fun padded(lists: List<ArrayList<RingtoneBean>>): List<ArrayList<RingtoneBean>> =
        lists + List((TAB_COUNT - lists.size).coerceAtLeast(0)) { ArrayList() }
}
