/*
 * Robolectric tests for SearchActivity, with results from StubServer and history from
 * SearchHistoryRepository. A keyword search swaps the fragment in fl_container to
 * SearchResultFragment; going back shows SearchRecommendFragment with its history tags. The
 * helpers seed history before the activity is built, find the current page and its tags, and wait
 * for result rows. The tests cover a search that plays a row and saves its keyword, refusal of an
 * empty keyword, paging by pulling the list, and deleting history as a logged-in user and as a
 * guest.
 */
package com.obsadex.play.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.*
import com.obsadex.play.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.search.fragment.SearchRecommendFragment
import com.obsadex.play.ui.search.fragment.SearchResultFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.SearchHistoryRepository
import unnamed.UserInfoManager

/** Search history tags and keyword results. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before @After
    fun reset() {
        startServer()
        StubServer.reset()
        resetPlayer()
    }

    private fun open(vararg history: String): SearchActivity {
        // Seeds history in the order given before the activity exists, so the tags are read from
        // the repository; they then show newest first.
        runBlocking { history.forEach { SearchHistoryRepository.insert(it) } }
        return Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    /**
     * The fragment now in the container; throws if there is none.
     */
    private fun SearchActivity.page(): Fragment = supportFragmentManager.findFragmentById(R.id.fl_container)!!

    /**
     * Drops the "删除" text that shows among the tag texts but is not a tag.
     */
    private fun SearchActivity.tags(): List<String> = visibleTexts(findViewById(R.id.fl_history)).filter { it != "删除" }

    /**
     * Finds the tag view whose tv_history text matches; throws if no tag has that name.
     */
    private fun SearchActivity.tag(name: String): View =
        findViewById<ViewGroup>(R.id.fl_history).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.tv_history).text == name }

    /**
     * Waits for the result page's view and then for non-empty data, so a search with no results
     * never satisfies this wait.
     */
    private fun SearchActivity.results(): List<String> {
        settle { page() is SearchResultFragment && page().view != null }
        val list = page().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        settle { (list.adapter as HomeRingtoneAdapter).data.isNotEmpty() }
        return (list.adapter as HomeRingtoneAdapter).data.map { it.musicName }
    }

    /**
     * Reads stored history names straight from the repository, independent of what the screen
     * shows.
     */
    private fun history() = runBlocking { SearchHistoryRepository.getHistory() }.map { it.name }

    @Test
    fun searchShowsResultsATapPlaysAndTheKeywordBecomesATag() {
        val a = open()
        // The keyword has spaces around it; the saved tag below is "来电" without them.
        a.findViewById<EditText>(R.id.et_search).setText(" 来电 ")
        a.findViewById<View>(R.id.tv_search).performClick()
        assertEquals(listOf("等你的来电", "老板来电", "外卖到了"), a.results())
        val list = a.page().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        tapRow(list, 1)
        assertEquals("老板来电", nowPlaying())
        // A row tap queues all three results, not just the tapped one.
        assertEquals(3, playlistTitles().size)
        assertEquals(PlayMusicActivity::class.java.name, lastStarted()!!.component!!.className)

        a.onBackPressed()
        // After going back, the recommend page lists the keyword as the only tag.
        settle { a.page() is SearchRecommendFragment && a.tags() == listOf("来电") }
        a.tag("来电").findViewById<View>(R.id.tv_history).performClick()
        // Tapping the tag runs the same search again.
        assertEquals(3, a.results().size)
    }

    @Test
    fun emptyKeywordIsRefusedAndLoadMoreAddsNothingPastTheEnd() {
        val a = open()
        // Searching with an empty box shows a toast, stays on the recommend page and saves
        // nothing.
        a.findViewById<View>(R.id.tv_search).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        settle { a.page() is SearchRecommendFragment }
        assertEquals(emptyList<String>(), history())

        a.doSearch("趣味")
        assertEquals(20, a.results().size)
        val layout = a.page().requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        val list = a.page().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first pull-up loads 22 rows; the second adds none, so the size stays 22. Each round
        // waits for the layout to return to RefreshState.None before the next pull.
        for (size in listOf(22, 22)) { // the second pull-up finds nothing past the end
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            pull(layout, -300f)
            settle { a.results().size == size && layout.state == RefreshState.None }
        }
        list.scrollToPosition(0)
        // Pulling down at the top reloads and drops back to the first 20.
        pull(layout, 300f)
        settle { a.results().size == 20 }
    }

    @Test
    fun loggedInUserEditsTagsDeletesOneThenAll() {
        // A stored token makes the user count as logged in.
        MMKVUtil.save(UserInfoManager.KEY_TOKEN, "token")
        val a = open("a", "b", "c")
        settle { a.tags() == listOf("c", "b", "a") }
        val delete = a.findViewById<TextView>(R.id.tv_delete)
        // For a logged-in user the first tap enters edit mode: delete icons show and the button
        // text changes.
        delete.performClick()
        settle { a.tags().size == 3 && a.tag("b").findViewById<View>(R.id.iv_delete).isShown }
        assertEquals("全部删除", delete.text.toString())
        a.tag("a").findViewById<View>(R.id.tv_history).performClick() // no search while editing
        a.tag("b").findViewById<View>(R.id.iv_delete).performClick()
        settle { a.tags() == listOf("c", "a") }
        assertEquals(listOf("c", "a"), history())
        assertTrue(a.page() is SearchRecommendFragment)

        // A second tap on the button, now delete-all, opens a confirm dialog; confirming empties
        // history and hides the history block.
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle { history().isEmpty() && !a.findViewById<View>(R.id.ll_history).isShown }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestClearsOnlyAfterPrivacyConsentAndWithoutEditMode() {
        // A guest with no agreement flag saved.
        val a = open("a")
        settle { a.tags() == listOf("a") }
        val delete = a.findViewById<TextView>(R.id.tv_delete)
        delete.performClick()
        // Without privacy consent the delete tap opens no dialog and history is kept.
        pause(1000)
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(listOf("a"), history())

        MMKVUtil.save("has_show_agreement", true)
        delete.performClick()
        // After consent a guest skips edit mode: no delete icons, just the confirm dialog.
        assertFalse(a.tag("a").findViewById<View>(R.id.iv_delete).isShown)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle { history().isEmpty() && !a.findViewById<View>(R.id.ll_history).isShown }
    }
}
