package com.obsadex.play.repository.bean

import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * One ranking chart (rank V2), chosen by its name.
 */
data class ChartBean(
    val list: List<RingtoneBean> = emptyList()
)
