// Stand-in for com.didichuxing.doraemonkit.util.IntentUtils of DoKit (a copy of Blankj's utils; not served):
// getLaunchAppDetailsSettingsIntent only.
package com.didichuxing.doraemonkit.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentUtils {

    /** The intent that opens the system settings page of the app [packageName]. */
    @JvmStatic
    fun getLaunchAppDetailsSettingsIntent(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
