/*
 * Hosts the main tab screen. initTabData picks the tab icons, titles and fragments by project
 * type. initView then builds one equal-width tab view per fragment and a ViewPager2 with swiping
 * disabled. Tab clicks go through selectPage, which highlights the tab, switches the page and
 * posts PageSelectEvent; it shows an interstitial for a tab until the ad's second callback marks
 * that tab in tabAdShown, and fromBack resets those marks. Leaving needs a second back press
 * within two seconds, and payment result events refresh VIP info after five seconds.
 */
package com.obsadex.play.ui.main

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityMainBinding
import com.obsadex.play.event.PageSelectEvent
import com.obsadex.play.event.WeChatAuthEvent
import com.obsadex.play.event.ZFBResultEvent
import com.obsadex.play.ui.NewsFragment
import com.obsadex.play.ui.home.HomeFragment
import com.obsadex.play.ui.mine.fragment.MineFragment
import com.obsadex.play.ui.rank.fragment.RankListFragment
import com.jallenia.base.util.ToastUtil
import com.hncj.hplay.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jallenia.base.config.ProjectConfig
import unnamed.UserInfoManager

/**
 * 程序界面
 */
class MainActivity : BusinessBaseActivity<MainViewModel, ActivityMainBinding>() {

    companion object {}

    override fun getLayoutId() = com.jallenia.base.R.layout.activity_main

    override fun regEvent() = true

    override fun initVar() {
    }

    /**
     * One flag per tab index saying whether an interstitial has been recorded for it. Index 0
     * starts true, so the first tab, selected at launch, triggers none. The list holds four
     * entries whatever the tab count.
     */
    private val tabAdShown = mutableListOf<Boolean>(true, false, false, false)

    /**
     * Elapsed-realtime milliseconds of the last back press that showed the exit hint; 0 means none
     * yet.
     */
    private var lastBackPressTime: Long = 0L

    /**
     * Marks the tab at currentIndex selected and clears every other. This relies on tabLayout's
     * children being in the same order as fragments, as initView adds them.
     */
    private fun highlightTab(currentIndex: Int) {
        // 更新所有Tab的选中状态
        for (index in fragments.indices) {
            val ivTab = mDataBinding.tabLayout.getChildAt(index).findViewById<ImageView>(R.id.iv_tab)
            val tvTab = mDataBinding.tabLayout.getChildAt(index).findViewById<TextView>(R.id.tv_des)
            if (index == currentIndex) {
                ivTab.isSelected = true
                tvTab.isSelected = true
            } else {
                ivTab.isSelected = false
                tvTab.isSelected = false
            }

        }
    }

    /**
     * Filled by initTabData. These three lists are parallel and must stay equal in length, since
     * createTabView indexes tabIcons and tabTitles by fragment index.
     */
    private var tabIcons = ArrayList<Int>()

    private var tabTitles = ArrayList<String>()

    private var fragments = ArrayList<Fragment>()

    private fun createTabView(index: Int): View {
        // Inflated without a parent, so the layout params below have to be set by hand.
        val tabView = layoutInflater.inflate(R.layout.view_tabhost, null)
        val iconView: ImageView = tabView.findViewById(R.id.iv_tab)
        val titleView = tabView.findViewById<TextView>(R.id.tv_des)

        // 设置图标和文字
        iconView.setImageResource(tabIcons[index])
        titleView.text = tabTitles[index]

        // 默认选中第一个
        if (index == 0) {
            iconView.isSelected = true
            titleView.isSelected = true
        }

        // 设置等分宽度的LayoutParams
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        // Width 0 with weight 1 splits the row equally; for example, three tabs each take a third.
        params.weight = 1.0f
        tabView.layoutParams = params

        // Clicks are the only way to change page, because initView disables swiping.
        tabView.setOnClickListener {
            selectPage(index)
        }
        return tabView
    }

    private fun initTabData() {
        // News and rank builds get three tabs that differ only in the middle one; any other build
        // gets just home and mine.
        if (ProjectConfig.isNewsProject()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "资讯", "我的")
            fragments = arrayListOf(
                HomeFragment.createFragment(),
                NewsFragment.create(),
                MineFragment.create()
            )
        } else if (ProjectConfig.isRankProject()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "排行榜", "我的")
            fragments = arrayListOf(
                HomeFragment.createFragment(),
                RankListFragment.create(),
                MineFragment.create()
            )
        } else {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "我的")
            fragments = arrayListOf(
                HomeFragment.createFragment(),
                MineFragment.create()
            )
        }
    }

    private fun selectPage(index: Int, force: Boolean = false) {
        // Re-selecting the current page does nothing unless force is set.
        if (index != mDataBinding.viewPager.currentItem || force) {
            // Update selected states for TextViews and ImageViews
            highlightTab(index)
            mDataBinding.viewPager.setCurrentItem(index, false)
            EventBus.getDefault().post(PageSelectEvent(index))
            // A tab with no recorded interstitial shows one, and only the second callback sets its
            // flag.
            if (tabAdShown.getOrNull(index) != true) {
                adStartInterstitial(
                    {},
                    { tabAdShown[index] = true },
                    {}
                )
            }
        }
    }

    /**
     * On return to the foreground, shows an interstitial and then resets the flags. Only the
     * current page counts as shown, so every other tab triggers one again on its next selection.
     */
    override fun fromBack() {
        super.fromBack()
        adStartInterstitial()
        tabAdShown.forEachIndexed { index, _ ->
            tabAdShown[index] = mDataBinding.viewPager.currentItem == index
        }
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        initTabData()
        for (i in fragments.indices) {
            val tabView = createTabView(i)
            mDataBinding.tabLayout.addView(tabView)
        }
        // ViewPager2 rejects an offscreen limit of 0, so the limit, which keeps every page alive,
        // is set only when there is at least one page.
        if (fragments.isNotEmpty()) {
            mDataBinding.viewPager.offscreenPageLimit = fragments.size
        }
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            // Returns the instance built in initTabData rather than creating a new one.
            override fun createFragment(position: Int) = fragments[position]
        }
        mDataBinding.viewPager.isUserInputEnabled = false // 禁止用户左右滑动切换page
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the tab highlight in step with the page, including changes made through
            // setCurrentItem.
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })

        selectPage(0)
        // Forcing bypasses the same-page check, since the pager already sits at item 0. Tab 0 is
        // highlighted and PageSelectEvent(0) is posted, while tabAdShown[0] being true skips the
        // interstitial.
        selectPage(0, true)
    }

    override fun loadData() {
        // VIP info is fetched only for a logged-in user.
        if (UserInfoManager.isLogin()) {
            mViewModel.getVipInfo()
        }
    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime() // 获取开机到现在的计时时间
        // A press more than 2000 ms after the last hint shows it again and restarts the window.
        // For example, presses at 10000 and 11500 finish the activity, while presses at 10000 and
        // 12500 show the hint twice.
        if (currentTime - lastBackPressTime > 2000) { // 判断是否超过两秒
            // 如果超过两秒 显示Toast
            ToastUtil.showShort("再按一次退出应用")
            lastBackPressTime = currentTime // 更新上次按下返回键的时间
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only type 3 triggers a refresh. The 5000 ms delay is posted on tabLayout, so the refresh
        // runs on the main thread.
        if (event.type == 3) {
            mDataBinding.tabLayout.postDelayed({ mViewModel.getVipInfo() }, 5000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZFBResultEvent) {
        // Every ZFBResultEvent triggers the same delayed refresh, with no check of its content.
        mDataBinding.tabLayout.postDelayed({ mViewModel.getVipInfo() }, 5000)
    }
}
