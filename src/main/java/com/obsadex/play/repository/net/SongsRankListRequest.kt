/*
 * Passes string-only parameters to apiService.getSongsRankList and returns its result directly.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService

internal suspend fun getSongsRankListRequest(params: HashMap<String, String>) = apiService.getSongsRankList(params)
