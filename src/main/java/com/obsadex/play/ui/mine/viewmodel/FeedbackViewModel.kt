package com.obsadex.play.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.net.Result
import com.jallenia.base.util.ToastUtil
import com.obsadex.play.repository.ApiRepository
import kotlinx.coroutines.launch

/**
 * Sends the feedback form to the server; the result LiveData is true once the server stored it,
 * false (with the server's message shown) otherwise.
 */
class FeedbackViewModel : BaseViewModel<ApiRepository>() {

    private val feedbackResult = MutableLiveData<Boolean>()

    fun getFeedbackResult(): LiveData<Boolean> = feedbackResult

    fun submitFeedback(feedback: String, contact: String) {
        val map = HashMap<String, Any>()
        map["content"] = feedback
        map["contact"] = contact
        viewModelScope.launch {
            // Success posts true. On an error the server's message is toasted and false is posted,
            // so observers hear back in either case.
            when (val result = repository.doFeedBack(map)) {
                is Result.Success -> feedbackResult.value = true
                is Result.Error -> {
                    ToastUtil.showShort(result.msg)
                    feedbackResult.value = false
                }
            }
        }
    }
}
