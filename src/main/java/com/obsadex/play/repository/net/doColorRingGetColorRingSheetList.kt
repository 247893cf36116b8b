/*
 * Forwards the caller's parameter map to apiService.doColorRingGetColorRingSheetList and returns
 * its ColorRingListBean response as is.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.ColorRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun doColorRingGetColorRingSheetList(
    params : HashMap<String, Any>
): BaseResponse<ColorRingListBean> =
    apiService.doColorRingGetColorRingSheetList(params)
