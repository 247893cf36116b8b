package com.obsadex.play

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obsadex.play.repository.ServerConfig
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.obsadex.play.service.MyPlayerService
import com.obsadex.play.ui.StubActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** Starts the server stand-in once and points the app's base URL setting at it. */
fun startServer(): Int {
    // Port 0 asks for any free port; the chosen one is returned.
    val port = StubServer.start(0)
    System.setProperty(ServerConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
    return port
}

/** Runs the main looper until [done] holds (work on other threads posts back to it), or fails. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs every task now due on the main looper, including ones posted back from other
        // threads.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Checked after done(), so a condition met in the last round still passes. Otherwise it
        // throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        // The short sleep lets background threads progress in real time between looper runs.
        Thread.sleep(20)
    }
}

/** The activity that the app's LAUNCHER entry names, started as Android would start it. */
fun launchApp(): ActivityController<out Activity> {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // !! fails the test when the manifest has no LAUNCHER entry.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<out Activity>
    // setup() runs create, start, postCreate, resume and visible.
    return Robolectric.buildActivity(cls, intent).setup()
}

/** The texts of the visible TextViews under [view], in layout order; with [onScreen], only those within the screen. */
fun visibleTexts(view: View, onScreen: Boolean = false): List<String> = when {
    // A view that is not shown, or off screen when onScreen, hides its whole subtree.
    !view.isShown || (onScreen && !view.getGlobalVisibleRect(Rect())) -> emptyList()
    // Blank texts are left out.
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it), onScreen) }
    else -> emptyList()
}

/**
 * Takes the next start request off the queue, so each call returns a newer one, or null.
 */
fun startedActivity(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

/** [fragment] started in the app's own fragment host (StubActivity), as the app opens a page. */
fun hostFragment(fragment: Class<out Fragment>): StubActivity {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    StubActivity.start(app, fragment.name) {}
    // The start request is only recorded; it is taken back here and built into a running activity.
    return Robolectric.buildActivity(StubActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
}

/** Releases the process-wide player (playlist, play mode, observers of never-destroyed screens) left by earlier tests. */
fun resetPlayer() {
    Robolectric.buildService(MyPlayerService::class.java).create().destroy()
    // The play mode goes back to PLAYLIST_LOOP, so a mode set by an earlier test does not carry
    // over.
    val player = snow.player.PlayerService.player.apply { setPlayMode(snow.player.PlayMode.PLAYLIST_LOOP) }
    // Reads LiveData's private observer map by reflection; every LiveData field of the player
    // loses all its observers.
    val observersField = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
    for (field in player.javaClass.declaredFields) (field.apply { isAccessible = true }.get(player) as? LiveData<Any?>)?.let { liveData ->
        (observersField.get(liveData) as Iterable<Map.Entry<androidx.lifecycle.Observer<Any?>, *>>).map { it.key }.forEach(liveData::removeObserver)
    }
}

/** Taps row [i] of a list the way a finger does: on the first view of the row that takes clicks. */
fun tapRow(list: androidx.recyclerview.widget.RecyclerView, i: Int) {
    // Depth-first, with the row before its children, so an outer clickable view wins over inner
    // ones.
    fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
    // Idling first lays out changed rows. The !! fails when row i has no view holder.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // lays out changed rows
    clickable(list.findViewHolderForAdapterPosition(i)!!.itemView)!!.performClick()
}

/** Taps the delete item of row [i]'s swipe menu (SwipeRecyclerView), as a swipe and a tap do. */
fun swipeDelete(list: androidx.recyclerview.widget.RecyclerView, i: Int) {
    // Takes the first child of the first SwipeMenuView found, which is treated as the delete item.
    fun item(v: View): View? = (v as? com.yanzhenjie.recyclerview.SwipeMenuView)?.getChildAt(0)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { item(g.getChildAt(it)) } }
    item(list.findViewHolderForAdapterPosition(i)!!.itemView)!!.performClick()
}

/** The title of the song the player has now. */
fun nowPlaying(): String? = snow.player.lifecycle.PlayerViewModel().playingMusicItem.value?.title

/** The titles of the player's playlist. */
fun playlistTitles(): List<String> {
    var titles = emptyList<String>()
    // titles holds only what the callback set before getPlaylist returned.
    snow.player.lifecycle.PlayerViewModel().getPlaylist { list -> titles = list.allMusicItem.map { it.title } }
    return titles
}

/** The last activity the app asked to start since the previous call (earlier requests are dropped). */
fun lastStarted(): Intent? =
    generateSequence { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity }.lastOrNull()

/** Idles the main looper in steps of [stepMs] of simulated time (animations run) until [done] holds. */
fun settle(stepMs: Long = 100, done: () -> Boolean) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs)); done() }

/** Lets [ms] of real time pass while the main looper runs (for work that must NOT arrive, e.g. a refused request). */
fun pause(ms: Long) {
    val end = System.currentTimeMillis() + ms
    // Idles in 100 ms steps of simulated time until ms of real time has passed.
    settle { System.currentTimeMillis() > end }
}

/** Makes the wall clock's hour of day in the default time zone [hour] (teenage forbidden hours); returns the zone to restore. */
fun pinHour(hour: Int): java.util.TimeZone {
    val old = java.util.TimeZone.getDefault()
    // The current UTC hour of day, from epoch milliseconds at 3,600,000 per hour.
    val utcHour = (System.currentTimeMillis() / 3_600_000 % 24).toInt()
    // Offset in hours within -12..11; +36 keeps the sum non-negative. Example: hour 22 at UTC hour
    // 3 gives 55 % 24 - 12 = -5, and 3 - 5 wraps to 22.
    val offset = ((hour - utcHour + 36) % 24) - 12
    // A fixed offset with no daylight saving; the hour holds only until real time crosses the next
    // hour.
    java.util.TimeZone.setDefault(java.util.SimpleTimeZone(offset * 3_600_000, "pinned"))
    // The caller restores the zone with TimeZone.setDefault(old).
    return old
}

/** A finger's pull on [view]: down in its middle, [dy] pixels in small moves (negative: up), let go; then the layout settles. */
fun pull(view: View, dy: Float) {
    val x = view.width / 2f
    val y = view.height / 2f
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // lays out a scrolled list
    // All events share this down time, and each step is 16 ms later.
    val start = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) =
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 16L, action, x, y + dy * step / 20, 0))
    touch(android.view.MotionEvent.ACTION_DOWN, 0)
    // 20 moves of dy/20 each, so the last one reaches y + dy.
    for (step in 1..20) touch(android.view.MotionEvent.ACTION_MOVE, step)
    touch(android.view.MotionEvent.ACTION_UP, 20)
    // 500 ms lets fling and settle animations finish.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
}
