/*
 * A lock page that pauses playback, shows a tip chosen by the launch type and takes a four-digit
 * guardian password. Each edit redraws the four star cells and bars through updateIndicators. At
 * four characters the text is checked with verifyPassword: a match calls unlock and finishes the
 * page, and a miss clears the field, which runs the watcher again with length 0. Back presses are
 * swallowed, so the page leaves only on a correct password or when the helper calls
 * onForbiddenPeriodEnded; the listener added in initView is removed in onDestroy.
 */
package com.obsadex.play.teenage

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityTeenageLockScreenBinding
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import snow.player.lifecycle.PlayerViewModel
import com.obsadex.play.util.PlayerBinder
import unnamed.FlavorConfig as ThemeUtil

/**
 * 描述: 青少年模式锁屏界面
 * 
 * 功能：
 * - 显示锁屏提示信息
 * - 监听密码输入并验证密码
 * - 验证成功后自动关闭页面
 * - 阻止返回键操作，确保用户无法绕过锁定
 * 
 * 锁屏类型 type：0-累计使用达到40分钟，其他-当前处于禁止使用时间段内
 * 
 * 使用方式：
 * ```kotlin
 * // 累计使用达到40分钟锁屏
 * TeenageLockScreenActivity.launch(context, 0)
 * // 当前处于禁止使用时间段内锁屏
 * TeenageLockScreenActivity.launch(context, 1)
 * ```
 */

class TeenageLockScreenActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityTeenageLockScreenBinding>(), TeenageModeListener {

    companion object {
        /**
         * 启动锁屏页面
         * 
         * @param context 上下文
         * @param type 锁屏类型：0-累计使用达到40分钟，其他-当前处于禁止使用时间段内
         */
        fun launch(context: Context, type: Int) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity,
            // such as a service or application context.
            Intent(context, TeenageLockScreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("type", type)
                context.startActivity(this)
            }
        }
    }
    
    /**
     * Set in initView; on this page it is used only to pause playback.
     */
    private lateinit var mPlayerViewModel: PlayerViewModel

    override fun getLayoutId(): Int = R.layout.activity_teenage_lock_screen

    override fun initDataObserver() {
    }

    /**
     * 初始化视图
     * 
     * 初始化逻辑：
     * - 注册播放器数据绑定
     * - 根据类型设置提示信息文本
     * - 调起软键盘
     * - 注册青少年模式状态监听器
     * - 监听密码输入
     */
    override fun initView() {
        mPlayerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        // The view model is handed to PlayerBinder first, and only then is pause() called, so
        // playback stops each time the lock page opens.
        PlayerBinder.bind(this, mPlayerViewModel)
        mPlayerViewModel.pause()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // 获取锁屏类型：0-累计使用达到40分钟，其他-当前处于禁止使用时间段内
        val type = intent.getIntExtra("type", 0)
        // A missing extra reads as 0 and shows the 40-minute text; any non-zero type shows the
        // forbidden-period text.
        mDataBinding.mustTipsTv.setText(
            if (type == 0) "您已累计观看40分钟，今日无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
            else "您现在正在禁止使用时间段内，无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
        )
        // 手动调起软键盘
        mDataBinding.mustInputEt.requestFocus()
        // The keyboard request is posted on the input view 500 ms after focus is requested, so it
        // runs later on the main thread.
        mDataBinding.mustInputEt.postDelayed({ showKeyboard() }, 500)
        TeenageModeHelper.addListener(this)
        
        mDataBinding.mustInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(content: Editable?) {
                // Editable is nullable in the TextWatcher signature; a null value changes nothing.
                if (content == null) return
                val text = content.toString()
                // Indicators are redrawn before the check, so the fourth star appears even when a
                // wrong entry is then cleared.
                updateIndicators(text.length)
                // Verification runs only at exactly four characters; shorter entries only move the
                // indicators.
                if (text.length == 4) {
                    if (TeenageModeHelper.verifyPassword(text)) {
                        // A correct entry turns the mode off before the lock page closes; the
                        // guardian's password stays.
                        TeenageModeHelper.unlock()
                        finish()
                    } else {
                        // 密码错误提示
                        showToast("密码错误，请重新输入")
                        // 清空输入框
                        mDataBinding.mustInputEt.setText(null)
                    }
                }
            }
        })
    }

    /**
     * 屏蔽返回键，锁屏期间不能直接退出
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除监听器
        TeenageModeHelper.removeListener(this)
    }

    /**
     * Called through TeenageModeListener; it closes the page without a password, whichever tip
     * type was shown.
     */
    override fun onForbiddenPeriodEnded() {
        showToast("已离开禁止使用时间段")
        finish()
    }
    
    /**
     * 手动调起软键盘，保证输入框可输入内容
     */
    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        imm.showSoftInput(mDataBinding.mustInputEt, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 更新密码输入指示器的显示和颜色
     * 
     * 根据密码输入长度显示已输入位的 "*"，并高亮下一位的指示条
     * 
     * @param filled 当前已输入的密码长度（0-4）
     */
    private fun updateIndicators(filled: Int) {
        // The colour is resolved on each call, so the current theme is used for every redraw.
        val highlightColor = when {
            // The highlight colour is the theme colour: red, pink, otherwise green.
            ThemeUtil.isRed() -> "#FF4C4C".toColor()
            ThemeUtil.isPink() -> "#FE2E54".toColor()
            else -> "#30D293".toColor()
        }
        val defaultColor = "#D8D8D8".toColor()
        
        // 清空所有输入框文本
        mDataBinding.mustCode1.text = ""
        mDataBinding.mustCode2.text = ""
        mDataBinding.mustCode3.text = ""
        mDataBinding.mustCode4.text = ""
        // 重置所有输入框背景色为默认色
        mDataBinding.mustLine1.setBackgroundColor(defaultColor)
        mDataBinding.mustLine2.setBackgroundColor(defaultColor)
        mDataBinding.mustLine3.setBackgroundColor(defaultColor)
        mDataBinding.mustLine4.setBackgroundColor(defaultColor)
        
        // 根据输入长度设置对应的输入框显示和颜色
        when (filled) {
            // With n digits entered, cells 1 to n show stars and bar n+1 is highlighted as the
            // next slot; for example, 1 stars the first cell and lights bar 2.
            1 -> {
                mDataBinding.mustCode1.text = "*"
                mDataBinding.mustLine2.setBackgroundColor(highlightColor)
            }
            2 -> {
                mDataBinding.mustCode1.text = "*"
                mDataBinding.mustCode2.text = "*"
                mDataBinding.mustLine3.setBackgroundColor(highlightColor)
            }
            3 -> {
                mDataBinding.mustCode1.text = "*"
                mDataBinding.mustCode2.text = "*"
                mDataBinding.mustCode3.text = "*"
                mDataBinding.mustLine4.setBackgroundColor(highlightColor)
            }
            // At four digits there is no next slot, so every bar keeps the default colour.
            4 -> {
                mDataBinding.mustCode1.text = "*"
                mDataBinding.mustCode2.text = "*"
                mDataBinding.mustCode3.text = "*"
                mDataBinding.mustCode4.text = "*"
            }
            else -> {
                // Covers 0 and any other length, such as right after a wrong entry is cleared, and
                // highlights the first bar.
                mDataBinding.mustLine1.setBackgroundColor(highlightColor)
            }
        }
    }
}
