/*
 * Delegates to apiService.loginRegisterTourist with the given map, returning a response whose
 * LoginInfoModel body is nullable for callers to check.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.LoginInfoModel
import com.jallenia.base.net.BaseResponse

suspend fun doRegisterTourist(
    params: HashMap<String, Any>
): BaseResponse<LoginInfoModel?> =
    apiService.loginRegisterTourist(params)
