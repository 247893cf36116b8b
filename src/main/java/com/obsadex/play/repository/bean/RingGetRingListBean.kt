package com.obsadex.play.repository.bean

import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * One page of ringtones (ring list by category, ring search, video search). page starts at 1;
 * total is the count over all pages.
 */
data class RingGetRingListBean(
    val page: Int = 1,
    val pageSize: Int = 20,
    val total: Int = 0,
    val list: List<RingtoneBean> = emptyList()
)
