package com.obsadex.play.repository.bean

import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * One page of ringtones (ring list by category, ring search, video search).
 */
data class RingGetRingListBean(
    val list: List<RingtoneBean> = emptyList()
)
