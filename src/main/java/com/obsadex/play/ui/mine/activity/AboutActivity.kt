/*
 * Sets the shared title bar's text and back action, and fills the version label from
 * AppInfo.versionName with a "v" prefix. There is no data to observe.
 */
package com.obsadex.play.ui.mine.activity

import android.view.View
import com.hncj.hplay.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.AppInfo
import com.obsadex.play.databinding.ActivityAboutBinding

/**
 * 关于我们: the app's name and version.
 */
class AboutActivity : AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun statusBarView(): View = mDataBinding.title.vStatusBar

    override fun initView() {
        mDataBinding.title.tvHeadTitle.text = "关于我们"
        mDataBinding.title.iBack.setOnClickListener { finish() }
        // A versionName of 1.2.0 shows as v1.2.0.
        mDataBinding.tvVersion.text = "v" + AppInfo.versionName
    }

    override fun initDataObserver() {
    }
}
