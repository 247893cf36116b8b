/*
 * Returns the apiService.doRingCollectRing response for the given parameters; its body type is
 * unspecified.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.jallenia.base.net.BaseResponse

suspend fun doRingCollectRing(
    params: HashMap<String, Any>
): BaseResponse<*> {
    return apiService.doRingCollectRing(params)
}
