package unnamed

import android.content.res.Resources

/** This many dp in pixels, at the screen's density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** True on a tablet-sized screen (smallest width of 600 dp or more). */
fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
