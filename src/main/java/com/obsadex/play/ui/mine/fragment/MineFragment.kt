/*
 * Builds the personal settings page: status bar styling, a player view model handed to
 * PlayerBinder, rows that open other activities or web pages, the teenage-mode status label, and a
 * feed ad loaded lazily. Channel flags decide the layout handling: special or full channels look
 * up the recently-played and liked rows by id, and only full channels add about and clear-cache
 * rows. The fragment registers itself with TeenageModeHelper in initView and unregisters in
 * onDestroy.
 */
package com.obsadex.play.ui.mine.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.databinding.FragmentMineBinding
import com.obsadex.play.teenage.TeenageActivity
import com.obsadex.play.teenage.TeenageModeHelper
import com.obsadex.play.teenage.TeenageModeListener
import com.obsadex.play.ui.mine.activity.AboutActivity
import com.obsadex.play.ui.mine.activity.CollectionPlayListActivity
import com.obsadex.play.ui.mine.activity.FeedbackActivity
import com.obsadex.play.ui.mine.activity.RecentlyPlayListActivity
import com.obsadex.play.ui.web.WebViewActivity
import com.obsadex.play.util.PrivacyHelper
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import com.jallenia.tools.util.throttleClick as clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import snow.player.lifecycle.PlayerViewModel
import unnamed.FlavorConfig as ChannelFlags
import com.obsadex.play.util.PlayerBinder

class MineFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMineBinding>(),
    TeenageModeListener {

    companion object{
        fun create(): MineFragment {
            return MineFragment()
        }
    }
    /**
     * Assigned in initView, so reading it before initView runs throws.
     */
    private lateinit var playerViewModel: PlayerViewModel

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initDataObserver() {
    }

    override fun initView() {
        if (ChannelFlags.isSpecialChannel() || ChannelFlags.isFullChannel()){
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(com.jallenia.ad.R.id.tv_title)
                .init()

            // The safe call skips wiring when the layout has no row with this id.
            requireView().findViewById<View>(R.id.rl_recently)?.setOnClickListener {
                startActivity(Intent(requireContext(), RecentlyPlayListActivity::class.java))
            }
            requireView().findViewById<View>(R.id.rl_like)?.setOnClickListener {
                startActivity(Intent(requireContext(), CollectionPlayListActivity::class.java))
            }

        }else{
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarView(mDataBinding.vStatusBar)
                .init()
        }
        // ViewModelProvider(this) scopes the player view model to this fragment rather than to the
        // host activity.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        mDataBinding.apply {
            tvVersion.text = "当前版本： ${AppInfo.versionName} ${AppInfo.channel}"
            rlFeedback.setOnClickListener {
                startActivity(Intent(requireContext(),FeedbackActivity::class.java))
            }
            rlService.setOnClickListener {
                // The current channel is appended as the aliasCode query value, and the policy row
                // below builds its address the same way.
                WebViewActivity.Launcher.launch(requireActivity(),"http://app-host.example/service?appId=APP_ID&aliasCode=" + AppInfo.channel)
            }

            rlPolicy.setOnClickListener {
                WebViewActivity.Launcher.launch(requireActivity(),"http://app-host.example/policy?appId=APP_ID&aliasCode=" + AppInfo.channel)
            }

            rlPrivacySetting.setOnClickListener {
                // The host activity must be an AdBaseActivity, or this cast throws
                // ClassCastException on click.
                PrivacyHelper.show(activity as AdBaseActivity<*, *>)
            }
            if (ChannelFlags.isFullChannel()){
                // 关于、清除缓存入口
                getRoot().findViewById<View>(R.id.rl_about).clickNoRepeat {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                getRoot().findViewById<View>(R.id.rl_clear_cache).clickNoRepeat{
                    LoadingUtils.showLoadingDialog(requireContext(),"正在清除缓存")
                    // The loading dialog stays up for 2000 ms, posted on the clicked view, before
                    // it closes and the success toast appears.
                    it.postDelayed({
                        LoadingUtils.closeDialog()
                        ToastUtil.showShort("清除成功")
                    },2000)
                }
            }
        }

        TeenageModeHelper.addListener(this)
        // This sets the starting label from the lock state; later changes arrive through
        // onModeChanged.
        mDataBinding.tvTeenageStatus.text = if (TeenageModeHelper.isLocked()) "已开启" else "未开启"

        mDataBinding.rlTeenage.setOnClickListener {
            TeenageActivity.launch(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener here matches the addListener call in initView, so the helper stops
        // calling into a destroyed fragment.
        TeenageModeHelper.removeListener(this)
    }

    override fun onModeChanged(enabled: Boolean) {
        mDataBinding.tvTeenageStatus.text = if (enabled) "已开启" else "未开启"
    }

    override fun lazyLoadData() {
        (getContext() as AdBaseActivity<*,*>).adStartFeed(mDataBinding.flAd)
    }
}
