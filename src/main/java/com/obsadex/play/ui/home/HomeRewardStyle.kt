/*
 * Supplies the reward screens with this app's layout and drawable ids, its display name and hooks
 * run when reward rows are bound. Each method returns a fixed answer and keeps no state, so calls
 * may come in any order.
 */
package com.obsadex.play.ui.home

import android.view.View
import com.jallenia.base.R
import java.util.Date
import unnamed.RewardStyleProvider

/**
 * Layouts and icons for the shared reward screens come from two resource packages: some from
 * com.jallenia.base.R and some from com.hncj.hplay.R, so each reference must stay with the package
 * that defines it.
 */
class HomeRewardStyle : RewardStyleProvider {
    override fun signLeaveLayout(): Int? = R.layout.dialog_sign_leave_layout

    override fun redPacketLayout(): Int? = R.layout.activity_red_packet

    /**
     * The logo comes from the com.hncj.hplay package, while the unqualified R refers to
     * com.jallenia.base.
     */
    override fun appIconRes(): Int {
        return com.hncj.hplay.R.drawable.icon_app_logo
    }

    override fun signNewUserPacketLayout(): Int? {
        return com.hncj.hplay.R.layout.dialog_sign_new_user_packet_layout
    }

    override fun signAwardLayout(): Int? {
        return R.layout.dialog_sign_award_layout
    }

    override fun withdrawalLayout(): Int? {
        return R.layout.dialog_withdrawal_layout
    }

    override fun signNewUserLayout(): Int? {
        return com.hncj.hplay.R.layout.dialog_sign_new_user_layout
    }

    override fun redPacketRuleLayout(): Int? {
        return R.layout.activity_red_packet_rule
    }

    override fun redPacketMarqueeLayout(): Int? {
        return R.layout.item_red_packet_marquee
    }

    override fun rewardVideoIconRes(): Int {
        return R.drawable.ic_reward_video
    }

    override fun rewardHistoryLayout(): Int? {
        return R.layout.item_reward_history
    }

    /**
     * A fixed literal, so the name on reward screens does not follow string resources or locale.
     */
    override fun getAppName(): String {
        return "草莓免费音乐"
    }

    /**
     * Returns neither true nor false; the caller decides what a missing value means.
     */
    override fun rewardEnabled(): Boolean? = null

    /**
     * Both bind hooks do nothing, so reward and history rows keep the look their layouts give
     * them.
     */
    override fun onRewardItemBound(
        itemView: View,
        position: Int,
        isHighlighted: Boolean,
        isEnabled: Boolean
    ) = Unit

    override fun onRewardHistoryBound(itemView: View, rewardDate: Date, amount: Double) = Unit
}
