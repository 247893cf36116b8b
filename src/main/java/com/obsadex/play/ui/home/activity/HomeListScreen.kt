package com.obsadex.play.ui.home.activity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.hncj.hplay.R
import com.obsadex.play.databinding.ActivityHomeListBinding
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.rank.fragment.RankListItemFragment

/**
 * The parts the home list screens (ranking, song menu, category) share: a coloured header with a
 * back button, and the ringtone list, played by a tap, below it.
 */
internal fun ActivityHomeListBinding.showHeader(activity: Activity, title: String, desc: String, color: Int? = null) {
    ivBack.setOnClickListener { activity.finish() }
    tvTitle.text = title
    tvDesc.text = desc
    // A null colour keeps the layout's own header background.
    color?.let { llHeader.setBackgroundColor(it) }
}

internal fun FragmentActivity.showRingtoneList(list: List<RingtoneBean>) {
    // A copy is made because newInstance takes an ArrayList. commitAllowingStateLoss does not
    // throw after the state is saved, but that replacement may be lost on restore.
    supportFragmentManager.beginTransaction()
        .replace(R.id.fl_container, RankListItemFragment.newInstance(ArrayList(list)))
        .commitAllowingStateLoss()
}
