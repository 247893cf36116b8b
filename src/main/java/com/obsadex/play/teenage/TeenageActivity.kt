/*
 * Shows whether teenage mode is currently locked on and offers one button that opens
 * TeenagePasswordActivity, with a type chosen from the current state. The locked state is read
 * once in initView and kept in teenageModeEnabled, and the page stays registered with
 * TeenageModeHelper as a listener until onDestroy. When the helper reports a different state,
 * either through onModeChanged or when the page resumes, the page finishes instead of refreshing
 * its labels, so the labels are only redrawn when the page is opened again.
 */
package com.obsadex.play.teenage

import android.content.Context
import android.content.Intent
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityTeenageBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.util.throttleClick as setDebounceClickListener
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R

/**
 * 描述: 青少年模式
 */

class TeenageActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityTeenageBinding>(), TeenageModeListener {

    companion object Launcher {
        fun launch(context: Context) {
            val intent = Intent(context, TeenageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Snapshot of isLocked taken in initView; the labels, the click type and the finish checks all
     * compare against it.
     */
    private var teenageModeEnabled = false

    override fun getLayoutId(): Int = R.layout.activity_teenage

    override fun initDataObserver() {
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // 初始化时检查当前青少年模式状态
        teenageModeEnabled = TeenageModeHelper.isLocked()
        if (teenageModeEnabled) {
            mDataBinding.mustStatusTv.setText("青少年模式开启中")
            mDataBinding.mustSwitchTv.setText("关闭青少年模式")
        } else {
            mDataBinding.mustStatusTv.setText("青少年模式未开启")
            mDataBinding.mustSwitchTv.setText("开启青少年模式")
        }

        // 注册监听器
        TeenageModeHelper.addListener(this)

        mDataBinding.mustBackAny.setDebounceClickListener {
            finish()
        }

        mDataBinding.mustTeenageAny.setDebounceClickListener {
            // Type 2 if the mode was locked when the page opened; otherwise 1 if isActive() is
            // true, else 0. For example, isLocked false and isActive true gives 1.
            val type = when {
                teenageModeEnabled -> 2
                TeenageModeHelper.isActive() -> 1
                else -> 0
            }
            TeenagePasswordActivity.start(this, type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除监听器
        TeenageModeHelper.removeListener(this)
    }

    /**
     * Catches a lock change made on the password page while this page was in the background.
     */
    override fun onResume() {
        super.onResume()
        // 检查模式状态是否改变
        if (TeenageModeHelper.isLocked() != teenageModeEnabled) {
            finish()
        }
    }

    /**
     * The same comparison as onResume, for changes reported while the page is still alive.
     */
    override fun onModeChanged(enabled: Boolean) {
        if (enabled != teenageModeEnabled) {
            finish()
        }
    }
}
