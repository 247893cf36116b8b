package unnamed

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view but keeps its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when show is true, otherwise hides it (gone). */
fun View.showIf(show: Boolean) {
    // Hides with gone, so a hidden view takes no space; use invisible() to keep its space.
    if (show) visible() else gone()
}

/** True when the view is set visible. */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE
