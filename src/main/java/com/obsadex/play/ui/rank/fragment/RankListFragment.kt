/*
 * Shows three ranking lists as swipeable pages, with a row of three tabs kept in step with the
 * pager and a bottom player bar that appears only while an item is playing. On first lazy display,
 * the view model's loadRankList is called, and the observer of getRankList then rebuilds the pager
 * with one RankListItemFragment per ranking. Tab clicks set the pager's current item, and page
 * changes set the tab selection, so both directions go through the pager's position.
 */
package com.obsadex.play.ui.rank.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.obsadex.play.databinding.FragmentRankListBinding
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.rank.viewmodel.RankListFragmentViewModel
import com.obsadex.play.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.tools.util.throttleClick as clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R

import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel

import com.obsadex.play.util.PlayerBinder
import unnamed.gone as hide
import unnamed.visible as show

class RankListFragment :
    AdBaseLazyFragment<RankListFragmentViewModel, FragmentRankListBinding>() {

    /**
     * Scoped to this fragment, so it is a separate instance from the PlayerViewModel that each
     * ranking page creates for itself.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Kept so that the next call to initViewPager can unregister it; it is null until the first
     * ranking list arrives.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Driven by the player's current item: the bottom bar container is hidden when nothing is
     * playing and shown otherwise.
     */
    private fun updateContainerVisibility(musicItem: MusicItem?) {
        if (musicItem == null) {
            mDataBinding.fragmentContainer.hide()
        } else {
            mDataBinding.fragmentContainer.show()
        }
    }

    private fun onRankListsChanged(rankList: List<ArrayList<RingtoneBean>>) {
        initViewPager(rankList)
    }

    /**
     * rankList must hold at least three lists, because indices 0, 1 and 2 are read directly; a
     * list of two would throw, and any entries past the third are not shown. The page fragments
     * are built once here.
     */
    private fun initViewPager(rankList: List<ArrayList<RingtoneBean>>) {
        val fragments = arrayOf(
            RankListItemFragment.newInstance(rankList[0]),
            RankListItemFragment.newInstance(rankList[1]),
            RankListItemFragment.newInstance(rankList[2])
        ).toList()
        // Clearing the adapter first makes ViewPager2 drop the pages of an earlier ranking before
        // the new fragments are attached. The pages are this fragment's children.
        mDataBinding.viewPager.adapter = null
        mDataBinding.viewPager.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                // Returns the prebuilt instance for the position, so rankList[1] always ends up on
                // page 1 and the adapter never builds fragments of its own.
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        // The callback of an earlier list change is removed before the new one is registered.
        pageChangeCallback?.let { mDataBinding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                with(mDataBinding) {
                    // Only pages 0 to 2 update the tabs; any other position leaves the tab
                    // selection as it was.
                    when (position) {
                        0 -> {
                            tvTab1.isSelected = true
                            tvTab2.isSelected = false
                            tvTab3.isSelected = false
                        }

                        1 -> {
                            tvTab1.isSelected = false
                            tvTab2.isSelected = true
                            tvTab3.isSelected = false
                        }

                        2 -> {
                            tvTab1.isSelected = false
                            tvTab2.isSelected = false
                            tvTab3.isSelected = true
                        }
                    }
                }
            }
        }
        // Registered right after the adapter is set, so the tabs follow every later page change,
        // including swipes and tab clicks.
        mDataBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun initDataObserver() {
        // Each change of the playing item, including a change to null, toggles the bottom bar.
        playerViewModel.playingMusicItem.observe(this) {
            updateContainerVisibility(it)
        }
        // Every emission rebuilds the whole pager, not only the first.
        mViewModel.getRankList().observe(this) {
            onRankListsChanged(it)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.titleBar)
            .init()


        // Connects this fragment's PlayerViewModel to the player before the bottom bar is added.
        PlayerBinder.bind(requireContext(), playerViewModel)
        // The bottom bar is a child fragment placed in fragmentContainer, and the playing-item
        // observer controls that container's visibility.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment()).commit()

        // Tab 1 starts selected to match pager position 0. A tab click only moves the pager, and
        // the page callback then updates the selection.
        with(mDataBinding) {
            tvTab1.isSelected = true
            tvTab2.isSelected = false
            tvTab3.isSelected = false

            tvTab1.clickNoRepeat {
                viewPager.currentItem = 0
            }
            tvTab2.clickNoRepeat {
                viewPager.currentItem = 1
            }
            tvTab3.clickNoRepeat {
                viewPager.currentItem = 2
            }
            ivSearch.clickNoRepeat {
                SearchActivity.startActivity(requireContext())
            }
        }
    }

    /**
     * Rankings load on first lazy display; the result reaches initViewPager through the observer
     * of getRankList().
     */
    override fun lazyLoadData() {
        mViewModel.loadRankList()
    }

    override fun getLayoutId(): Int = R.layout.fragment_rank_list

    companion object {
        /**
         * Takes no arguments, because the rankings come from the view model and not from the
         * fragment's arguments.
         */
        fun create(): RankListFragment {
            return RankListFragment()
        }
    }
}
