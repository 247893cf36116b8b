package com.obsadex.play.repository.bean

/**
 * The ringtone categories; an id goes back as "categoryId" when asking for a ring list.
 */
data class RingGetRingCategoryBean(
    val list: List<RingCategory> = emptyList()
)

/**
 * One category; its id is what a ring-list request sends as "categoryId".
 */
data class RingCategory(
    val id: String = "",
    val name: String = ""
)
