/*
 * Shows one category by its key: the key picks the header title from a fixed map and is handed to
 * the view model, whose ringtoneList posts replace the list fragment.
 */
package com.obsadex.play.ui.home.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.hncj.hplay.R
import com.jallenia.base.base.AdBaseActivity
import com.obsadex.play.databinding.ActivityHomeListBinding
import com.obsadex.play.ui.home.viewmodel.HomeTypeActivityViewModel

/**
 * One ringtone category of the "my music" home (heart, light, original, new, hot, electric), with
 * its ringtones from the server.
 */
class HomeTypeActivity : AdBaseActivity<HomeTypeActivityViewModel, ActivityHomeListBinding>() {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * Keys the "my music" home passes in, each with its header title.
         */
        private val titles = mapOf(
            "heart" to "心动",
            "light" to "轻音乐",
            "original" to "原创",
            "new" to "新歌",
            "hot" to "热门",
            "electric" to "电音"
        )

        fun start(activity: FragmentActivity, key: String) {
            activity.startActivity(Intent(activity, HomeTypeActivity::class.java).putExtra(KEY_TYPE, key))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_home_list

    override fun initView() {
        val key = intent.getStringExtra(KEY_TYPE).orEmpty()
        // A key not in titles is shown as itself: "hot" shows 热门, while "rock" would show "rock".
        mDataBinding.showHeader(this, titles[key] ?: key, "分类")
        // The ringtones come back through ringtoneList, observed in initDataObserver.
        mViewModel.loadRingtones(key)
    }

    override fun initDataObserver() {
        mViewModel.ringtoneList.observe(this) { showRingtoneList(it) }
    }
}
