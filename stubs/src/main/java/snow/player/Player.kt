// Stand-in for the player inside snow.player.PlayerService of the snow music player library (not served).
package snow.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist

/**
 * Holds the playlist and plays it with android.media.MediaPlayer. Progress and duration are in
 * seconds, seekTo takes milliseconds. All calls and all LiveData updates happen on the main thread.
 */
class Player internal constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    /**
     * The playlist and position live only in memory and are lost when the process ends, while the
     * library stores them and restores them on restart.
     */
    private var items: List<MusicItem> = emptyList()
    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var playOnPrepared = false
    private var errorStreak = 0
    private var tracking = false
    private var sleepDeadline = 0L

    val playingMusicItem = MutableLiveData<MusicItem?>(null)
    val playPosition = MutableLiveData(0)
    val playbackState = MutableLiveData(PlaybackState.NONE)
    val playMode = MutableLiveData(PlayMode.PLAYLIST_LOOP)
    val playProgress = MutableLiveData(0)
    val duration = MutableLiveData(0)
    val title = MutableLiveData("")
    val artist = MutableLiveData("")
    val error = MutableLiveData(false)
    val sleepTimerStarted = MutableLiveData(false)
    val textSleepTimerProgress = MutableLiveData("00:00")

    private val progressTick = object : Runnable {
        override fun run() {
            val player = mediaPlayer
            if (player != null && prepared && !tracking) playProgress.value = player.currentPosition / 1000
            handler.postDelayed(this, 1000)
        }
    }

    private val sleepTick = object : Runnable {
        override fun run() {
            val left = sleepDeadline - SystemClock.elapsedRealtime()
            if (left <= 0) {
                cancelSleepTimer()
                pause()
                return
            }
            val seconds = (left + 999) / 1000
            textSleepTimerProgress.value = String.format("%02d:%02d", seconds / 60, seconds % 60)
            handler.postDelayed(this, minOf(1000L, left))
        }
    }

    internal fun attach(context: Context) {
        this.context = context.applicationContext
    }

    fun getPlaylist(callback: (Playlist) -> Unit) = callback(Playlist(items))

    fun setPlaylist(playlist: Playlist, position: Int, play: Boolean) {
        items = playlist.allMusicItem
        errorStreak = 0
        if (items.isEmpty()) {
            stop()
            return
        }
        select(position.coerceIn(0, items.size - 1))
        prepare(play)
    }

    fun play() {
        when {
            mediaPlayer != null && prepared -> start()
            mediaPlayer != null -> playOnPrepared = true
            playingMusicItem.value != null -> prepare(true)
        }
    }

    fun pause() {
        playOnPrepared = false
        val player = mediaPlayer ?: return
        if (prepared && player.isPlaying) player.pause()
        handler.removeCallbacks(progressTick)
        if (playbackState.value == PlaybackState.PLAYING) playbackState.value = PlaybackState.PAUSED
    }

    fun playPause() {
        if (playbackState.value == PlaybackState.PLAYING || playOnPrepared) pause() else play()
    }

    fun playPause(position: Int) {
        if (position == playPosition.value && playingMusicItem.value != null) playPause() else skipToPosition(position)
    }

    fun skipToNext() {
        if (items.isEmpty()) return
        val current = playPosition.value ?: 0
        skipToPosition(if (playMode.value == PlayMode.SHUFFLE) randomOtherThan(current) else (current + 1) % items.size)
    }

    fun skipToPrevious() {
        if (items.isEmpty()) return
        val current = playPosition.value ?: 0
        skipToPosition(if (playMode.value == PlayMode.SHUFFLE) randomOtherThan(current) else (current - 1 + items.size) % items.size)
    }

    fun skipToPosition(position: Int) {
        if (position !in items.indices) return
        select(position)
        prepare(true)
    }

    fun seekTo(progressMs: Int) {
        val player = mediaPlayer ?: return
        if (!prepared) return
        player.seekTo(progressMs)
        playProgress.value = progressMs / 1000
    }

    fun setPlayMode(mode: PlayMode) {
        playMode.value = mode
    }

    fun removeMusicItem(position: Int) {
        if (position !in items.indices) return
        val current = playPosition.value ?: 0
        items = items.filterIndexed { index, _ -> index != position }
        when {
            items.isEmpty() -> stop()
            position < current -> playPosition.value = current - 1
            position == current -> {
                val wasPlaying = playbackState.value == PlaybackState.PLAYING || playOnPrepared
                select(minOf(position, items.size - 1))
                prepare(wasPlaying)
            }
        }
    }

    fun setTracking(tracking: Boolean) {
        this.tracking = tracking
    }

    /**
     * The action is never read, so when the timer runs out sleepTick always pauses, whereas the
     * library's player carries out the timeout action it is given.
     */
    fun startSleepTimer(timeMs: Long, action: SleepTimer.TimeoutAction) {
        // PAUSE is the only timeout action.
        handler.removeCallbacks(sleepTick)
        sleepDeadline = SystemClock.elapsedRealtime() + timeMs
        sleepTimerStarted.value = true
        sleepTick.run()
    }

    fun cancelSleepTimer() {
        handler.removeCallbacks(sleepTick)
        sleepTimerStarted.value = false
    }

    /** Releases the media player and forgets the playlist; the service calls it when it is destroyed. */
    fun shutdown() {
        cancelSleepTimer()
        items = emptyList()
        stop()
    }

    private fun stop() {
        release()
        playingMusicItem.value = null
        playPosition.value = 0
        playProgress.value = 0
        duration.value = 0
        title.value = ""
        artist.value = ""
        playbackState.value = PlaybackState.STOPPED
    }

    private fun randomOtherThan(current: Int): Int {
        if (items.size < 2) return current
        val next = (0 until items.size - 1).random()
        return if (next >= current) next + 1 else next
    }

    private fun select(position: Int) {
        val item = items[position]
        playPosition.value = position
        title.value = item.title
        artist.value = item.artist
        playProgress.value = 0
        duration.value = item.duration / 1000
        playingMusicItem.value = item
    }

    private fun prepare(playWhenReady: Boolean) {
        release()
        val item = playingMusicItem.value ?: return
        playOnPrepared = playWhenReady
        error.value = false
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener {
            if (mediaPlayer !== it) return@setOnPreparedListener
            prepared = true
            errorStreak = 0
            if (item.isAutoDuration || item.duration <= 0) duration.value = it.duration / 1000
            if (playOnPrepared) start()
        }
        player.setOnCompletionListener { if (mediaPlayer === it) onCompletion() }
        player.setOnErrorListener { mp, _, _ ->
            if (mediaPlayer === mp) fail()
            true
        }
        try {
            val ctx = context
            if (ctx != null && item.uri.startsWith("content:")) player.setDataSource(ctx, Uri.parse(item.uri))
            else player.setDataSource(item.uri)
            player.prepareAsync()
        } catch (e: Exception) {
            fail()
        }
    }

    /**
     * Playback starts without asking for audio focus and does not pause when headphones are
     * unplugged, unlike the library's player, which handles both.
     */
    private fun start() {
        val player = mediaPlayer ?: return
        playOnPrepared = false
        player.start()
        playbackState.value = PlaybackState.PLAYING
        handler.removeCallbacks(progressTick)
        progressTick.run()
    }

    private fun onCompletion() {
        if (playMode.value == PlayMode.LOOP) {
            mediaPlayer?.seekTo(0)
            start()
        } else {
            skipToNext()
        }
    }

    /**
     * The error is reported as a pulse (true, then false) after the call that caused it, and only
     * while not every item of the list has failed in a row, so skipping on error stops there.
     */
    private fun fail() {
        release()
        playbackState.value = PlaybackState.ERROR
        errorStreak++
        if (errorStreak < items.size) handler.post {
            error.value = true
            error.value = false
        }
    }

    private fun release() {
        handler.removeCallbacks(progressTick)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }
}
