/*
 * Plays MusicItem lists through PlayerService.player on Robolectric's ShadowMediaPlayer. It then
 * checks the player screen, its playlist sheet, the music and lyric pages, history recording and
 * the home mini bar. song builds items, play starts a playlist as a list screen tap would, and
 * openPlayer opens PlayMusicActivity on one entry. Time moves only through passTime, which
 * advances the main looper by whole seconds. resetPlayer runs before and after each test so
 * playback state does not carry over.
 */
package com.obsadex.play.ui.play

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.obsadex.play.*
import com.obsadex.play.ui.dialog.BottomListDialog
import com.obsadex.play.ui.lyrics.LrcView
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.play.fragment.LyricFragment
import com.obsadex.play.ui.play.fragment.MusicFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import snow.player.PlayerService
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist
import unnamed.MusicCollectionRepository
import unnamed.RingHistoryRepository
import java.time.Duration

/** Songs last 30 s; a song made with ok = false fails to play. */
fun song(id: String, ok: Boolean = true, album: String = "", uri: String = "http://127.0.0.1/$id.mp3"): MusicItem {
    // Only ok songs get media info: 30 000 ms long with no preparation delay. With ok = false the
    // URI has none, so that song fails to play.
    if (ok) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(30_000, 0))
    // Title and artist come from the id, e.g. song("a") gives Ta and Aa; the lyric test passes LRC
    // text through album.
    return MusicItem.Builder().setMusicId(id).setTitle("T$id").setArtist("A$id").setAlbum(album).setUri(uri)
        .setDuration(30_000).build()
}

/** A list screen's tap: plays [items] from [at]. */
fun play(vararg items: MusicItem, at: Int = 0) {
    // Replaces the playlist and starts at index at, with the third argument true; passTime(0) runs
    // the posted work before returning.
    PlayerService.player.setPlaylist(Playlist(items.toList()), at, true)
    passTime(0)
}

fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun openPlayer(vararg items: MusicItem, at: Int = 0): PlayMusicActivity {
    play(*items, at = at)
    // The ID extra carries the music id of the song at index at.
    val intent = Intent(RuntimeEnvironment.getApplication(), PlayMusicActivity::class.java).putExtra("ID", items[at].musicId)
    // One second of looper time lets the screen show the playing song before tests read it.
    return Robolectric.buildActivity(PlayMusicActivity::class.java, intent).setup().get().also { passTime(1) }
}

/**
 * The resource id the drawable was made from, so icons compare against R.drawable ids.
 */
fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

fun <T : Fragment> FragmentActivity.fragment(type: Class<T>): T {
    // Depth first: a match among these fragments wins, otherwise child fragments are searched in
    // order. The !! below throws when none matches.
    fun search(list: List<Fragment>): Fragment? =
        list.firstOrNull { type.isInstance(it) } ?: list.firstNotNullOfOrNull { search(it.childFragmentManager.fragments) }
    return type.cast(search(supportFragmentManager.fragments))!!
}

