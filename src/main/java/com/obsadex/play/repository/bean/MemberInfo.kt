package com.obsadex.play.repository.bean

/**
 * Membership state: isVip and, when a member, the end time in milliseconds.
 */
data class MemberInfo(
    val isVip: Boolean = false,
    val expireTime: Long = 0
)
