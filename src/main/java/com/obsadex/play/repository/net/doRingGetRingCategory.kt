/*
 * Fetches a RingGetRingCategoryBean response from apiService.doRingGetRingCategory without taking
 * arguments from the caller.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.RingGetRingCategoryBean
import com.jallenia.base.net.BaseResponse

suspend fun doRingGetRingCategory(
): BaseResponse<RingGetRingCategoryBean> {
    // A fresh empty map is sent on every call.
    val params = hashMapOf<String, Any>()
    return apiService.doRingGetRingCategory(params)
}
