/*
 * Forwards the parameter map to apiService.doGetRankV2List and returns the resulting ChartBean
 * response without further processing.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.ChartBean
import com.jallenia.base.net.BaseResponse

suspend fun doGetRankV2List(
    params: HashMap<String, Any>
): BaseResponse<ChartBean> =
    apiService.doGetRankV2List(params)
