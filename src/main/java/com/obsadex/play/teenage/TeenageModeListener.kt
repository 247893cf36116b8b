package com.obsadex.play.teenage

/**
 * Both callbacks have empty defaults, so implementers override only what they need.
 */
interface TeenageModeListener {

    /** 模式状态发生变化时回调 */
    fun onModeChanged(active: Boolean) {}

    /**
     * Called when the mode state is cleared.
     */
    fun onCleared() {}
}
