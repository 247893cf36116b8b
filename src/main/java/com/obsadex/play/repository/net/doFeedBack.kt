/*
 * Forwards parameters to apiService.feedBack, returning a response whose body type is unspecified.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.jallenia.base.net.BaseResponse

suspend fun doFeedBack(
    params: HashMap<String, Any>
): BaseResponse<*> =
    apiService.feedBack(params)
