/*
 * Shows a ranked list of RingtoneBean names styled by row position. The top three rows show their
 * rank number in a distinct color and hide the icon. Later rows show the icon, hide the number and
 * use a gray name color.
 */
package com.obsadex.play.ui.search.adapter

import com.obsadex.play.databinding.ItemSearchDiscoveredBinding
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R
import unnamed.invisible
import unnamed.visible
import com.jallenia.ad.rewardvideo.toColor as parseColor

class SearchDiscoveredAdapter() : BaseQuickAdapter<RingtoneBean,
        BaseDataBindingHolder<ItemSearchDiscoveredBinding>>(R.layout.item_search_discovered) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchDiscoveredBinding>,
        item: RingtoneBean
    ) {
        val model = holder.dataBinding ?: return
        val iv = model.iv
        iv.visible()

        // The rank is 1-based, so layout position 0 shows "1". The text is set on every row, even
        // where the else branch hides it.
        model.tvNo.text = "${holder.layoutPosition + 1}"

        // Every branch sets both visibilities and the color, so a recycled view never carries
        // top-three styling onto a lower row.
        when (holder.layoutPosition) {
            0 -> {
                iv.invisible()
                model.tvNo.visible()
                model.tvName.setTextColor("#FFAE06".parseColor())
            }

            1 -> {
                iv.invisible()
                model.tvNo.visible()
                model.tvName.setTextColor("#9491B6".parseColor())
            }

            2 -> {
                iv.invisible()
                model.tvNo.visible()
                model.tvName.setTextColor("#D28570".parseColor())
            }

            else -> {
                iv.visible()
                model.tvNo.invisible()
                model.tvName.setTextColor("#525254".parseColor())
            }
        }

        model.tvName.text = item.musicName

    }
}
