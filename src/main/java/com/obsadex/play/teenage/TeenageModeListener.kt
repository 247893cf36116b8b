package com.obsadex.play.teenage

/**
 * All callbacks have empty defaults, so implementers override only what they need.
 */
interface TeenageModeListener {

    /** 模式状态发生变化时回调 */
    fun onModeChanged(enabled: Boolean) {}

    /**
     * Called when the mode state is cleared.
     */
    fun onCleared() {}

    /** Called when the forbidden hours that locked the app are over. */
    fun onForbiddenPeriodEnded() {}
}
