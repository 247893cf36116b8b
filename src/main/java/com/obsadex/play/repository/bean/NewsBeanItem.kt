package com.obsadex.play.repository.bean

/**
 * One news entry; link_url is the article page, img_url its picture.
 */
data class NewsBeanItem(
    val title: String = "",
    val link_url: String = "",
    val img_url: String = ""
)
