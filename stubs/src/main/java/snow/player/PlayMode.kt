// Stand-in for snow.player.PlayMode of the snow music player library (not served).
package snow.player

/** What follows a finished item: the next one (wrapping round), the same one again, or a random one. */
enum class PlayMode { PLAYLIST_LOOP, LOOP, SHUFFLE }
