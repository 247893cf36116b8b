package com.obsadex.play.repository.bean

/**
 * Whether a mobile number already has an account.
 */
data class RegisterBean(
    val isRegister: Boolean = false
)
