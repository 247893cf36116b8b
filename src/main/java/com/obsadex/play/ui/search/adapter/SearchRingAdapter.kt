/*
 * Binds RingtoneBean search rows with number, name, singer, duration and play count. Each
 * play-button tap goes through onItemClicked to the optional clickListener with the row's item and
 * a position.
 */
package com.obsadex.play.ui.search.adapter

import android.view.View
import com.obsadex.play.databinding.ItemSearchRingBinding
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SearchRingAdapter protected constructor() : BaseQuickAdapter<RingtoneBean,
        BaseDataBindingHolder<ItemSearchRingBinding>>(0, null) {

    /**
     * Nothing assigns it yet, so a tap on a play button reports to no one.
     */
    private var clickListener: ((bean: RingtoneBean, pos: Int) -> Unit)? = null

    private fun onItemClicked(
        item: RingtoneBean,
        holder: BaseDataBindingHolder<ItemSearchRingBinding>,
        view: View
    ) {
        // The reported position is one below the layout position: a tap on the row at layout
        // position 3 passes 2.
        clickListener?.invoke(item, holder.layoutPosition - 1)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchRingBinding>,
        item: RingtoneBean
    ) {
        val model = holder.dataBinding ?: return
        with(model) {
            tvNumber.text = "${holder.layoutPosition}"
            tvName.text = item.musicName
            tvSinger.text = "${item.singer}"
            // The duration value is followed by the seconds unit, so a duration of 30 shows as
            // "30秒".
            tvDuration.text = "${item.duration}秒"
            tvPlayCount.text = "${item.playCount}"
            btnPlay.setOnClickListener {
                onItemClicked(item, holder, it)
            }
        }


    }

}
