/*
 * Passes the parameter map straight to apiService.sendMobileCode, without the request wrapper.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService

internal suspend fun sendMobileCodeRequest(params: HashMap<String, Any>) =
    apiService.sendMobileCode(params)
