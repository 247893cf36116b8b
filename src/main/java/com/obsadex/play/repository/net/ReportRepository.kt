/*
 * Sends a report through reportApi, wrapped by request so callers get a Result of ReportIpBean.
 */
package com.obsadex.play.repository.net

import com.obsadex.play.repository.bean.ReportIpBean
import com.obsadex.play.repository.reportApi
import com.obsadex.play.repository.request
import com.jallenia.base.net.Result

import java.util.HashMap

object ReportRepository {

    /**
     * With no argument, an empty parameter map is sent.
     */
    suspend fun doReportIpReport(map: HashMap<String, Any> = HashMap()): Result<ReportIpBean> = request {
        reportApi.doReportIpReport(map)
    }
}
