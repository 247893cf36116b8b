/*
 * Opens a ranking by name: start puts the name in the intent, initView shows it in the header and
 * asks the view model for that ranking, and each list the view model posts replaces the ringtone
 * list.
 */
package com.obsadex.play.ui.home.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.hncj.hplay.R
import com.jallenia.base.base.AdBaseActivity
import com.obsadex.play.databinding.ActivityHomeListBinding
import com.obsadex.play.ui.rank.viewmodel.FeaturedRankActivityViewModel

/**
 * One ranking of the new-style home, by its name, with its ringtones.
 */
class HomeRankingActivity : AdBaseActivity<FeaturedRankActivityViewModel, ActivityHomeListBinding>() {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        fun start(activity: FragmentActivity, type: String) {
            activity.startActivity(Intent(activity, HomeRankingActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_home_list

    override fun initView() {
        val type = intent.getStringExtra(KEY_TYPE).orEmpty()
        // No colour is passed, so the header keeps the layout's own background.
        mDataBinding.showHeader(this, type, "排行榜")
        // The header is set at once; the ringtones arrive later through ringtoneList, observed in
        // initDataObserver.
        mViewModel.getRingtoneList(true, type)
    }

    override fun initDataObserver() {
        mViewModel.ringtoneList.observe(this) { showRingtoneList(it) }
    }
}
