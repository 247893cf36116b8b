/*
 * Settings screen with rows for about, personal info, a preference switch, cache clearing,
 * feedback, loop mode, a sleep timer and logout. The timer and loop switches follow
 * PlayerViewModel LiveData set up in initDataObserver, so they reflect the player rather than the
 * clicks directly. The preference switch and the login-dependent rows are re-read from
 * UserPreferences in onResume, so they are current after returning from another screen. Logout
 * goes through mViewModel, and its logout LiveData closes the screen.
 */
package com.obsadex.play.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.databinding.ActivitySetBinding
import com.obsadex.play.ui.mine.viewmodel.SetActivityViewModel
import com.obsadex.play.ui.play.dialog.SetTimerDialog
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import com.hncj.hplay.R
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import com.obsadex.play.util.PlayerBinder
import unnamed.UserPreferences
import unnamed.invisible
import unnamed.visible

/**
 * 设置列表页面
 */
class SetActivity : AdBaseActivity<SetActivityViewModel, ActivitySetBinding>() {
    /**
     * Created lazily on first use, so the observers, PlayerBinder.bind and the rlLoop click all
     * share one instance scoped to this activity.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    override fun initDataObserver() {
        playerViewModel.sleepTimerStarted.observe(this) {
            // The timer switch mirrors the player's sleepTimerStarted value.
            mDataBinding.swTimer.isChecked = it
        }
        playerViewModel.playMode.observe(this) {
            // The loop switch shows on for both playlist loop and shuffle, while the rlLoop click
            // toggles only between PLAYLIST_LOOP and LOOP.
            mDataBinding.swLoop.isChecked = it == PlayMode.PLAYLIST_LOOP || it == PlayMode.SHUFFLE
        }
        // Any emission closes the screen, whatever value it carries.
        mViewModel.getLogoutLiveData().observe(this) {
            finish()
        }
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        //设置标题文本
        mDataBinding.title.tvHeadTitle.text = "设置"
        //关闭页面
        mDataBinding.title.iBack.setOnClickListener {
            onBackPressed()
        }
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set
    }

    override fun onResume() {
        super.onResume()
        //设置开关
        mDataBinding.swSetting.isChecked = UserPreferences.isSettingEnabled()
        // When logged out, both the personal-info row and the logout button are hidden; when
        // logged in, both are shown.
        if (UserPreferences.isLoggedIn()) {
            mDataBinding.rlPerson.visible()
            mDataBinding.tvLogout.visible()
        } else {
            mDataBinding.rlPerson.invisible()
            mDataBinding.tvLogout.invisible()
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.title.vStatusBar
    }

    private fun initListener() {
        mDataBinding.run {
            // 设置点击事件，跳转到关于我们页面
            rlAbout.setOnClickListener {
                val intent = Intent(this@SetActivity, AboutActivity::class.java)
                startActivity(intent)
            }
            rlPerson.setOnClickListener {
                val intent = Intent(requireContext(), PersonActivity::class.java)
                startActivity(intent)
            }
            rlSetting.setOnClickListener {
                // 切换按钮状态
                if (swSetting.isChecked) {
                    // 如果按钮当前是选中状态，则设置为非选中状态
                    swSetting.isChecked = false
                    UserPreferences.setSettingEnabled(false)
                } else {
                    // 如果按钮当前是非选中状态，则设置为选中状态
                    UserPreferences.setSettingEnabled(true)
                    swSetting.isChecked = true
                }
            }
            rlClearCache.setOnClickListener {
                LoadingUtils.showLoadingDialog(this@SetActivity, "正在清除缓存")
                // The handler shows a loading dialog, then after 2000 ms closes it and shows the
                // success toast.
                rlClearCache.postDelayed({
                    LoadingUtils.closeDialog()
                    ToastUtil.showShort("清除成功")
                }, 2000)
            }
            // 点击跳转到意见与反馈页面
            rlFeedback.setOnClickListener {
                val intent = Intent(this@SetActivity, FeedbackActivity::class.java)
                startActivity(intent)
            }
            rlLoop.setOnClickListener {
                // Any mode other than PLAYLIST_LOOP, shuffle included, switches to PLAYLIST_LOOP.
                // The switch state updates through the playMode observer rather than here.
                if (playerViewModel.playMode.value == PlayMode.PLAYLIST_LOOP) {
                    playerViewModel.setPlayMode(PlayMode.LOOP)
                } else {
                    playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                }
            }
            rlVersion.setOnClickListener {
            }
            rlTimer.setOnClickListener {
                val setTimerDialog = SetTimerDialog()
                // The dialog is shown on the activity's fragment manager, tagged with the dialog
                // class's simple name.
                setTimerDialog.show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
            }
            tvLogout.setOnClickListener {
                mViewModel.logout()
            }
        }
    }

}
