package com.obsadex.play.service

import snow.player.PlayerService
import unnamed.ServiceId

/**
 * The "MyPlayerService" id is how this service is named to ServiceId.
 */
@ServiceId("MyPlayerService")
class MyPlayerService : PlayerService()
