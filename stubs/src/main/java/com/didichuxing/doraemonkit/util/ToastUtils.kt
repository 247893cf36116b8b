// Stand-in for com.didichuxing.doraemonkit.util.ToastUtils of DoKit (a copy of Blankj's utils; not served):
// showShort only.
package com.didichuxing.doraemonkit.util

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {

    /** Shows [text] in a short toast on the main thread; null or empty text shows nothing. */
    @JvmStatic
    fun showShort(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val app = currentApplication() ?: return
        val show = Runnable { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run()
        } else {
            Handler(Looper.getMainLooper()).post(show)
        }
    }

    /** The running Application, found the way the library finds it (it has no init call here). */
    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    } catch (e: Exception) {
        null
    }
}
