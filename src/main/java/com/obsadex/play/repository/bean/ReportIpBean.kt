package com.obsadex.play.repository.bean

/**
 * The client address as the server saw it.
 */
data class ReportIpBean(
    val ip: String = ""
)
