package com.jallenia.tools.util

import android.os.SystemClock
import android.view.View

private const val DEFAULT_INTERVAL_MS = 500L

/**
 * Click listener that ignores taps coming within interval ms of the last accepted one on this
 * view, so a double tap does not run block twice.
 */
fun View.throttleClick(interval: Long = DEFAULT_INTERVAL_MS, block: (View) -> Unit) {
    // Each throttleClick call keeps its own last time, per view and per listener.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime never goes back. Zero means no tap yet, so the first tap always runs
        // block.
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            block(view)
        }
    }
}
