/*
 * Home screen fragment that shows how many tracks are in the recently played, often played and
 * collected lists, and opens the matching list, search or category screens on tap. Each resume
 * starts three coroutines that read a repository on the IO dispatcher and write the count to the
 * view on Main. A player view model scoped to this fragment is bound through PlayerBinder in
 * initVar and observed in initDataObserver, and the bottom player bar is shown only while it
 * reports a playing item. The ad feed is started from lazyLoadData through the host activity.
 */
package com.obsadex.play.ui.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obsadex.play.databinding.FragmentWhctMusicHomeBinding
import unnamed.MusicCollectionRepository
import com.obsadex.play.repository.OftenRepository
import unnamed.RingHistoryRepository
import com.obsadex.play.ui.home.activity.HomeTypeActivity
import com.obsadex.play.ui.home.viewmodel.HomeFragmentViewModel
import com.obsadex.play.ui.mine.activity.CollectionPlayListActivity as LoveActivity
import com.obsadex.play.ui.mymusic.activity.OftenActivity
import com.obsadex.play.ui.mine.activity.RecentlyPlayListActivity as RecentlyActivity
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.search.SearchActivity
import com.obsadex.play.util.PlayerBinder
import com.jallenia.tools.util.throttleClick as clickWithTrigger
import unnamed.gone
import unnamed.visible
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snow.player.lifecycle.PlayerViewModel

class WhctMusicHomeFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentWhctMusicHomeBinding>() {

    /**
     * Created on first access, so initVar binds and initDataObserver observes the same instance.
     */
    private val mPlayerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    companion object {
        fun newInstance() = WhctMusicHomeFragment()
    }

    override fun initDataObserver() {
        // 有正在播放的歌曲时显示底部播放栏
        mPlayerViewModel.playingMusicItem.observe(this) {
            // A null playing item hides the bar container and a non-null one shows it, so the bar
            // disappears when nothing is loaded in the player.
            it?.let {
                mDataBinding.fragmentContainer.visible()
            } ?: let {
                mDataBinding.fragmentContainer.gone()
            }
        }

    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), mPlayerViewModel)
    }
    override fun initView() {
        ImmersionBar
            .with(this)
            .statusBarView(mDataBinding.statusBar)
            .init()
        // The bottom bar lives inside the container that the observer shows or hides; replace
        // means a second run puts in a new bar instead of adding another one.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()

        // 绑定点击事件
        bindClickListeners()
    }

    override fun getLayoutId() = R.layout.fragment_whct_music_home

    /**
     * The cast throws ClassCastException unless the host activity is an AdBaseActivity; the feed
     * ad is placed into flAd.
     */
    override fun lazyLoadData() {
        (context as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
    }

    /**
     * Counts reload on every resume, so returning from a list screen shows current numbers; the
     * three loads run independently and may finish in any order.
     */
    override fun onResume() {
        super.onResume()

        // 加载数据
        loadRecentlyData()
        loadOftenData()
        loadLoveData()
    }

    /**
     * 加载我喜爱的音乐数据
     */
    private fun loadLoveData() {
        lifecycleScope.launch {
            // The repository is read off the main thread, and the view is set only after switching
            // back to Main; lifecycleScope cancels the work if the fragment's lifecycle is
            // destroyed.
            withContext(Dispatchers.IO) {
                val allCollected = MusicCollectionRepository.getAll()
                withContext(Dispatchers.Main) {
                    // A null or empty result shows "0"; for example, 3 collected items show "3".
                    if (allCollected.isNullOrEmpty()) {
                        mDataBinding.loveCount.text = "0"
                    } else {
                        mDataBinding.loveCount.text = "${allCollected.size}"
                    }
                }
            }
        }
    }

    /**
     * 加载常听的音乐数据
     */
    private fun loadOftenData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val oftenList = OftenRepository.getAll()
                withContext(Dispatchers.Main) {
                    // Unlike the other two loads, this result is checked only with isEmpty, so a
                    // null here is not mapped to "0".
                    if (oftenList.isEmpty()) {
                        mDataBinding.oftenCount.text = "0"
                    } else {
                        mDataBinding.oftenCount.text = "${oftenList.size}"
                    }
                }
            }
        }
    }

    /**
     * 加载最近播放的音乐数据
     */
    private fun loadRecentlyData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val historyList = RingHistoryRepository.getAll()
                withContext(Dispatchers.Main) {
                    if (historyList.isNullOrEmpty()) {
                        mDataBinding.recentlyCount.text = "0"
                    } else {
                        mDataBinding.recentlyCount.text = "${historyList.size}"
                    }
                }
            }
        }
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        with(mDataBinding) {
            // 最近播放按钮
            llRecently.clickWithTrigger {
                // RecentlyActivity is an import alias for RecentlyPlayListActivity; LoveActivity
                // below is an alias for CollectionPlayListActivity.
                val intent = Intent(requireActivity(), RecentlyActivity::class.java)
                startActivity(intent)
            }

            // 常听按钮
            llOften.clickWithTrigger {
                val intent = Intent(requireActivity(), OftenActivity::class.java)
                startActivity(intent)
            }

            // 我喜爱按钮
            llLove.clickWithTrigger {
                val intent = Intent(requireActivity(), LoveActivity::class.java)
                startActivity(intent)
            }

            llSearch.clickWithTrigger {
                SearchActivity.startActivity(requireContext())
            }

            // Each of the six category tiles opens HomeTypeActivity with its own fixed key, here
            // "heart"; the other tiles pass "light", "original", "new", "hot" and "electric".
            llFunc1.clickWithTrigger {
                HomeTypeActivity.start(requireActivity(), "heart")
            }

            llFunc2.clickWithTrigger {
                HomeTypeActivity.start(requireActivity(), "light")
            }

            llFunc3.clickWithTrigger {
                HomeTypeActivity.start(requireActivity(), "original")
            }

            llFunc4.clickWithTrigger {
                HomeTypeActivity.start(requireActivity(), "new")
            }

            llFunc5.clickWithTrigger {
                HomeTypeActivity.start(requireActivity(), "hot")
            }

            llFunc6.clickWithTrigger {
                HomeTypeActivity.start(requireActivity(), "electric")
            }
        }
    }
}
