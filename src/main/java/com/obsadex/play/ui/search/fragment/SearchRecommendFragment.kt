/*
 * Shows the user's search history as tags in a flow layout and lets the user run a search from a
 * tag or delete history. loadHistory reads entries from SearchHistoryRepository on an IO
 * coroutine, then adds each tag on the main thread. The delete button behaves differently by
 * access level. VIP or logged-in users go through a two-tap edit mode tracked by isEditing. Other
 * users who have agreed to privacy go straight to a confirm dialog that clears everything.
 */
package com.obsadex.play.ui.search.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obsadex.play.databinding.FragmentSearchRecommendBinding
import com.obsadex.play.ui.search.SearchActivity
import com.obsadex.play.util.PrivacyHelper
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import com.hncj.hplay.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccessChecker
import unnamed.SearchHistoryRepository
import unnamed.gone as hide
import unnamed.visible as show

class SearchRecommendFragment  :
    AdBaseLazyFragment<BaseViewModel<*>, FragmentSearchRecommendBinding>() {

    // 标记是否处于编辑模式
    private var isEditing = false

    companion object {
        fun newInstance() = SearchRecommendFragment()
    }

    // 删除按钮点击事件
    private fun onDeleteAllClick() {
        // The first tap only enters edit mode. It redraws the tags with per-item delete icons and
        // relabels the button without its icon. The next tap takes the else branch.
        if (!isEditing) {
            loadHistory(true)
            mDataBinding.tvDelete.text = "全部删除"
            mDataBinding.tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            isEditing = true
        } else {
            // After confirmation, the repository is cleared first. Only then are the tags removed
            // and the history section hidden on the main thread.
            PrivacyHelper.showConfirmDialog(requireActivity()) {
                launch {
                    SearchHistoryRepository.clearAll()
                    withContext(Dispatchers.Main) {
                        mDataBinding.flHistory.removeAllViewsInLayout()
                        ToastUtil.showLong("删除成功")
                        mDataBinding.llHistory.hide()
                    }
                }
            }
        }
    }

    private fun initListener() {
        mDataBinding.tvDelete.setOnClickListener { view ->
            if (AccessChecker.isVip() || AccessChecker.isLogin()) {
                onDeleteAllClick()
            } else {
                // Without privacy consent, the tap does nothing.
                if (!AccessChecker.isPrivacyAgreed()) {
                    return@setOnClickListener
                }
                
                // 清空全部历史后重新加载
                PrivacyHelper.showConfirmDialog(requireActivity()) {
                    launch {
                        SearchHistoryRepository.clearAll()
                        withContext(Dispatchers.Main) {
                            mDataBinding.flHistory.removeAllViewsInLayout()
                            ToastUtil.showLong("删除成功")
                        }
                        // Reloading after the clear finds an empty list, and that empty list is
                        // what hides the history section in this branch.
                        loadHistory()
                    }
                }
            }
        }
    }

    /**
     * 加载历史数据
     */
    private fun loadHistory(needDeleteIcon: Boolean = false) {
        // Existing tags are removed first, so reloading to show delete icons does not duplicate
        // them.
        mDataBinding.flHistory.removeAllViewsInLayout()
        launch (Dispatchers.IO){
            val list = SearchHistoryRepository.getHistory()?.toList()
            // With consent and a non-null list, visibility is set here. The check below sets it
            // again from the list regardless of consent.
            if (AccessChecker.isPrivacyAgreed()) {
                if (list != null) {
                    withContext(Dispatchers.Main) {
                        if (list.isEmpty()) {
                            mDataBinding.root.findViewById<View>(R.id.ll_history).hide()
                        } else {
                            mDataBinding.root.findViewById<View>(R.id.ll_history).show()
                        }
                    }
                }
            }
            // A null list from the repository is treated the same as an empty one.
            if (list.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    mDataBinding.root.findViewById<View>(R.id.ll_history)?.let {
                        it.hide()
                    }
                }
            } else {
                // Each item switches to the main thread on its own, so tags are added one at a
                // time in repository order.
                list.forEach { item ->
                    withContext(Dispatchers.Main) {
                        mDataBinding.root.findViewById<View>(R.id.ll_history)?.let {
                            it.show()
                        }
                        val flTag = LayoutInflater.from(requireContext()).inflate(R.layout.item_history, null)
                        val ivDelete = flTag.findViewById<View>(R.id.iv_delete)
                        if (needDeleteIcon) {
                            ivDelete.visibility = View.VISIBLE
                            // Each tag deletes its own entry and view. When the last tag is
                            // removed, the whole section is hidden.
                            ivDelete.setOnClickListener {
                                lifecycleScope.launch {
                                    SearchHistoryRepository.delete(item.id)
                                    mDataBinding.flHistory.removeView(flTag)
                                    if (mDataBinding.flHistory.childCount == 0) mDataBinding.llHistory.hide()
                                }
                            }
                        } else {
                            ivDelete.visibility = View.GONE
                        }
                        flTag.findViewById<TextView>(R.id.tv_history).apply {
                            this.text = item.name
                            setOnClickListener {
                                // In edit mode, taps on the tag text are ignored. Otherwise the
                                // host activity is cast to SearchActivity to run the search.
                                if (!needDeleteIcon) {
                                    (requireActivity() as SearchActivity).doSearch(item.name)
                                }
                            }
                        }
                        mDataBinding.flHistory.addView(flTag)
                    }
                }
            }
        }
    }

    override fun initView() {
        // History is loaded before the delete listener is attached.
        loadHistory()
        initListener()
    }

    override fun getLayoutId() = R.layout.fragment_search_recommend

    /**
     * No observers or lazy loading are used; all data loading starts from initView.
     */
    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
    }
}
