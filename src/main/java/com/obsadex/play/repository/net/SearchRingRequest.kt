/*
 * Passes the parameter map straight to apiService.searchRing, without the request wrapper.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService

internal suspend fun searchRingRequest(params: HashMap<String, Any>) = apiService.searchRing(params)
