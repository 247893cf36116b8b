package com.obsadex.play.repository

import unnamed.NetRepository

/**
 * The server repository under the name the song view model uses; it is NetRepository.
 */
typealias ApiRepository = NetRepository
