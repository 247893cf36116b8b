// Stand-in for snow.player.playlist.Playlist of the snow music player library (not served).
package snow.player.playlist

import snow.player.audio.MusicItem

/** An ordered, read-only list of music items. */
class Playlist(val allMusicItem: List<MusicItem>) {
    class Builder {
        private val items = mutableListOf<MusicItem>()

        fun append(item: MusicItem) = apply { items.add(item) }

        fun build() = Playlist(items.toList())
    }
}
