package com.obsadex.play.repository.bean

/**
 * Short-lived upload credentials (STS) for the object store: the key the upload is stored under.
 */
data class OssTokenBean(
    val objectKey: String = ""
)
