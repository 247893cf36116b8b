/*
 * Forwards the parameter map to apiService.doRingGetRingDownloadUrl and returns its
 * RingGetRingDownloadUrlBean response unchanged, adding no error handling.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.RingGetRingDownloadUrlBean
import com.jallenia.base.net.BaseResponse

suspend fun doRingGetRingDownloadUrl(
    params: HashMap<String, Any>
): BaseResponse<RingGetRingDownloadUrlBean> =
    apiService.doRingGetRingDownloadUrl(params)
