package com.obsadex.play.event

/** The result of a WeChat action; type 3 is a payment result. */
class WeChatAuthEvent(val type: Int)
