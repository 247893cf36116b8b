/*
 * A non-cancelable dialog on the fragment_member_dialog layout that pulses its agree button and
 * reports the user's choice through one callback: true for agree, false for disagree. The callback
 * must be registered with setOnGranted, and clicks before that do nothing. Neither handler
 * dismisses the dialog here. The no-arg constructor leaves activity null, so initView returns
 * right after the base setup.
 */
package com.obsadex.play.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.hncj.hplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class MemberBenefitsDialog : QQClearDialog {
    private var agreed = true
    private val scope: CoroutineScope = MainScope()
    private var onGranted: ((Boolean) -> Unit)? = null
    private var activity: Activity? = null

    constructor(mActivity: Activity) : super(
        R.layout.fragment_member_dialog
    ) {
        this.activity = mActivity

    }

    constructor() : super()

    /**
     * Scales the view from 1.0 to 1.1 and back on both axes over 1000 ms, repeating indefinitely.
     * Both animators run together so the view grows evenly.
     */
    private fun startScaleAnimation(targetView: View) {
        val animatorSet = AnimatorSet()
        val scaleXAnimator =
            ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 1.1f, 1.0f)
        val scaleYAnimator =
            ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 1.1f, 1.0f)
        val duration: Long = 1000

        scaleXAnimator.duration = duration
        scaleYAnimator.duration = duration
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.start()
    }

    private fun onAgreeClick(view: View){
        onGranted?.invoke(true)
    }

    private fun onDisagreeClick(view: View){
        onGranted?.invoke(false)
    }

    override fun initView(viewLayout: View) {
        super.initView(viewLayout)
        if (activity == null) {
            return
        }
        // Back presses cannot close the dialog, so a choice must come through one of the two
        // buttons.
        setCancelable(false)
        val agreeButton = viewLayout.findViewById<View>(R.id.buAgree)
        val cancel = viewLayout.findViewById<TextView>(R.id.tvDisagree)
        // 启动动画
        startScaleAnimation(agreeButton)
        agreeButton.setOnClickListener { v -> onAgreeClick(v) }
        cancel.setOnClickListener { v -> 
            onDisagreeClick(v)
        }
    }

    fun setOnGranted(onGranted: (Boolean) -> Unit) {
        this.onGranted = onGranted
    }



    /**
     * Cancels the MainScope before the base teardown so no coroutine outlives the dialog.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

}
