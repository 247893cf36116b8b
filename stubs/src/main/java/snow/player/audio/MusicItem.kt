// Stand-in for snow.player.audio.MusicItem of the snow music player library (not served).
package snow.player.audio

import android.os.Bundle

/** One song of a playlist. duration is in milliseconds; autoDuration takes it from the media once prepared. */
class MusicItem private constructor(
    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val playCount: Int,
    val isAutoDuration: Boolean,
    @Transient val extra: Bundle?
) {
    class Builder {
        private var musicId = ""
        private var title = ""
        private var artist = ""
        private var album = ""
        private var uri = ""
        private var iconUri = ""
        private var duration = 0
        private var playCount = 0
        private var autoDuration = false
        private var extra: Bundle? = null

        /**
         * Null turns into an empty string here, while the library's setters take only non-null
         * values.
         */
        fun setMusicId(musicId: String?) = apply { this.musicId = musicId ?: "" }
        fun setTitle(title: String?) = apply { this.title = title ?: "" }
        fun setArtist(artist: String?) = apply { this.artist = artist ?: "" }
        fun setAlbum(album: String?) = apply { this.album = album ?: "" }
        fun setUri(uri: String?) = apply { this.uri = uri ?: "" }
        fun setIconUri(iconUri: String?) = apply { this.iconUri = iconUri ?: "" }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun autoDuration() = apply { this.autoDuration = true }
        fun setPlayCount(playCount: Int) = apply { this.playCount = playCount }
        fun setExtra(extra: Bundle?) = apply { this.extra = extra }

        fun build() = MusicItem(musicId, title, artist, album, uri, iconUri, duration, playCount, autoDuration, extra)
    }
}
