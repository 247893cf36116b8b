/*
 * Suspends while apiService.getRankList handles the parameter map, then returns its
 * SongRankListBean response unchanged.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.SongRankListBean
import com.jallenia.base.net.BaseResponse

suspend fun doGetRankList(
    params: HashMap<String, Any>
): BaseResponse<SongRankListBean> =
    apiService.getRankList(params)
