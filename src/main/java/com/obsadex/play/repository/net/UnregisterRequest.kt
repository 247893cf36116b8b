/*
 * Passes the parameter map straight to apiService.unregister, without the request wrapper.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService

internal suspend fun unregisterRequest(params: HashMap<String, Any>) =
    apiService.unregister(params)
