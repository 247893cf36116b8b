package com.obsadex.play.service

import snow.player.PlayerService
import snow.player.annotation.PersistenceId

/**
 * The "MyPlayerService" id is how this service is named to PersistenceId.
 */
@PersistenceId("MyPlayerService")
class MyPlayerService : PlayerService()
