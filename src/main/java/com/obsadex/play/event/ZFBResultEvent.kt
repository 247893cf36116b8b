package com.obsadex.play.event

/** The result of an Alipay payment. */
class ZFBResultEvent
