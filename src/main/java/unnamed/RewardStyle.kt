package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import java.util.Date

/**
 * Looks of the red-packet reward screens: their layouts, icons and app name, and the hooks run
 * when a reward row or a reward history row is bound. A null layout keeps the screen's default.
 */
interface RewardStyleProvider {
    /**
     * Every layout here is nullable and the icons are not. A screen can fall back to its own
     * layout but needs an icon.
     */
    fun signLeaveLayout(): Int?
    fun redPacketLayout(): Int?
    fun appIconRes(): Int
    fun signNewUserPacketLayout(): Int?
    fun signAwardLayout(): Int?
    fun withdrawalLayout(): Int?
    fun signNewUserLayout(): Int?
    fun redPacketRuleLayout(): Int?
    fun redPacketMarqueeLayout(): Int?
    fun rewardVideoIconRes(): Int
    fun rewardHistoryLayout(): Int?
    fun getAppName(): String
    fun rewardEnabled(): Boolean?
    fun onRewardItemBound(itemView: View, position: Int, isHighlighted: Boolean, isEnabled: Boolean)
    /**
     * rewardDate and amount are the row's own values, passed so the hook can draw them.
     */
    fun onRewardHistoryBound(itemView: View, rewardDate: Date, amount: Double)
}

/**
 * The screen that shows the red-packet icon: the reward looks, plus the calls through which the
 * red-packet side asks it to redraw the icon or tells it a reward dialog is up.
 */
interface RewardStyle : RewardStyleProvider {
    fun refreshRedPacket()
    fun onRewardDialogShown(viewLayout: View, dialogFragment: DialogFragment)
}
