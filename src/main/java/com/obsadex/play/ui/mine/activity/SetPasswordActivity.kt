/*
 * Collects a new password twice, checks both entries and hands them to the view model, closing the
 * screen once the view model reports success. Each eye icon switches only its own field between
 * hidden and shown text, using its own flag, so the two fields can differ. The base class calls
 * initView, which wires the click handlers, and initDataObserver, which listens for the result;
 * submitting sends data only when both fields pass validation and match.
 */
package com.obsadex.play.ui.mine.activity

import android.view.View
import com.obsadex.play.databinding.ActivitySetPasswordBinding
import com.obsadex.play.ui.mine.viewmodel.SetPasswordViewModel
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.hncj.hplay.R
import unnamed.isValidInput
import unnamed.setPasswordVisible

class SetPasswordActivity : AdBaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding>() {
    /**
     * Both flags start false, so the first tap on an eye icon shows that field's text and switches
     * to the open icon.
     */
    private var passwordVisible = false
    private var confirmPasswordVisible = false

    override fun statusBarView(): View =  mDataBinding.title.vStatusBar

    override fun getLayoutId(): Int = R.layout.activity_set_password

    // LiveData 观察
    override fun initDataObserver() {
        mViewModel.getSetPasswordResult().observe(this) { success ->
            onPasswordSetResult(success)
        }
    }

    /**
     * Only a true result shows the toast and finishes the screen; a false result leaves the screen
     * open with no message from this method.
     */
    private fun onPasswordSetResult(success: Boolean) {
        if (success) {
            ToastUtil.showShort("密码设置成功")
            finish()
        }
    }

    override fun initView() {
        mDataBinding.title.tvHeadTitle.text = "设置密码"
        mDataBinding.title.iBack.setOnClickListener(::onBackClick)

        mDataBinding.apply {
            ivPasswordEye.setOnClickListener(::togglePasswordVisibility)
            ivConfirmEye.setOnClickListener(::toggleConfirmPasswordVisibility)
            tvSubmit.setOnClickListener(::onSubmitClick)
        }
    }

    private fun onBackClick(view: android.view.View) {
        onBackPressed()
    }

    private fun togglePasswordVisibility(view: android.view.View) {
        passwordVisible = !passwordVisible
        val imageRes = if (passwordVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
        mDataBinding.ivPasswordEye.setImageResource(imageRes)
        mDataBinding.etPassword.setPasswordVisible(passwordVisible)
    }

    private fun toggleConfirmPasswordVisibility(view: android.view.View) {
        confirmPasswordVisible = !confirmPasswordVisible
        val imageRes = if (confirmPasswordVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
        mDataBinding.ivConfirmEye.setImageResource(imageRes)
        mDataBinding.etConfirmPassword.setPasswordVisible(confirmPasswordVisible)
    }

    private fun onSubmitClick(view: android.view.View) {
        // A null text becomes an empty string, so the validation below never receives null.
        val password = mDataBinding.etPassword.text?.toString().orEmpty()
        val confirmPassword = mDataBinding.etConfirmPassword.text?.toString().orEmpty()

        // 输入校验
        if (!password.isValidInput("请输入密码")) return
        if (!confirmPassword.isValidInput("请再次输入密码")) return

        // For example, "abc123" typed twice calls setPassword with both values, while "abc" and
        // "abd" only show the mismatch toast and send nothing.
        if (password == confirmPassword) {
            mViewModel.setPassword(password, confirmPassword)
        } else {
            ToastUtil.showShort("两次密码输入不一致")
        }
    }
}
