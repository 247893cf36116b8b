/*
 * Passes the parameter map straight to apiService.searchVideo, without the request wrapper.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService

internal suspend fun searchVideoRequest(params: HashMap<String, Any>) =
    apiService.searchVideo(params)
