package com.obsadex.play.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.net.Result
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.obsadex.play.repository.ApiRepository
import kotlinx.coroutines.launch
import unnamed.UserInfoManager

/**
 * Sends a new password to the server; the result LiveData is true once the server took it, false
 * (with the server's message shown) otherwise.
 */
class SetPasswordViewModel : BaseViewModel<ApiRepository>() {

    private val setPasswordResult = MutableLiveData<Boolean>()

    fun getSetPasswordResult(): LiveData<Boolean> = setPasswordResult

    fun setPassword(password: String, confirmPassword: String) {
        val map = HashMap<String, Any>()
        map["password"] = password
        map["confirmPassword"] = confirmPassword
        // A logged-in user's password is set on their account, which the server finds by token.
        if (UserInfoManager.isLogin()) {
            // Without a stored token the value sent is an empty string. A request from a user who
            // is not logged in carries no token.
            map["token"] = MMKVUtil.get(UserInfoManager.KEY_TOKEN, "")
        }
        viewModelScope.launch {
            // On an error the server's message is toasted and false is posted.
            when (val result = repository.doCenterUpdatePassword(map)) {
                is Result.Success -> setPasswordResult.value = true
                is Result.Error -> {
                    ToastUtil.showShort(result.msg)
                    setPasswordResult.value = false
                }
            }
        }
    }
}
