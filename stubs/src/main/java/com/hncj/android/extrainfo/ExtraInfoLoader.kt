// Stand-in for com.hncj.android.extrainfo.ExtraInfoLoader of the extra-info SDK (not served): like
// the ad stand-ins it has nothing to show, so the layout stays empty and the tap callback never runs.
package com.hncj.android.extrainfo

import kotlinx.coroutines.CoroutineScope

/** One entry the SDK would show; a tap hands it to the app, which opens [link]. */
class ExtraInfo(val link: String?)

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {

    /** Would fetch the info for [appKey]/[channel] in [scope] and show it in the layout. */
    fun load(scope: CoroutineScope, appKey: String, channel: String, onClick: (ExtraInfo) -> Unit) {
        layout.removeAllViews()
    }
}
