package com.obsadex.play.repository.bean

import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * The rankings, each with its ringtones in rank order.
 */
data class SongRankListBean(
    val list: List<RankBean> = emptyList()
)

/**
 * One ranking: its name and its ringtones, first place first.
 */
data class RankBean(
    val name: String = "",
    val list: List<RingtoneBean> = emptyList()
)
