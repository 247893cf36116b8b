package com.obsadex.play.ui.rank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.repository.net.doGetRankV2List
import com.obsadex.play.repository.request
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * The ringtones of one ranking, by its title: from the home rankings (the rank list) or from the
 * ranking charts. An unknown title or a failed load gives an empty list.
 */
class FeaturedRankActivityViewModel : BaseViewModel<NetRepository>() {

    private val _ringtoneList = MutableLiveData<List<RingtoneBean>>()
    val ringtoneList: LiveData<List<RingtoneBean>> = _ringtoneList

    fun getRingtoneList(isHome: Boolean, title: String) {
        viewModelScope.launch {
            if (isHome) {
                // Loads every home ranking and keeps the first whose name equals title exactly.
                // With no match the list is empty.
                repository.doGetRankList(HashMap())
                    .onSuccess { bean -> _ringtoneList.value = bean.list.firstOrNull { it.name == title }?.list.orEmpty() }
                    .onFailure { _ringtoneList.value = emptyList() }
            } else {
                // Here the server picks the ranking itself from the "name" parameter.
                request { doGetRankV2List(hashMapOf("name" to title)) }
                    .onSuccess { _ringtoneList.value = it.list }
                    .onFailure { _ringtoneList.value = emptyList() }
            }
        }
    }
}
