/*
 * Settings screen: it sets the title, sends the back button and the four setting rows to their
 * handlers, and fills in a version line. Feedback and contact open other activities, and the user
 * agreement and privacy rows open web pages through WebViewActivity with URLs from AppConfig. If
 * the layout has an ExtraInfoLayout, it also loads extra info into it and opens that info's link
 * in a web page when tapped.
 */
package com.obsadex.play.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obsadex.play.databinding.ActivitySetWykBinding
import com.obsadex.play.ui.mine.viewmodel.SetActivityViewModel
import com.obsadex.play.ui.web.WebViewActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.AppInfo
import com.hncj.android.ad.core.AdCore
import com.hncj.android.extrainfo.ExtraInfoLayout
import com.hncj.android.extrainfo.ExtraInfoLoader
import com.hncj.hplay.R
import snow.player.lifecycle.PlayerViewModel
import unnamed.AppConfig

class WQSettingActivity :
    AdBaseActivity<SetActivityViewModel, ActivitySetWykBinding>() {
    //播放器ui控制类
    private val playerViewModel: PlayerViewModel by lazy {
        // ViewModelProvider(this) ties the model to this activity's ViewModelStore, so reads
        // during the activity's life share one instance, and by lazy delays creating it until the
        // first read.
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_wyk
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.title.tvHeadTitle.text = "设置"
        mDataBinding.title.iBack.setOnClickListener { onBackClick(it) }
        setupListeners()
    }

    /**
     * Uses the normal back handling rather than calling finish() directly.
     */
    private fun onBackClick(view: View) {
        //返回
        onBackPressed()
    }

    private fun setupListeners() {
        mDataBinding.llSuggestion.setOnClickListener { onFeedbackClick(it) }
        mDataBinding.llProtocol.setOnClickListener { onUserAgreementClick(it) }
        mDataBinding.llPrivacy.setOnClickListener { onPrivacyPolicyClick(it) }
        mDataBinding.llKf.setOnClickListener { onContactClick(it) }
        // Joins four parts with single spaces, for example versionName 1.2.0 gives text starting
        // with "v1.2.0 ", followed by the config suffix and the ad SDK version.
        mDataBinding.tvVersionInfo.text =
            "v" + AppInfo.versionName + " " + AppConfig.versionSuffix() + " " + AdCore.sdkVersion()
        // findViewById returns null when the inflated layout has no view with this id, and the
        // check below then skips the load.
        val extraInfoLayout = mDataBinding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        if (extraInfoLayout != null) {
            // Running the load in lifecycleScope ties its work to this activity's lifecycle, and
            // the callback opens a page only when info.link is not null.
            ExtraInfoLoader(extraInfoLayout).load(
                lifecycleScope, AppConfig.extraInfoAppKey(), AppConfig.extraInfoChannel()
            ) { info ->
                info.link?.let {
                    WebViewActivity.start(requireContext(), it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun statusBarView(): View {
        return mDataBinding.title.vStatusBar
    }

    private fun onFeedbackClick(view: View) {
        val intent = Intent(requireContext(), FeedbackActivity::class.java)
        startActivity(intent)
    }

    private fun onUserAgreementClick(view: View) {
        WebViewActivity.start(requireActivity(), AppConfig.userAgreementUrl())
    }

    private fun onPrivacyPolicyClick(view: View) {
        WebViewActivity.start(requireActivity(), AppConfig.privacyPolicyUrl())
    }

    private fun onContactClick(view: View) {
        val intent = Intent(requireContext(), ContactServiceActivity::class.java)
        startActivity(intent)
    }
}
