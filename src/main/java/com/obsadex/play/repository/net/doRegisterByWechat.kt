/*
 * Forwards parameters to apiService.registerByWechat and returns its response, whose
 * LoginInfoModel body may be null and needs checking.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.LoginInfoModel
import com.jallenia.base.net.BaseResponse

suspend fun doRegisterByWechat(
    params: HashMap<String, Any>
): BaseResponse<LoginInfoModel?> =
    apiService.registerByWechat(params)
