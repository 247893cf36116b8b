// Stand-in for snow.player.PlaybackState of the snow music player library (not served).
package snow.player

enum class PlaybackState { NONE, PLAYING, PAUSED, STOPPED, ERROR }
