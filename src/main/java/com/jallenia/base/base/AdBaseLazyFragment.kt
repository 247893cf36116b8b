package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/**
 * A BaseLazyFragment that can also show reward videos.
 */
abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    BaseLazyFragment<VM, DB>() {

    /**
     * Reward video: requestPermissionCallback and onComplete run when the video is over and the
     * reward is earned; onError when none could be shown. The stand-in reports it as over.
     */
    fun startRewardVideoAD(
        requestPermissionCallback: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // Both run at once, in this order; onError is never called.
        requestPermissionCallback()
        onComplete()
    }
}
