package com.obsadex.play.repository.bean

/**
 * The account a register call (tourist, mobile, WeChat) answers with; token goes back as "token"
 * in later calls.
 */
data class LoginInfoModel(
    val userId: String = "",
    val token: String = "",
    val mobile: String = "",
    val tourist: Boolean = false
)
