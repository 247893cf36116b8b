package com.obsadex.play.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * A plain centred pop-up without title or frame; the content view brings its own background.
 */
class PopupDialog(activity: Activity) : Dialog(activity) {
    init {
        // A window feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window lets the content's own background and corners show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
