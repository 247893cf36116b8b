package com.obsadex.play.ui.local.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R

/**
 * The songs found on the device (type 0 rows): title and artist.
 */
class LocalAdapter : BaseMultiItemQuickAdapter<LocalMusicItem, BaseViewHolder>() {

    init {
        // Only type 0 is registered; an item of any other type has no layout.
        addItemType(0, R.layout.item_recently_play)
    }

    /** Draws every row again. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LocalMusicItem) {
        // A row without a ringtone is left as the layout draws it.
        val song = item.ringtone ?: return
        holder.setText(R.id.tv_title, song.musicName)
        holder.setText(R.id.tv_artist, song.singer)
        // The tick box is hidden on every row, since this list has no edit mode.
        holder.setGone(R.id.iv_select, true)
    }
}
