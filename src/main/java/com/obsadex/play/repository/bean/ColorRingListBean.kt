package com.obsadex.play.repository.bean

/**
 * One page of colour-ring sheets (song menus).
 */
data class ColorRingListBean(
    val list: List<SongMenusBean> = emptyList()
)
