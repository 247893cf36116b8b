package com.obsadex.play.teenage

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obsadex.play.util.PopupDialog
import com.jallenia.tools.util.throttleClick
import com.hncj.hplay.R

/**
 * A single shared facade. All state lives in the one TeenageModeManager created here, so init(app)
 * should run before use.
 */
object TeenageModeHelper {
    private val manager = TeenageModeManager()

    fun init(app: Application) {
        manager.init(app)
    }

    fun enable() {
        manager.enable()
    }

    fun disable() {
        manager.disable()
    }

    fun unlock() {
        manager.unlock()
    }

    fun reset() {
        manager.reset()
    }

    fun onDialogShown() {
        manager.onDialogShown()
    }

    fun isActive(): Boolean = manager.isActive()

    fun isLocked(): Boolean = manager.isLocked()

    fun addListener(listener: TeenageModeListener) {
        manager.addListener(listener)
    }

    fun removeListener(listener: TeenageModeListener) {
        manager.removeListener(listener)
    }

    fun hasPassword(): Boolean = manager.hasPassword()

    fun savePassword(password: String) = manager.savePassword(password)

    fun verifyPassword(input: String): Boolean = manager.verifyPassword(input)

    /**
     * onClose is always called exactly once: right away when the dialog is skipped, or after
     * either button dismisses it.
     */
    fun showTeenageDialog(activity: Activity, onClose: () -> Unit){

        // The dialog is skipped while locked or when a password is already stored.
        if(isLocked() || hasPassword()){
            onClose()
            return
        }

        // 创建自定义Dialog
        val dialog = PopupDialog(activity)

        // 获取Dialog的View
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_teenage, null)

        // 获取内容文本
        val contentTextView = dialogView.findViewById<TextView>(R.id.must_content_tv)
        // 获取cancel和confirm按钮
        val cancelView = dialogView.findViewById<View>(R.id.must_cancel_any)
        val confirmView = dialogView.findViewById<View>(R.id.must_confirm_any)

        val appName = activity.resources.getString(R.string.app_name)

        // The dialog inflated with a null parent has no layout params from a parent, and the text
        // view lookup is null-safe.
        contentTextView?.text = "为呵护未成年人健康成长，${appName}特别推出青少年模式，请监护人主动选择，并设置监护密码。"

        // 关闭按钮点击事件
        cancelView.throttleClick {
            dialog.dismiss()
            onClose()
        }

        // 确定按钮点击事件
        confirmView.throttleClick {
            //设置密码
            TeenagePasswordActivity.start(activity, 0)
            // Password setup is launched before dismissing, using the activity context captured
            // here.
            dialog.dismiss()
            onClose()
        }


        // 设置Dialog属性
        dialog.setCancelable(true)
        // Back can close the dialog, but outside touches cannot. Closing with back runs onClose too.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { onClose() }

        // 应用自定义View到Dialog
        dialog.setContentView(dialogView)

        // Showing a dialog on a finishing activity can fail with a window token error.
        // onDialogShown is reported only when the dialog is actually shown; else onClose runs at once.
        if(!activity.isFinishing){
            // 显示Dialog
            dialog.show()
            onDialogShown()
        } else {
            onClose()
        }

    }

}
