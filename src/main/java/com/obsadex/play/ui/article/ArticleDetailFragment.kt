/*
 * Shows one built-in article: the "type" argument picks a title and body from a fixed map, and the
 * view binding is held only between onCreateView and onDestroyView.
 */
package com.obsadex.play.ui.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obsadex.play.databinding.FragmentArticleDetailBinding

/**
 * One article of the article tab, chosen by the "type" argument (3 to 7, as ArticleFragment passes
 * them).
 */
class ArticleDetailFragment : Fragment() {

    /**
     * Keys 3 to 7 each map to a pair of title and body text; no other key has an entry.
     */
    private val articles = mapOf(
        3 to ("好听的歌" to "好听的歌往往旋律简单、容易记住，副歌部分会反复出现，让人听过一遍就能跟着哼唱。" +
                "挑选铃声时，可以选择歌曲中最有记忆点的一段，来电时一听就能认出来。"),
        4 to ("传统音乐种类" to "中国传统音乐大致可以分为民间歌曲、说唱音乐、戏曲音乐、民族器乐和宫廷音乐等。" +
                "古筝、二胡、琵琶、笛子等民族乐器的独奏曲，也很适合作为安静的铃声。"),
        5 to ("常见音乐知识（一）" to "节拍是音乐中强弱规律的组合，常见的有二拍子、三拍子和四拍子。" +
                "速度决定了音乐的快慢，欢快的歌曲速度较快，抒情的歌曲速度较慢。"),
        6 to ("常见音乐知识（二）" to "调式是由若干个音按一定关系组成的体系，大调听起来明亮，小调听起来柔和。" +
                "和弦是三个或以上的音同时发声，它为旋律提供了和声的支撑。"),
        7 to ("铃声格式" to "手机铃声常见的格式有 MP3、AAC、OGG 和 M4R 等。" +
                "MP3 兼容性最好，几乎所有手机都能直接设置；一段铃声通常在 30 秒左右，文件也不会太大。")
    )

    /**
     * Set to null in onDestroyView, so the fragment keeps no views once its view is gone; every
     * access uses ?.
     */
    private var binding: FragmentArticleDetailBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentArticleDetailBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments read as 0, and any type outside 3 to 7, such as 0 or 8, finds no
        // entry, so the title and body become empty strings.
        val article = articles[arguments?.getInt("type") ?: 0] ?: ("" to "")
        binding?.tvTitle?.text = article.first
        binding?.tvContent?.text = article.second
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
