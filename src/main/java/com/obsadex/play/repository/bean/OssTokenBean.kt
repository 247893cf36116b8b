package com.obsadex.play.repository.bean

/**
 * Short-lived upload credentials (STS) for the object store.
 */
data class OssTokenBean(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val securityToken: String = "",
    val bucket: String = "",
    val endpoint: String = "",
    val objectKey: String = "",
    val expiration: Long = 0
)
