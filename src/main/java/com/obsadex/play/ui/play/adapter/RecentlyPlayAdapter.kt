package com.obsadex.play.ui.play.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R
import com.obsadex.play.db.table.RingHistoryEntity

/**
 * Rows of the play history: title and artist; in edit mode each row shows its tick box.
 */
class RecentlyPlayAdapter : BaseQuickAdapter<RingHistoryEntity, BaseViewHolder>(R.layout.item_recently_play) {

    /** True when the list has rows and every row is ticked. */
    fun isAllSelected(): Boolean = data.isNotEmpty() && data.all { it.isSelect }

    override fun convert(holder: BaseViewHolder, item: RingHistoryEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_artist, item.artist)
        // The tick box shows only in edit mode. Both it and its ticked state are set on every
        // bind, because recycled views keep the last row's state.
        holder.setGone(R.id.iv_select, !item.isEditMode)
        holder.getView<android.view.View>(R.id.iv_select).isSelected = item.isSelect
    }
}
