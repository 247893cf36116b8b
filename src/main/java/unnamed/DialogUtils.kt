package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

/**
 * The permission dialogs: an explanation shown while the system request is up, and the
 * "permission is off, open the settings?" question after a denial.
 */
object DialogUtils {

    /** Shows why permission title is needed (content) and returns the dialog to dismiss later. */
    fun showPermissionExplainDialog(title: String, content: String, activity: Activity): Dialog =
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .show()

    /** Asks whether to open the settings; onConfirm runs on "go to settings". */
    fun showPermissionDeniedDialog(
        activity: Activity,
        msg: String = "权限已关闭，是否前往设置打开",
        onConfirm: () -> Unit
    ) {
        // Cancel only closes the dialog, and onConfirm runs for the settings button alone. The
        // dialog stays cancelable, so back or an outside tap also closes it without onConfirm.
        AlertDialog.Builder(activity)
            .setMessage(msg)
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ -> onConfirm() }
            .show()
    }
}
