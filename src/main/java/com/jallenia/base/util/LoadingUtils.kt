package com.jallenia.base.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/**
 * One modal "loading" dialog at a time: showLoadingDialog opens it with a message, closeDialog
 * closes it.
 */
object LoadingUtils {
    private var dialog: Dialog? = null

    fun showLoadingDialog(context: Context, msg: String) {
        // Closes any earlier dialog first, so only one is open and none is left without a
        // reference.
        closeDialog()
        dialog = AlertDialog.Builder(context)
            .setMessage(msg)
            .setCancelable(false)
            .show()
    }

    fun closeDialog() {
        // Dismissed only while showing; the reference is cleared either way.
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
