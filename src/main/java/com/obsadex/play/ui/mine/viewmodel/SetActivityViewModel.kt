package com.obsadex.play.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.repository.ApiRepository
import unnamed.UserInfoManager

/**
 * Settings: logging out ends the session kept on this device (the server keeps no session to
 * close) and then reports through the logout LiveData.
 */
class SetActivityViewModel : BaseViewModel<ApiRepository>() {

    private val logoutLiveData = MutableLiveData<Boolean>()

    fun getLogoutLiveData(): LiveData<Boolean> = logoutLiveData

    fun logout() {
        UserInfoManager.logout()
        // The session is cleared before the value is posted, so observers already see the
        // logged-out state.
        logoutLiveData.value = true
    }
}
