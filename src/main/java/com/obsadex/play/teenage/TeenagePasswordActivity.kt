/*
 * Collects a four-digit password through one input field, shown as four star slots with
 * underlines, and acts on it according to the "type" extra passed to start. Type 0 asks for the
 * password twice and, if both entries match, stores it and enables teenage mode; type 1 checks it
 * against the stored password and enables the mode; any other type checks it and disables the
 * mode. All of this happens in the text watcher's afterTextChanged, which redraws the slots on
 * every change and acts only when the input reaches four characters.
 */
package com.obsadex.play.teenage

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityTeenagePasswordBinding
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.util.throttleClick
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import unnamed.FlavorConfig as ThemeUtil

class TeenagePasswordActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityTeenagePasswordBinding>() {

    companion object {

        /**
         * The type extra picks the flow that initView reads into mode;
         * TeenageModeHelper.showTeenageDialog passes 0 to start the setup flow.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TeenagePasswordActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


    /**
     * 0 means set a new password, 1 means verify and enable, and any other value means verify and
     * disable.
     */
    private var mode = 0

    /**
     * Used only in mode 0. An empty value means the first entry is still expected, so the isEmpty
     * check in afterTextChanged decides whether an entry is the first one or the confirmation.
     */
    private var savedPassword: String = ""


    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // If the extra is missing, the default of 0 starts the setup flow.
        mode = intent.getIntExtra("type", 0)

        // 初始化UI
        if (mode == 0) {
            // Only the setup flow changes the starting title or hint; the other modes keep the
            // texts from the layout.
            if (ThemeUtil.isRed()) {
                mDataBinding.hintTv.visibility = View.VISIBLE
                mDataBinding.titleTv.text = "设置密码"
            } else {
                mDataBinding.hintTv.visibility = View.VISIBLE
                mDataBinding.hintTv.text = "请设置4位密码"
            }
        }

        // 自动聚焦并显示键盘
        focusInputAndShowKeyboard()

        // 返回按钮
        mDataBinding.mustBackAny.throttleClick { finish() }

        // 监听输入
        mDataBinding.mustInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable ends handling without redrawing the slots.
                val inputText = s?.toString() ?: return
                val length = inputText.length

                // 每输入一位就更新黑点
                refreshDots(length)

                // Inputs shorter than four characters only redraw the slots. The mode's action
                // runs only when the length is exactly four.
                if (length == 4) {
                    when (mode) {
                        0 -> {
                            // 第一次输入，保存
                            if (savedPassword.isEmpty()) {
                                savedPassword = inputText
                                if (ThemeUtil.isRed()) {
                                    mDataBinding.titleTv.text = "确认密码"
                                } else {
                                    mDataBinding.hintTv.text = "请再次输入密码"
                                    mDataBinding.titleTv.text = "确认密码"
                                }

                                // Clearing the field calls afterTextChanged again with length 0.
                                // That call only resets the slots, with the first underline
                                // highlighted, and leaves savedPassword set for the confirmation
                                // step.
                                mDataBinding.mustInputEt.text = null
                            } else {
                                // 第二次确认
                                if (inputText == savedPassword) {
                                    // 两次输入一致，保存密码并开启模式
                                    TeenageModeHelper.savePassword(inputText)
                                    TeenageModeHelper.enable()
                                    showToast("青少年模式已开启")
                                    finish()
                                } else {
                                    // A mismatch clears the first entry, so setup starts over. For
                                    // example, 1234 followed by 1243 clears the field and asks for
                                    // a new first entry.
                                    savedPassword = ""
                                    if (ThemeUtil.isRed()) {
                                        mDataBinding.titleTv.text = "设置密码"
                                    } else {
                                        mDataBinding.hintTv.text = "请设置4位密码"
                                        mDataBinding.titleTv.text = "输入密码"
                                    }

                                    mDataBinding.mustInputEt.text = null
                                    showToast("两次输入不一致")
                                }
                            }
                        }
                        1 -> {
                            // A wrong password only clears the field for another try; this code
                            // does not limit the number of attempts.
                            if (TeenageModeHelper.verifyPassword(inputText)) {
                                TeenageModeHelper.enable()
                                showToast("青少年模式已开启")
                                finish()
                            } else {
                                showToast("密码错误，请重新输入")
                                mDataBinding.mustInputEt.text = null
                            }
                        }
                        else -> {
                            if (TeenageModeHelper.verifyPassword(inputText)) {
                                // Disabling is allowed only after the stored password is verified.
                                TeenageModeHelper.disable()

                                showToast("青少年模式已关闭")
                                finish()
                            } else {
                                showToast("密码错误，请重新输入")
                                mDataBinding.mustInputEt.text = null
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Clears every slot and resets every underline to grey, then puts stars in the first count
     * slots and highlights the underline of the next slot to fill. For example, count 2 stars
     * slots 1 and 2 and highlights line3. Count 4 stars all four slots and highlights none; 0 or
     * any other value highlights line1.
     */
    private fun refreshDots(count: Int) {
        // The highlight colour follows the theme: red, then pink, and green for any other theme.
        val highlightColor = if (ThemeUtil.isRed()) {
            "#FF4C4C".toColor()
        } else if (ThemeUtil.isPink()){
            "#FE2E54".toColor()
        } else{
            "#30D293".toColor()
        }

        val defaultColor = "#D8D8D8".toColor() // 未输入的颜色

        mDataBinding.digit1Tv.text = ""
        mDataBinding.digit2Tv.text = ""
        mDataBinding.digit3Tv.text = ""
        mDataBinding.digit4Tv.text = ""

        mDataBinding.line1View.setBackgroundColor(defaultColor)
        mDataBinding.line2View.setBackgroundColor(defaultColor)
        mDataBinding.line3View.setBackgroundColor(defaultColor)
        mDataBinding.line4View.setBackgroundColor(defaultColor)

        when (count) {
            1 -> {
                mDataBinding.digit1Tv.text = "*"
                mDataBinding.line2View.setBackgroundColor(highlightColor)

            }
            2 -> {
                mDataBinding.digit1Tv.text = "*"
                mDataBinding.digit2Tv.text = "*"
                mDataBinding.line3View.setBackgroundColor(highlightColor)

            }
            3 -> {
                mDataBinding.digit1Tv.text = "*"
                mDataBinding.digit2Tv.text = "*"
                mDataBinding.digit3Tv.text = "*"
                mDataBinding.line4View.setBackgroundColor(highlightColor)

            }
            4 -> {
                mDataBinding.digit1Tv.text = "*"
                mDataBinding.digit2Tv.text = "*"
                mDataBinding.digit3Tv.text = "*"
                mDataBinding.digit4Tv.text = "*"

            }
            else -> {
                mDataBinding.line1View.setBackgroundColor(highlightColor)
            }
        }
    }

    private fun focusInputAndShowKeyboard() {
        mDataBinding.mustInputEt.requestFocus()
        // Focus is requested at once, but the keyboard is asked for 500 ms later; a showSoftInput
        // call made before the window has focus can be ignored.
        mDataBinding.mustInputEt.postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mDataBinding.mustInputEt, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
    }

    override fun getLayoutId(): Int = R.layout.activity_teenage_password

    /**
     * This screen observes no view-model data.
     */
    override fun initDataObserver() {}
}
