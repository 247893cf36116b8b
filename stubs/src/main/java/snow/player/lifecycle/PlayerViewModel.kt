// Stand-in for snow.player.lifecycle.PlayerViewModel of the snow music player library (not served).
package snow.player.lifecycle

import android.content.Context
import android.content.Intent
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.PlayerService
import snow.player.SleepTimer
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist

/**
 * The player as a screen sees it: LiveData of the player state and the player commands.
 * playProgress and duration are in seconds; seekTo takes milliseconds.
 */
open class PlayerViewModel : ViewModel() {
    private val player = PlayerService.player

    val playingMusicItem: LiveData<MusicItem?> get() = player.playingMusicItem
    val playPosition: LiveData<Int> get() = player.playPosition
    val playbackState: LiveData<PlaybackState> get() = player.playbackState
    val playMode: LiveData<PlayMode> get() = player.playMode
    val playProgress: LiveData<Int> get() = player.playProgress
    val duration: LiveData<Int> get() = player.duration
    val title: LiveData<String> get() = player.title
    val artist: LiveData<String> get() = player.artist
    val isError: LiveData<Boolean> get() = player.error
    val sleepTimerStarted: LiveData<Boolean> get() = player.sleepTimerStarted
    val textSleepTimerProgress: LiveData<String> get() = player.textSleepTimerProgress

    /** Ties this view model to the player of [serviceClass] and starts that service. */
    fun init(context: Context, serviceClass: Class<out PlayerService>) {
        player.attach(context)
        context.startService(Intent(context, serviceClass))
    }

    fun getPlaylist(callback: (Playlist) -> Unit) = player.getPlaylist(callback)
    fun setPlaylist(playlist: Playlist, position: Int, play: Boolean) = player.setPlaylist(playlist, position, play)
    fun setPlaylist(playlist: Playlist, play: Boolean) = player.setPlaylist(playlist, 0, play)
    fun removeMusicItem(position: Int) = player.removeMusicItem(position)
    fun play() = player.play()
    fun pause() = player.pause()
    fun playPause() = player.playPause()
    fun playPause(position: Int) = player.playPause(position)
    fun skipToNext() = player.skipToNext()
    fun skipToPrevious() = player.skipToPrevious()
    fun skipToPosition(position: Int) = player.skipToPosition(position)
    fun seekTo(progressMs: Int) = player.seekTo(progressMs)
    fun setPlayMode(playMode: PlayMode) = player.setPlayMode(playMode)
    fun startSleepTimer(timeMs: Long, action: SleepTimer.TimeoutAction) = player.startSleepTimer(timeMs, action)
    fun cancelSleepTimer() = player.cancelSleepTimer()

    /** While the seek bar is dragged, progress updates stop. */
    fun onStartTrackingTouch(seekBar: SeekBar) = player.setTracking(true)

    /** The seek bar is in seconds, so the dragged position is sought in milliseconds. */
    fun onStopTrackingTouch(seekBar: SeekBar) {
        player.setTracking(false)
        seekTo(seekBar.progress * 1000)
    }
}
