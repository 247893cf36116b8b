/*
 * Forwards parameters to apiService.registerByMobile; the response body is nullable, so callers
 * must handle a missing LoginInfoModel.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.LoginInfoModel
import com.jallenia.base.net.BaseResponse

suspend fun doRegisterByMobile(
    params: HashMap<String, Any>
): BaseResponse<LoginInfoModel?> =
    apiService.registerByMobile(params)
