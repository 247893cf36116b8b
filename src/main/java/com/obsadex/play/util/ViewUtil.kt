package com.obsadex.play.util

import android.view.View
import android.view.ViewGroup

/**
 * A null view, or one whose parent is not a ViewGroup, is left as it is.
 */
object ViewUtil {
    /** Takes the view out of its current parent, so it can be added elsewhere. */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
