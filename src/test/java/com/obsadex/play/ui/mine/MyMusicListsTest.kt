/*
 * Tests the recently played, favourites and often played lists, and the my-music home that counts
 * them. Rows go straight into RingHistoryRepository and MusicCollectionRepository under
 * runBlocking, and each screen is built with Robolectric. Assertions wait with idleUntil on the
 * visible titles. titles() reads only bound view holders, so it reflects what is on screen. setUp
 * calls resetPlayer before each test, and the favourites test registers on EventBus to see
 * RefreshListEvent.
 */
package com.obsadex.play.ui.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.obsadex.play.*
import com.obsadex.play.db.table.MusicCollectionEntity
import com.obsadex.play.db.table.RingHistoryEntity
import com.obsadex.play.event.RefreshListEvent
import com.obsadex.play.repository.OftenRepository
import com.obsadex.play.ui.home.WhctMusicHomeFragment
import com.obsadex.play.ui.mine.activity.CollectionPlayListActivity
import com.obsadex.play.ui.mine.activity.RecentlyPlayListActivity
import com.obsadex.play.ui.mymusic.activity.OftenActivity
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.MusicCollectionRepository
import unnamed.RingHistoryRepository
import java.time.Duration

/** Recently played, favourites, often played and the "my music" home with their counts. */
@RunWith(RobolectricTestRunner::class)
class MyMusicListsTest {
    /**
     * Volatile because EventBus's default mode delivers on the posting thread, which may differ
     * from the thread polling it in idleUntil.
     */
    @Volatile private var refreshed = false

    @Subscribe
    fun onRefresh(event: RefreshListEvent) { refreshed = true }

    @Before
    fun setUp() = resetPlayer()

    /**
     * Each id adds one history row with music id m<id>, title T<id>, 30 s long. Repeating an id,
     * as played(1, 2, 1) does, gives the often list two plays of it.
     */
    private fun played(vararg ids: Int) = runBlocking {
        ids.forEach { RingHistoryRepository.insert(RingHistoryEntity("m$it", "T$it", "x", "", "http://127.0.0.1/$it.mp3", "", 30, 0)) }
    }

    /**
     * Positions without a laid-out view holder give null and are dropped by mapNotNull.
     */
    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull {
        list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
    }

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()

    /**
     * Pops the next started intent and returns its target class; throws if nothing was started.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity.component!!.className

    @Test
    fun recentlyPlaysTappedRowAndDeletesTheSelectedRows() {
        played(1, 2, 3)
        val activity = Robolectric.buildActivity(RecentlyPlayListActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_list)
        // Newest first: rows inserted 1, 2, 3 list as T3, T2, T1.
        idleUntil { titles(list) == listOf("T3", "T2", "T1") }
        tapRow(list, 1)
        assertEquals("T2", nowPlaying())
        assertEquals(PlayMusicActivity::class.java.name, activity.started())

        // iv_right enters edit mode and tv_right selects all; its label switches to the deselect
        // text, and unticking one row switches it back.
        activity.click(R.id.iv_right)
        activity.click(R.id.tv_right)
        val selectAll = activity.requireViewById<TextView>(R.id.tv_right)
        assertEquals("取消全选", selectAll.text)
        tapRow(list, 0)
        assertEquals("全选", selectAll.text)
        // Deletes the two still-selected rows, T2 and T1. That leaves T3 on screen and one row
        // stored, with the delete button disabled since nothing is selected.
        activity.click(R.id.tv_delete)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        idleUntil { titles(list) == listOf("T3") && runBlocking { RingHistoryRepository.getAll() }.size == 1 }
        assertFalse(activity.requireViewById<View>(R.id.tv_delete).isEnabled)
    }

    @Test
    fun favouritesPlayAndDeleteRefreshesOtherLists() {
        runBlocking {
            (1..2).forEach { MusicCollectionRepository.insert(MusicCollectionEntity("f$it", "F$it", "x", "", "", "", 30, 0)) }
        }
        EventBus.getDefault().register(this)
        try {
            val activity = Robolectric.buildActivity(CollectionPlayListActivity::class.java).setup().get()
            val list = activity.requireViewById<RecyclerView>(R.id.rv_list)
            idleUntil { titles(list) == listOf("F2", "F1") }
            // Play all starts from the top row, F2, the newest.
            activity.click(R.id.ll_play_all)
            assertEquals("F2", nowPlaying())
            activity.click(R.id.iv_right)
            tapRow(list, 1)
            activity.click(R.id.tv_delete)
            // Deleting a favourite posts RefreshListEvent, which the test waits for before reading
            // the repository and the list.
            idleUntil { refreshed }
            assertEquals(listOf("f2"), runBlocking { MusicCollectionRepository.getAll() }.map { it.musicId })
            assertEquals(listOf("F2"), titles(list))
        } finally {
            // Unregistered in finally so a failed assertion does not leave this instance
            // subscribed.
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun favouritesAddedWhileAwayBringBackPlayAllAndEdit() {
        // With no favourites, play-all is hidden. A favourite is inserted while paused, and pause
        // then resume reloads the list and shows play-all and the edit button again.
        val screen = Robolectric.buildActivity(CollectionPlayListActivity::class.java).setup()
        val playAll = screen.get().requireViewById<View>(R.id.ll_play_all)
        idleUntil { !playAll.isShown }
        runBlocking { MusicCollectionRepository.insert(MusicCollectionEntity("f1", "F1", "x", "", "", "", 30, 0)) }
        screen.pause().resume()
        idleUntil { titles(screen.get().requireViewById(R.id.rv_list)) == listOf("F1") }
        assertTrue(playAll.isShown && screen.get().requireViewById<View>(R.id.iv_right).isShown)
    }

    @Test
    fun oftenListsMostPlayedFirstAndSwipeDeletesToTheEmptyPage() {
        // Song 1 is played twice and song 2 once, so T1 ranks first.
        played(1, 2, 1)
        val activity = Robolectric.buildActivity(OftenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = activity.requireViewById<RecyclerView>(R.id.must_recycler_view)
        idleUntil { titles(list) == listOf("T1", "T2") }
        tapRow(list, 1)
        assertEquals("T2", nowPlaying())
        // Swiping the top row removes it from OftenRepository too. The second swipe empties the
        // list, which shows the empty view and hides play-all.
        swipeDelete(list, 0)
        idleUntil { titles(list) == listOf("T2") }
        assertEquals(listOf("m2"), runBlocking { OftenRepository.getAll() }.map { it.musicId })
        swipeDelete(list, 0)
        idleUntil { activity.requireViewById<View>(R.id.must_empty_view).isShown }
        assertFalse(activity.requireViewById<View>(R.id.must_play_all_any).isShown)
    }

    @Test
    fun myMusicHomeCountsAndShortcuts() {
        played(1, 2, 3)
        runBlocking {
            // m3 leaves history only, so recently counts 2 while often still counts 3 plays and
            // favourites 1.
            RingHistoryRepository.delete("m3")
            MusicCollectionRepository.insert(MusicCollectionEntity("f1", "F1", "x", "", "", "", 30, 0))
        }
        val activity = hostFragment(WhctMusicHomeFragment::class.java)
        fun count(id: Int) = activity.requireViewById<TextView>(id).text.toString()
        idleUntil { listOf(R.id.recently_count, R.id.often_count, R.id.love_count).map(::count) == listOf("2", "3", "1") }
        activity.click(R.id.ll_love)
        assertEquals(CollectionPlayListActivity::class.java.name, activity.started())
        activity.click(R.id.ll_often)
        assertEquals(OftenActivity::class.java.name, activity.started())
    }
}
