package com.obsadex.play.ui.local.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * One row of the local music list; type 0 is a song and carries its [ringtone].
 */
class LocalMusicItem(
    override val itemType: Int,
    val ringtone: RingtoneBean? = null
) : MultiItemEntity
