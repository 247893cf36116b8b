package com.obsadex.play.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * The ringtones of one category, asked of the server by the category key; a failed load gives an
 * empty list.
 */
class HomeTypeActivityViewModel : BaseViewModel<NetRepository>() {

    private val _ringtoneList = MutableLiveData<List<RingtoneBean>>()
    val ringtoneList: LiveData<List<RingtoneBean>> = _ringtoneList

    fun loadRingtones(categoryId: String) {
        viewModelScope.launch {
            // Only page 1, up to 50 ringtones, is asked for; this model has no load-more.
            repository.doRingGetRingList(hashMapOf("categoryId" to categoryId, "page" to 1, "pageSize" to 50))
                .onSuccess { _ringtoneList.value = it.list }
                .onFailure { _ringtoneList.value = emptyList() }
        }
    }
}
