/*
 * Passes the parameter map straight to apiService.sendVerifyCode, without the request wrapper.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService

internal suspend fun sendVerifyCodeRequest(params: HashMap<String, Any>) =
    apiService.sendVerifyCode(params)
