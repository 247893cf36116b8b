package com.jallenia.base.net

/**
 * The server's answer envelope: code (200 = success), msg (why not), data (the payload, absent on
 * failure). Covariant, so a BaseResponse<X> also serves where a BaseResponse<X?> is expected.
 */
class BaseResponse<out T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null
)