/**
 * Throws when no view holder is laid out at that position.
 */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Both annotations on one method reset the player before and after each test.
     */
    @Before @After
    fun reset() = resetPlayer()

    private fun PlayMusicActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Each tap is followed by one second of looper time so the player has reacted before the next
     * read.
     */
    private fun PlayMusicActivity.tap(id: Int) = findViewById<View>(id).performClick().also { passTime(1) }

    @Test
    fun playerScreen_playPauseSkipAndSeek() {
        val screen = openPlayer(song("a"), song("b"))
        assertEquals("Ta", screen.text(R.id.tv_name))
        assertEquals("Aa", screen.text(R.id.tv_singer))
        val start = screen.findViewById<ImageView>(R.id.iv_start)
        // While playing, the button shows the pause icon; one tap shows the play icon.
        assertEquals(R.drawable.icon_pause, icon(start))
        screen.tap(R.id.iv_start)
        assertEquals(R.drawable.icon_play, icon(start))
        screen.tap(R.id.iv_start)
        screen.tap(R.id.iv_next)
        assertEquals("Tb", screen.text(R.id.tv_name))
        screen.tap(R.id.iv_up)
        assertEquals("Ta", screen.text(R.id.tv_name))
        val bar = screen.findViewById<SeekBar>(R.id.seekbar)
        // Max 30 means the bar counts seconds of the 30 s song.
        assertEquals(30, bar.max)
        val listener = shadowOf(bar).onSeekBarChangeListener
        // Drives the listener directly: start tracking, set 25, stop tracking seeks to 25 s. Six
        // more seconds pass the 30 s end, so b shows.
        listener.onStartTrackingTouch(bar)
        bar.progress = 25
        listener.onStopTrackingTouch(bar)
        passTime(6)
        assertEquals("Tb", screen.text(R.id.tv_name))
    }

    @Test
    fun playModeButton_decidesWhatPlaysAfterASongEnds() {
        val screen = openPlayer(song("a"), song("b"))
        val type = screen.findViewById<ImageView>(R.id.iv_type)
        // Each tap advances the mode: single loop, then shuffle, then playlist loop. After 31 s in
        // single loop, a replays. The test expects shuffle to move to b, and playlist loop to wrap
        // b back to a.
        screen.tap(R.id.iv_type)
        assertEquals(R.drawable.ic_btm_list_loop, icon(type))
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast())
        passTime(31)
        assertEquals("Ta", screen.text(R.id.tv_name))
        screen.tap(R.id.iv_type)
        assertEquals(R.drawable.ic_btm_list_shuffle, icon(type))
        passTime(30)
        assertEquals("Tb", screen.text(R.id.tv_name))
        screen.tap(R.id.iv_type)
        assertEquals(R.drawable.ic_btm_list_playlist_loop, icon(type))
        passTime(30)
        assertEquals("Ta", screen.text(R.id.tv_name))
    }

    @Test
    fun songThatFailsToPlay_isSkipped() {
        // Skipping from a lands on c because bad fails, and playback continues, shown by the pause
        // icon.
        val screen = openPlayer(song("a"), song("bad", ok = false), song("c"))
        screen.tap(R.id.iv_next)
        assertEquals("Tc", screen.text(R.id.tv_name))
        assertEquals(R.drawable.icon_pause, icon(screen.findViewById(R.id.iv_start)))
    }

    @Test
    fun playlistSheet_playsATappedRowAndDeletesThePlayingOne() {
        val screen = openPlayer(song("a"), song("b"), song("c"))
        screen.tap(R.id.iv_list)
        var sheet = ShadowDialog.getLatestDialog() as BottomListDialog
        // Tapping row 1 plays b and closes the sheet.
        sheet.findViewById<RecyclerView>(R.id.rv_list)!!.row(1).performClick()
        passTime(1)
        assertFalse(sheet.isShowing)
        assertEquals("Tb", screen.text(R.id.tv_name))
        screen.tap(R.id.iv_list)
        sheet = ShadowDialog.getLatestDialog() as BottomListDialog
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_list)!!
        assertEquals(true, rows.row(1).findViewById<View>(R.id.tv_title).isSelected)
        // Deleting the playing row b moves playback to c. c takes row 1 and is shown selected, and
        // each row shows title - artist and a delete label.
        rows.row(1).findViewById<View>(R.id.iv_btm_list_del).performClick()
        passTime(1)
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Ta - Aa", "删除", "Tc - Ac", "删除"), visibleTexts(rows))
        assertEquals("Tc", screen.text(R.id.tv_name))
        assertEquals(true, rows.row(1).findViewById<View>(R.id.tv_title).isSelected)
        assertEquals(R.drawable.icon_pause, icon(screen.findViewById(R.id.iv_start)))
    }

    @Test
    fun musicPage_showsTheSongAndLikesAndUnlikesIt() {
        val screen = openPlayer(song("a"), song("b"))
        val page = screen.fragment(MusicFragment::class.java).requireView()
        assertEquals("Ta", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Aa", page.findViewById<TextView>(R.id.tv_artist).text.toString())
        val like = page.findViewById<View>(R.id.iv_like)
        like.performClick()
        idleUntil { runBlocking { MusicCollectionRepository.find("a") } != null }
        idleUntil { ShadowToast.getTextOfLatestToast() == "添加成功" }
        screen.tap(R.id.iv_next)
        idleUntil { !like.isSelected }
        screen.tap(R.id.iv_up)
        idleUntil { like.isSelected }
        like.performClick()
        idleUntil { runBlocking { MusicCollectionRepository.find("a") } == null }
    }

    @Test
    fun lyricPage_dragToALineSeeksThereAndPlays() {
        // Lyric lines at 1, 10 and 20 s, carried by album.
        val screen = openPlayer(song("a", album = "[00:01.00]one\n[00:10.00]two\n[00:20.00]three"))
        // Pausing first means the pause icon at the end shows the drag restarted playback.
        screen.tap(R.id.iv_start)
        screen.tap(R.id.tv_lyric)
        val lrc = screen.fragment(LyricFragment::class.java).requireView().findViewById<LrcView>(R.id.lrc_view)
        // Two lines up at 36 dp each, converted to pixels by density. Dragging from y 200 to there
        // moves two lines past the first, to the 20 s line.
        val y = 200f - 2 * 36 * lrc.resources.displayMetrics.density
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to y, MotionEvent.ACTION_UP to y)) {
            lrc.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, at, 0))
        }
        passTime(0)
        // Allows 1 s either side of 20.
        assertEquals(20.0, screen.findViewById<SeekBar>(R.id.seekbar).progress.toDouble(), 1.0)
        assertEquals(R.drawable.icon_pause, icon(screen.findViewById(R.id.iv_start)))
    }

    @Test
    fun playing_recordsHistoryNewestFirst_butNotSongsWithoutId() {
        // song("") has an empty id: playing a, the empty one, then c records only c and a, newest
        // first.
        val screen = openPlayer(song("a"), song(""), song("c"))
        screen.tap(R.id.iv_next)
        screen.tap(R.id.iv_next)
        idleUntil { runBlocking { RingHistoryRepository.getAll() }.map { it.musicId } == listOf("c", "a") }
    }

    /**
     * Launches the main screen and finds BottomBarFragment anywhere in its fragment tree.
     */
    private fun homeBar(): Pair<FragmentActivity, View> {
        startServer()
        val main = launchApp().get() as FragmentActivity
        passTime(1)
        return main to main.fragment(BottomBarFragment::class.java).requireView()
    }

    @Test
    fun miniBar_showsTheSong_playPause_opensThePlayer() {
        play(song("a"), song("b"))
        val (main, bar) = homeBar()
        // The bar joins title and artist with a hyphen and no spaces.
        assertEquals("Ta-Aa", bar.findViewById<TextView>(R.id.tv_title).text.toString())
        val button = bar.findViewById<ImageView>(R.id.iv_play)
        assertEquals(R.drawable.icon_bar_pause, icon(button))
        button.performClick()
        passTime(0)
        assertEquals(R.drawable.icon_bar_play, icon(button))
        bar.performClick()
        // Skips other started intents until one targets PlayMusicActivity; it carries the playing
        // song's id.
        val opened = generateSequence { startedActivity(main) }.first { it.component?.className == PlayMusicActivity::class.java.name }
        assertEquals("a", opened.getStringExtra("ID"))
    }

    @Test
    fun miniBar_skipsASongThatFailsAfterTheCurrentEnds() {
        play(song("a"), song("bad", ok = false), song("c"))
        val (_, bar) = homeBar()
        // a ends at 30 s and bad fails, so by 31 s the bar shows c.
        passTime(31)
        assertEquals("Tc-Ac", bar.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
