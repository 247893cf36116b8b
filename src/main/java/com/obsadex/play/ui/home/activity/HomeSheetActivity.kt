/*
 * Shows a song menu that is already loaded: the caller passes the SongMenusBean and a header
 * colour in the intent, and initView draws both without any server call.
 */
package com.obsadex.play.ui.home.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.hncj.hplay.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.databinding.ActivityHomeListBinding
import com.obsadex.play.repository.bean.SongMenusBean

/**
 * One song menu of the new-style home: its name and description on a header of the given colour,
 * and its ringtones.
 */
class HomeSheetActivity : AdBaseActivity<BaseViewModel<*>, ActivityHomeListBinding>() {

    companion object {
        private const val KEY_COLOR = "KEY_COLOR"
        private const val KEY_DATA = "KEY_DATA"

        fun start(activity: FragmentActivity, headerColor: Int, data: SongMenusBean) {
            val intent = Intent(activity, HomeSheetActivity::class.java)
                .putExtra(KEY_COLOR, headerColor)
                .putExtra(KEY_DATA, data)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_home_list

    override fun initView() {
        // A missing extra yields an empty SongMenusBean, so the header is blank and the list
        // empty.
        val data = intent.getParcelableExtra<SongMenusBean>(KEY_DATA) ?: SongMenusBean()
        // hasExtra is checked because 0 is a real colour (transparent); without it, an intent with
        // no colour would paint the header transparent instead of keeping the layout's background.
        val color = if (intent.hasExtra(KEY_COLOR)) intent.getIntExtra(KEY_COLOR, 0) else null
        mDataBinding.showHeader(this, data.name.orEmpty(), data.desc.orEmpty(), color)
        showRingtoneList(data.list)
    }

    override fun initDataObserver() {
    }
}
