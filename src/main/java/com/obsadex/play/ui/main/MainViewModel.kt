/*
 * Fetches VIP info in viewModelScope with an empty parameter map. On success the result is stored
 * through UserInfoManager.updateMember, and onFailure is called with no arguments.
 */
package com.obsadex.play.ui.main

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.PlayRepository
import unnamed.UserInfoManager
import unnamed.onFailure
import unnamed.onSuccess

class MainViewModel : BaseViewModel<PlayRepository>() {
    fun getVipInfo() {
        viewModelScope.launch {
            val result = repository.vipInfo(HashMap())
            result.onSuccess {
                UserInfoManager.updateMember(it)
            }.onFailure()
        }
    }
}
