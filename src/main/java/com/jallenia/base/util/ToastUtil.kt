package com.jallenia.base.util

import android.widget.Toast
import com.jallenia.base.config.AppInfo

/**
 * Toasts on the application context, so they can be shown from any screen or view model.
 */
object ToastUtil {
    fun showShort(msg: String) {
        // Needs AppInfo.init to have run. The application context keeps the toast from holding an
        // activity.
        Toast.makeText(AppInfo.app, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLong(msg: String) {
        Toast.makeText(AppInfo.app, msg, Toast.LENGTH_LONG).show()
    }
}
