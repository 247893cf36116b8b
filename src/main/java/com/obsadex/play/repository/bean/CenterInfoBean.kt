package com.obsadex.play.repository.bean

/**
 * The user centre's view of an account.
 */
data class CenterInfoBean(
    val nickname: String = "",
    val mobile: String = ""
)
