/*
 * Tests the home ringtone list of the launched app and the new-style home fragment against
 * StubServer and the player. home waits for the first page of 20 rings before a test touches the
 * list, and reset clears the server and the player both before and after each test. The tests
 * cover playback and the player screen started by a row tap, paging by pull-up and pull-down, and
 * the favourite heart backed by MusicCollectionRepository. They also check the empty view when the
 * base URL points nowhere, and the sectioned new home, whose rows open rankings and sheets or play
 * rings.
 */
package com.obsadex.play.ui.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.obsadex.play.db.table.MusicCollectionEntity
import com.obsadex.play.*
import com.obsadex.play.repository.ServerConfig
import com.obsadex.play.repository.bean.SongMenusBean
import com.obsadex.play.ui.home.activity.HomeRankingActivity
import com.obsadex.play.ui.home.activity.HomeSheetActivity
import com.obsadex.play.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.MusicCollectionRepository

/** The home ringtone list and the new-style home. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before @After
    fun reset() {
        startServer()
        StubServer.reset()
        resetPlayer()
    }

    /** The Home tab of the started app, once its first page is shown. */
    private fun home(): Pair<HomeFragment, RecyclerView> {
        val main = launchApp().get() as FragmentActivity
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds 20 rings.
        settle { data(list).size == 20 }
        return home to list
    }

    private fun data(list: RecyclerView) = (list.adapter as HomeRingtoneAdapter).data

    @Test
    fun homeListTapPlaysTheListFromThatRowAndOpensThePlayer() {
        val (_, list) = home()
        val row = data(list)[2]
        // Tapping row 2 makes the whole list the playlist, starts playback at that row and opens
        // the player with the ring's id.
        tapRow(list, 2)
        assertEquals(row.musicName, nowPlaying())
        assertEquals(data(list).map { it.musicName }, playlistTitles())
        val open = lastStarted()!!
        assertEquals(PlayMusicActivity::class.java.name, open.component!!.className)
        assertEquals(row.id, open.getStringExtra("ID"))
    }

    @Test
    fun pullUpsAppendPageAfterPageAndAPullDownStartsOver() {
        val (home, list) = home()
        val layout = home.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        // Two pull-ups grow the list from 20 to 40 and then to 48, so the third page holds only 8;
        // each round waits for the refresh state to return to None before pulling again.
        for (size in listOf(40, 48)) {
            list.scrollToPosition(data(list).size - 1)
            pull(layout, -300f)
            settle { data(list).size == size && layout.state == RefreshState.None }
        }
        // 48 distinct ids show that pages were appended without repeats.
        assertEquals(48, data(list).map { it.id }.distinct().size)
        list.scrollToPosition(0)
        pull(layout, 300f)
        settle { data(list).size == 20 }
        // A pull-down reloads the first page, which starts with id 101.
        assertEquals("101", data(list)[0].id)
    }

    @Test
    fun heartShowsTheStoredFavouriteAndTogglesIt() {
        // Stores ring 102 as a favourite before the home loads, so row 1 shows a selected heart
        // and row 0 does not.
        runBlocking { MusicCollectionRepository.insert(MusicCollectionEntity("102", "夏日海风", "", "", "", "", 0, 0)) }
        val (_, list) = home()
        fun heart(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv_collect)
        settle { heart(1).isSelected }
        assertFalse(heart(0).isSelected)
        heart(0).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "添加成功" }
        // Tapping row 0's heart stores ring 101 with its title.
        assertEquals("晨光序曲", runBlocking { MusicCollectionRepository.find("101") }!!.title)
        heart(1).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // Tapping row 1's heart again removes ring 102 from the table and clears the heart.
        assertEquals(null, runBlocking { MusicCollectionRepository.find("102") })
        assertFalse(heart(1).isSelected)
    }

    @Test
    fun serverErrorShowsTheEmptyListAndEndsTheRefresh() {
        val url = System.getProperty(ServerConfig.BASE_URL_PROPERTY)
        // Port 1 on the loopback address has nothing listening, so the home request fails; finally
        // puts the old URL back for later tests.
        System.setProperty(ServerConfig.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        try {
            val main = launchApp().get() as FragmentActivity
            val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            val layout = home.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            settle { "暂无数据" in visibleTexts(home.requireView()) }
            // The refresh must also end, not just the empty view appear.
            settle { !layout.state.isOpening }
        } finally {
            System.setProperty(ServerConfig.BASE_URL_PROPERTY, url)
        }
    }

    @Test
    fun newHomeListsRankingsMenusAndRingtonesAndOpensOrPlaysThem() {
        val activity = hostFragment(NewHomeFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // 1 + 6 + 1 + 4 + 1 + 20 = 33 rows; the indices used below put rankings at 1 to 6, sheets
        // at 8 to 11 and the 20 rings from 13.
        settle { list.adapter!!.itemCount == 1 + 6 + 1 + 4 + 1 + 20 }
        // Scrolls first, because a row has no view holder until it is laid out.
        fun row(i: Int): View {
            list.scrollToPosition(i)
            settle { list.findViewHolderForAdapterPosition(i) != null }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertEquals(listOf("排行榜", "热歌榜"), visibleTexts(list).take(2))
        row(1).performClick()
        val ranking = lastStarted()!!
        assertEquals(HomeRankingActivity::class.java.name, ranking.component!!.className)
        val rankingScreen = Robolectric.buildActivity(HomeRankingActivity::class.java, ranking).setup().get()
        settle { visibleTexts(rankingScreen.window.decorView).size > 10 }
        assertEquals(listOf("返回", "热歌榜"), visibleTexts(rankingScreen.window.decorView).take(2))

        row(9).performClick()
        // Tapping sheet row 9 sends one colour, while tapping its tag sends a different one.
        assertEquals(0xFF007FB0.toInt(), lastStarted()!!.getIntExtra("KEY_COLOR", 0))
        row(9).findViewById<View>(R.id.tv_tag).performClick() // the tag takes the colour of its name
        val sheet = lastStarted()!!
        assertEquals(HomeSheetActivity::class.java.name, sheet.component!!.className)
        assertEquals("无前奏铃声", sheet.getParcelableExtra<SongMenusBean>("KEY_DATA")!!.name)
        assertEquals(0xFFFF6200.toInt(), sheet.getIntExtra("KEY_COLOR", 0))

        // 13 is the index of the first ring, so first + 3 is the fourth ring; the playlist gets
        // all 20 and playback starts at index 3.
        val first = 1 + 6 + 1 + 4 + 1
        row(first + 3).performClick()
        assertEquals(20, playlistTitles().size)
        assertEquals(playlistTitles()[3], nowPlaying())
        assertEquals(PlayMusicActivity::class.java.name, lastStarted()!!.component!!.className)
    }
}
