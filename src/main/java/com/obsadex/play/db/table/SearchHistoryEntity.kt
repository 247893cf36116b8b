package com.obsadex.play.db.table

/**
 * A searched keyword (table search_history).
 */
data class SearchHistoryEntity(
    val id: Int,
    val name: String,
)
