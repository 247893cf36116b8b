package com.obsadex.play.repository.bean

/**
 * The user centre's view of an account.
 */
data class CenterInfoBean(
    val userId: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val avatar: String = "",
    val sex: Int = 0,
    val hasPassword: Boolean = false
)
