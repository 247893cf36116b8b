/*
 * Binds the title and artist of each RingListModel's MusicItem. The isSelect flag drives both the
 * row's selected state and the visibility of the playing icon.
 */
package com.obsadex.play.ui.play.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R

/**
 * Rows of the current playlist; the playing row is marked.
 */
class RingListAdapter : BaseQuickAdapter<RingListModel, BaseViewHolder>(R.layout.item_ring_list) {
    override fun convert(holder: BaseViewHolder, item: RingListModel) {
        holder.setText(R.id.tv_title, item.musicItem.title)
        holder.setText(R.id.tv_artist, item.musicItem.artist)
        holder.itemView.isSelected = item.isSelect
        // setVisible hides the icon without giving up its layout space.
        holder.setVisible(R.id.iv_playing, item.isSelect)
    }
}
