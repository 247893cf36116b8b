package com.obsadex.play.repository.bean

/**
 * What the new-style home shows above its ringtones: the ranking names and the song menus.
 */
data class GetSongMenusResp(
    val rankings: List<String> = emptyList(),
    val menus: List<SongMenusBean> = emptyList()
)
