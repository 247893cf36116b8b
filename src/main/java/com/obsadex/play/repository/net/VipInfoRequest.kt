/*
 * Passes the parameter map straight to apiService.vipInfo, without the request wrapper.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService

internal suspend fun vipInfoRequest(params: HashMap<String, Any>) =
    apiService.vipInfo(params)
