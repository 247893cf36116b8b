package com.obsadex.play.repository.bean

/**
 * One page of colour-ring sheets (song menus).
 */
data class ColorRingListBean(
    val page: Int = 1,
    val pageSize: Int = 20,
    val total: Int = 0,
    val list: List<SongMenusBean> = emptyList()
)
