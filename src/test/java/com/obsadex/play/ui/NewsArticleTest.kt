/*
 * Hosts the news tab and the article tab with hostFragment and checks which screens their taps
 * start. The news test waits until the server's data has filled six news rows, two music rows and
 * three banner pages. It then checks that the tapped items open WebViewActivity at article URLs
 * built from the server's port. The article test taps five entries and checks the type each one
 * passes to ArticleDetailFragment, then opens one of them to read its title.
 */
package com.obsadex.play.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.obsadex.play.*
import com.obsadex.play.ui.article.ArticleDetailFragment
import com.obsadex.play.ui.article.ArticleFragment
import com.obsadex.play.ui.web.WebViewActivity
import com.youth.banner.Banner
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news tab and the article tab. */
@RunWith(RobolectricTestRunner::class)
class NewsArticleTest {
    /**
     * Drains the started intents before the click, so the intent read afterwards is the one the
     * click started; it must target WebViewActivity, and its KEY_URL is returned.
     */
    private fun opened(click: () -> Unit): String {
        lastStarted()
        click()
        val web = lastStarted()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        return web.getStringExtra("KEY_URL")!!
    }

    @Test
    fun newsTabShowsBannerNewsAndEightMusicTitlesThatOpenTheirArticles() {
        // startServer returns the port, so the expected URLs match the server actually running.
        val base = "http://127.0.0.1:${startServer()}/article/"
        val a = hostFragment(NewsFragment::class.java)
        val news = a.findViewById<RecyclerView>(R.id.rv_news)
        val music = a.findViewById<LinearLayout>(R.id.ll_music_news)
        val banner = a.findViewById<Banner<*, *>>(R.id.banner)
        // Waits until all three views are filled, because they load independently.
        settle { news.adapter?.itemCount == 6 && music.childCount == 2 && banner.realCount == 3 }
        val titles = visibleTexts(music)
        assertEquals(listOf("乐器小课堂：古筝", "流行音乐的节拍"), titles.take(2))
        // Two music rows show eight titles, four per row, so the fifth title is the first one
        // (tv_title1) in the second row.
        assertEquals(8, titles.size)
        // The news row at index 1 opens article n2.
        assertEquals("${base}n2", opened { tapRow(news, 1) })
        val fifth = music.getChildAt(1).findViewById<TextView>(R.id.tv_title1)
        assertEquals("民谣与吉他", fifth.text)
        assertEquals("${base}m5", opened { fifth.performClick() })
    }

    @Test
    fun articleEntriesOpenTheirArticleDetails() {
        val a = hostFragment(ArticleFragment::class.java)
        val entries = listOf(R.id.iv_songs_heard, R.id.iv_traditional_music_kind, R.id.iv_some_common_music_part1,
            R.id.iv_some_common_music_part2, R.id.iv_ringtone_format)
        // Each entry gets a fresh drain before its click, so each captured intent belongs to that
        // entry.
        val pages = entries.map { id ->
            lastStarted()
            a.findViewById<View>(id).performClick()
            lastStarted()!!
        }
        // The five entries pass types 3 to 7 in order.
        assertEquals(listOf(3, 4, 5, 6, 7), pages.map { it.getBundleExtra("KEY_ARGS")!!.getInt("type") })
        assertEquals(ArticleDetailFragment::class.java.name, pages[0].getStringExtra("KEY_FRAGMENT"))
        // Starts the second entry's intent in StubActivity to check the title the detail fragment
        // shows for type 4.
        val detail = Robolectric.buildActivity(StubActivity::class.java, pages[1]).setup().get()
        assertEquals("传统音乐种类", detail.findViewById<TextView>(R.id.tv_title).text)
    }
}
