package com.obsadex.play.event

/** Posted when playback of the local music list starts (isLocal = true). */
class LocalMusicEvent(val isLocal: Boolean)
