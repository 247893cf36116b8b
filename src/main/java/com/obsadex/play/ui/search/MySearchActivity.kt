/*
 * Searches the user's own stored songs rather than the server. Each search reads the whole chosen
 * list from its repository, maps the entries to RingtoneBean, and keeps those whose name or singer
 * holds the keyword. It then swaps a new RankListItemFragment with the matches into the container.
 * The list type is read from the intent again on every search.
 */
package com.obsadex.play.ui.search

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.hncj.hplay.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import com.obsadex.play.databinding.ActivityMySearchBinding
import com.obsadex.play.db.table.toRingtoneBean
import com.obsadex.play.ui.rank.fragment.RankListItemFragment
import kotlinx.coroutines.launch
import unnamed.MusicCollectionRepository
import unnamed.RingHistoryRepository

/**
 * Search inside my own lists: type 0 searches the favourites, type 1 the recently played. Songs
 * whose name or singer holds the keyword are listed; a tap plays them.
 */
class MySearchActivity : AdBaseActivity<BaseViewModel<*>, ActivityMySearchBinding>() {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * Any type other than 1 searches the favourites.
         */
        fun startActivity(context: Context, type: Int) {
            context.startActivity(Intent(context, MySearchActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_search

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvSearch.setOnClickListener { search(mDataBinding.etSearch.text.toString()) }
        // Only the keyboard's search action is handled and consumed; other editor actions return
        // false and keep their default behaviour.
        mDataBinding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view.text.toString())
                true
            } else {
                false
            }
        }
    }

    override fun initDataObserver() {
    }

    private fun search(keyword: String) {
        // Surrounding spaces are dropped, so a keyword of only spaces counts as empty and gives
        // the prompt.
        val word = keyword.trim()
        if (word.isEmpty()) {
            ToastUtil.showShort("请输入搜索内容")
            return
        }
        lifecycleScope.launch {
            val songs = if (intent.getIntExtra(KEY_TYPE, 0) == 1) {
                RingHistoryRepository.getAll().map { it.toRingtoneBean() }
            } else {
                MusicCollectionRepository.getAll().map { it.toRingtoneBean() }
            }
            // The match ignores case, so "abc" finds a song named "ABC".
            val found = songs.filter { it.musicName.contains(word, true) || it.singer.contains(word, true) }
            // Even with no matches the container is still replaced, so the earlier results do not
            // stay on screen.
            if (found.isEmpty()) ToastUtil.showShort("没有找到相关歌曲")
            // The coroutine can finish after the activity has saved its state, when a plain commit
            // would throw.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, RankListItemFragment.newInstance(ArrayList(found)))
                .commitAllowingStateLoss()
        }
    }
}
