/*
 * Robolectric tests for the rank tab (RankListFragment with its ViewPager2 pages) and for
 * FeatureRankActivity, with data served by StubServer. Before and after each test the server is
 * started and reset and the player is cleared. Each test waits with settle until lists fill, taps
 * rows through tapRow, and checks what nowPlaying reports and the last intent started. A row tap
 * starts PlayMusicActivity with that row's id in "ID"; play-all plays the whole list and leaves
 * "ID" out.
 */
package com.obsadex.play.ui.rank

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.obsadex.play.*
import com.obsadex.play.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.play.ui.StubActivity
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.rank.activity.FeatureRankActivity
import com.obsadex.play.ui.rank.fragment.RankListFragment
import com.obsadex.play.ui.rank.fragment.RankListItemFragment
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The rank tab with its ranking pages, and the ranking detail screen. */
@RunWith(RobolectricTestRunner::class)
class RankTest {
    @Before @After
    fun reset() {
        startServer()
        StubServer.reset()
        resetPlayer()
    }

    /**
     * Reads the rows the list's HomeRingtoneAdapter holds; the cast fails for any other adapter.
     */
    private fun data(list: RecyclerView) = (list.adapter as HomeRingtoneAdapter).data

    @Test
    fun rankTabPagesThroughThreeRankingsAndATapPlaysThatRanking() {
        val activity = hostFragment(RankListFragment::class.java)
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // Waits until the pager's adapter reports the three rankings.
        settle { pager.adapter?.itemCount == 3 }
        val tab2 = activity.findViewById<View>(R.id.tv_tab2)
        tab2.performClick()
        // Both the pager moving to index 1 and tab 2 being selected are required.
        settle { pager.currentItem == 1 && tab2.isSelected }
        assertFalse(activity.findViewById<View>(R.id.tv_tab1).isSelected)
        // Of the ranking pages in the child fragment manager, picks the resumed one; ViewPager2
        // resumes only the page on screen.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<RankListFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RankListItemFragment>().first { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the page has loaded its 20 rows.
        settle { data(list).size == 20 }
        assertEquals("602", data(list)[0].id) // 新歌榜: newest first
        tapRow(list, 1)
        assertEquals(data(list)[1].musicName, nowPlaying())
        // The started screen gets the tapped row's id in its "ID" extra.
        assertEquals(data(list)[1].id, lastStarted()!!.getStringExtra("ID"))
    }

    @Test
    fun rankPagesComeBackWhenTheScreenIsRecreated() {
        val app = RuntimeEnvironment.getApplication()
        // Starts the host through its own start method and builds it from the captured intent, so
        // recreate() below rebuilds the same host fragment.
        StubActivity.start(app, RankListFragment::class.java.name) {}
        val screen = Robolectric.buildActivity(StubActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        fun pages() = screen.get().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter?.itemCount
        settle { pages() == 3 }
        screen.recreate()
        // After recreation the pager must again reach three pages.
        settle { pages() == 3 }
    }

    /**
     * Opens the detail screen with the title and home flag in its extras.
     */
    private fun featureRank(title: String, isHome: Boolean): FeatureRankActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeatureRankActivity::class.java)
            .putExtra("KEY_TITLE", title).putExtra("KEY_IS_HOME", isHome)
        return Robolectric.buildActivity(FeatureRankActivity::class.java, intent).setup().get()
    }

    @Test
    fun featureRankPlaysAllOrFromTheTappedRow() {
        // Opened as a home ranking.
        val activity = featureRank("热歌榜", true)
        val list = activity.findViewById<RecyclerView>(R.id.rv_ringtones)
        settle { data(list).size == 20 }
        activity.findViewById<View>(R.id.must_play_all_any).performClick()
        assertEquals(data(list).map { it.musicName }, playlistTitles())
        assertEquals(data(list)[0].musicName, nowPlaying())
        val all = lastStarted()!!
        assertEquals(PlayMusicActivity::class.java.name, all.component!!.className)
        // Play-all starts the player screen with no "ID" extra, unlike a row tap.
        assertFalse(all.hasExtra("ID"))
        // Waits until row 1 is laid out so tapRow can click it.
        settle { list.findViewHolderForAdapterPosition(1) != null }
        tapRow(list, 1)
        assertEquals(data(list)[1].musicName, nowPlaying())
        assertEquals(data(list)[1].id, lastStarted()!!.getStringExtra("ID"))
    }

    @Test
    fun chartRankingLoadsByNameAndAnUnknownOneShowsTheEmptyView() {
        // With the home flag off, the ranking is loaded by its title.
        val chart = featureRank("情歌榜", false)
        val list = chart.findViewById<RecyclerView>(R.id.rv_ringtones)
        settle { data(list).isNotEmpty() }
        assertEquals(setOf("105", "107", "108"), data(list).map { it.id }.toSet()) // the 心动情歌 rings
        val unknown = featureRank("没有这个榜", false)
        // A title the server does not know ends in the empty view's text.
        settle(200) { "暂无数据" in visibleTexts(unknown.findViewById(R.id.rv_ringtones)) }
    }
}
