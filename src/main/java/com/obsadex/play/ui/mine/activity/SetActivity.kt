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
import snow.player.j
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerBinder
import unnamed.UserPreferences
import unnamed.invisible
import unnamed.visible

/**
 * 设置列表页面
 */
class SetActivity : AdBaseActivity<SetActivityViewModel, ActivitySetBinding>() {
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    override fun initDataObserver() {
        playerViewModel.T().observe(this) {
            // The k switch mirrors the player's T() value.
            mDataBinding.k.isChecked = it
        }
        playerViewModel.M().observe(this) {
            // The loop switch shows on for both playlist loop and shuffle, while f toggles only
            // between PLAYLIST_LOOP and LOOP.
            mDataBinding.j.isChecked = it == j.PLAYLIST_LOOP || it == j.SHUFFLE
        }
        // Any emission from the logout LiveData closes this page.
        mViewModel.getLogoutLiveData().observe(this) {
            finish()
        }
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        //设置标题文本
        mDataBinding.l.g.text = "设置"
        //关闭页面
        mDataBinding.l.b.setOnClickListener {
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
        mDataBinding.i.isChecked = UserPreferences.isSettingEnabled()
        if (UserPreferences.isLoggedIn()) {
            mDataBinding.b.visible()
            mDataBinding.m.visible()
        } else {
            mDataBinding.b.invisible()
            mDataBinding.m.invisible()
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.l.h
    }

    private fun initListener() {
        mDataBinding.run {
            // 设置点击事件，跳转到关于我们页面
            a.setOnClickListener {
                val intent = Intent(this@SetActivity, AboutActivity::class.java)
                startActivity(intent)
            }
            b.setOnClickListener {
                val intent = Intent(requireContext(), PersonActivity::class.java)
                startActivity(intent)
            }
            c.setOnClickListener {
                // 切换按钮状态
                if (i.isChecked) {
                    // 如果按钮当前是选中状态，则设置为非选中状态
                    i.isChecked = false
                    UserPreferences.setSettingEnabled(false)
                } else {
                    // 如果按钮当前是非选中状态，则设置为选中状态
                    UserPreferences.setSettingEnabled(true)
                    i.isChecked = true
                }
            }
            d.setOnClickListener {
                LoadingUtils.showLoadingDialog(this@SetActivity, "正在清除缓存")
                // Only shows a loading dialog for two seconds and then a success toast. No cache
                // is touched here.
                d.postDelayed({
                    LoadingUtils.closeDialog()
                    ToastUtil.showShort("清除成功")
                }, 2000)
            }
            // 点击跳转到意见与反馈页面
            e.setOnClickListener {
                val intent = Intent(this@SetActivity, FeedbackActivity::class.java)
                startActivity(intent)
            }
            f.setOnClickListener {
                // Any mode other than PLAYLIST_LOOP, shuffle included, switches to PLAYLIST_LOOP.
                // The switch state updates through the M() observer rather than here.
                if (playerViewModel.M().value == j.PLAYLIST_LOOP) {
                    playerViewModel.r0(j.LOOP)
                } else {
                    playerViewModel.r0(j.PLAYLIST_LOOP)
                }
            }
            g.setOnClickListener {
            }
            h.setOnClickListener {
                val setTimerDialog = SetTimerDialog()
                setTimerDialog.show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
            }
            m.setOnClickListener {
                mViewModel.logout()
            }
        }
    }

}
