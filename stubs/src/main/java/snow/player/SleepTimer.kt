// Stand-in for snow.player.SleepTimer of the snow music player library (not served).
package snow.player

interface SleepTimer {
    /** What the player does when the sleep timer runs out. */
    enum class TimeoutAction { PAUSE }
}
