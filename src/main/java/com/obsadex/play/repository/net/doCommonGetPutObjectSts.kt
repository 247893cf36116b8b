/*
 * Passes the parameter map to apiService.doCommonGetPutObjectSts and returns its OssTokenBean
 * response directly, adding no checks.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.apiService
import com.obsadex.play.repository.bean.OssTokenBean
import com.jallenia.base.net.BaseResponse

suspend fun doCommonGetPutObjectSts(
    params: HashMap<String, Any>
): BaseResponse<OssTokenBean> =
    apiService.doCommonGetPutObjectSts(params)
