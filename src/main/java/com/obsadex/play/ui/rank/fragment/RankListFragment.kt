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
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.i
import com.hncj.hplay.R

import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel

import unnamed.PlayerBinder
import unnamed.hide
import unnamed.show

class RankListFragment :
    AdBaseLazyFragment<RankListFragmentViewModel, FragmentRankListBinding>() {

    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * A null item hides the bottom bar container, so it shows only while the player has a current
     * item.
     */
    private fun updateContainerVisibility(musicItem: MusicItem?) {
        if (musicItem == null) {
            mDataBinding.a.hide()
        } else {
            mDataBinding.a.show()
        }
    }

    private fun onRankListsChanged(rankList: List<ArrayList<RingtoneBean>>) {
        initViewPager(rankList)
    }

    private fun initViewPager(rankList: List<ArrayList<RingtoneBean>>) {
        // Needs at least three lists; indexes 0 to 2 throw on a shorter list, and any list past
        // the third is ignored.
        val fragments = arrayOf(
            RankListItemFragment.newInstance(rankList[0]),
            RankListItemFragment.newInstance(rankList[1]),
            RankListItemFragment.newInstance(rankList[2])
        ).toList()
        // Clearing the adapter first makes ViewPager2 drop the pages of an earlier ranking before
        // the new fragments are attached.
        mDataBinding.g.adapter = null
        mDataBinding.g.adapter =
            object : FragmentStateAdapter(requireActivity().supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        // A new callback is registered on every list change and the older ones are never removed,
        // so each extra one repeats the same tab selection.
        mDataBinding.g.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                with(mDataBinding) {
                    // Only pages 0 to 2 update the tabs; any other position leaves the c, d and e
                    // selection as it was.
                    when (position) {
                        0 -> {
                            c.isSelected = true
                            d.isSelected = false
                            e.isSelected = false
                        }

                        1 -> {
                            c.isSelected = false
                            d.isSelected = true
                            e.isSelected = false
                        }

                        2 -> {
                            c.isSelected = false
                            d.isSelected = false
                            e.isSelected = true
                        }
                    }
                }
            }
        })
    }

    override fun initDataObserver() {
        playerViewModel.S().observe(this) {
            updateContainerVisibility(it)
        }
        mViewModel.c().observe(this) {
            onRankListsChanged(it)
        }
    }

    override fun initView() {
        i.C0(this)
            .t0(mDataBinding.f)
            .F()


        // Binds before the bottom bar is added, so the player view model is connected when the bar
        // and observers need it.
        PlayerBinder.bind(requireContext(), playerViewModel)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment()).commit()

        with(mDataBinding) {
            // Marks the first tab by hand, because onPageSelected has no callback yet and the
            // pager starts on page 0.
            c.isSelected = true
            d.isSelected = false
            e.isSelected = false

            // Tab clicks only move the pager; its page callback then sets the tab selection.
            c.clickNoRepeat {
                g.currentItem = 0
            }
            d.clickNoRepeat {
                g.currentItem = 1
            }
            e.clickNoRepeat {
                g.currentItem = 2
            }
            b.clickNoRepeat {
                SearchActivity.startActivity(requireContext())
            }
        }
    }

    /**
     * Rankings load on first lazy display; the result reaches initViewPager through the observer
     * of c().
     */
    override fun lazyLoadData() {
        mViewModel.b()
    }

    override fun getLayoutId(): Int = R.layout.fragment_rank_list

    companion object {
        fun create(): RankListFragment {
            return RankListFragment()
        }
    }
}
