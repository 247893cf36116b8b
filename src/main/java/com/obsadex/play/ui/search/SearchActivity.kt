/*
 * Hosts the search screen in one container that holds either the recommendation fragment or one
 * result fragment. initView puts the recommendation fragment in without a back-stack entry, so it
 * is what the back stack returns to. doSearch cleans the keyword, shows it in the field, stores it
 * in the search history and puts a new result fragment on top of the stack. Back runs through
 * onBackPressed, so it pops the results before the activity closes.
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
import com.obsadex.play.databinding.ActivitySearchBinding
import com.obsadex.play.ui.search.fragment.SearchRecommendFragment
import com.obsadex.play.ui.search.fragment.SearchResultFragment
import kotlinx.coroutines.launch
import unnamed.SearchHistoryRepository

/**
 * Ringtone search: the search history first; a search records the keyword and shows its results,
 * and back returns to the history.
 */
class SearchActivity : AdBaseActivity<BaseViewModel<*>, ActivitySearchBinding>() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    /**
     * This fragment is added without a back-stack entry, so it stays under all results.
     */
    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, SearchRecommendFragment.newInstance())
            .commit()
        // The arrow goes through onBackPressed, so it pops the results first, like the system back
        // key.
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvSearch.setOnClickListener { doSearch(mDataBinding.etSearch.text.toString()) }
        mDataBinding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(view.text.toString())
                true
            } else {
                false
            }
        }
    }

    override fun initDataObserver() {
    }

    /**
     * The trimmed word is written back into the field with the cursor at its end, so a keyword
     * that did not come from typing still shows in the box.
     */
    fun doSearch(keyword: String) {
        val word = keyword.trim()
        if (word.isEmpty()) {
            ToastUtil.showShort("请输入搜索内容")
            return
        }
        mDataBinding.etSearch.setText(word)
        mDataBinding.etSearch.setSelection(word.length)
        // The history write runs in its own coroutine and does not hold up the swap below.
        lifecycleScope.launch { SearchHistoryRepository.insert(word) }
        // Each search replaces the shown results; the history stays once at the bottom of the back
        // stack.
        supportFragmentManager.popBackStack()
        // Example: after searching "a" and then "b", the stack holds only the "b" results, and one
        // back returns to the recommendations.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, SearchResultFragment.newInstance(word))
            .addToBackStack(null)
            .commit()
    }
}
