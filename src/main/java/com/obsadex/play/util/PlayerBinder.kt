package com.obsadex.play.util

import android.content.Context
import com.obsadex.play.service.MyPlayerService
import snow.player.lifecycle.PlayerViewModel

/**
 * Connects a screen's PlayerViewModel to the app's player service, MyPlayerService.
 */
object PlayerBinder {
    fun bind(context: Context, playerViewModel: PlayerViewModel) {
        // Must run before the view model's player is used, as in SetRingListener.show before
        // getPlaylist.
        playerViewModel.init(context, MyPlayerService::class.java)
    }
}
