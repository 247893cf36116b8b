// Stand-in for com.jallenia.startover_lib.redpacket.RedPacketManager, the reward (red-packet) side of
// the maker's ad library (not served). Rewards are paid for by reward videos, and the stand-in ad side
// serves none, so there is no red packet to offer: the icon stays hidden and no reward dialog opens.
package com.jallenia.startover_lib.redpacket

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

object RedPacketManager {

    /**
     * Sets up the red-packet icon [redView] of a page of [activity]. With no rewards on offer the
     * icon is hidden. [showNow] would show the red-packet page right away; there is none to show.
     */
    fun initRedPacket(redView: ImageView, showNow: Boolean, activity: FragmentActivity) {
        redView.visibility = View.GONE
    }

    /** Starts a new round (called when the home start-up chain runs again); there is no state to clear. */
    fun reset() {}

    /**
     * Called when a reward dialog [dialogFragment] with the content [viewLayout] is shown; the
     * red-packet icon [redView] stays hidden while no rewards are on offer.
     */
    fun onRewardDialogShown(viewLayout: View, dialogFragment: DialogFragment, redView: View) {
        redView.visibility = View.GONE
    }
}
