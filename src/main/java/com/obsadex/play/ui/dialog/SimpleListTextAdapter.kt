package com.obsadex.play.ui.dialog

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R
import com.obsadex.play.databinding.ItemSimpleListTextBinding
import snow.player.audio.MusicItem

/**
 * Rows of the play-queue sheet: "title - artist" and a delete icon (iv_btm_list_del); the row at
 * the selected position (the one playing) is drawn in the highlight colour.
 */
class SimpleListTextAdapter :
    BaseQuickAdapter<MusicItem, BaseDataBindingHolder<ItemSimpleListTextBinding>>(R.layout.item_simple_list_text) {

    /**
     * -1 means no row is highlighted.
     */
    private var selectedPosition = -1

    /**
     * This only stores the position. Rows already bound keep their colour until they are bound
     * again.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSimpleListTextBinding>, item: MusicItem) {
        holder.dataBinding?.apply {
            // An empty artist shows the title alone, without a trailing " - ".
            tvTitle.text = if (item.artist.isEmpty()) item.title else "${item.title} - ${item.artist}"
            // The data index is compared, so header rows do not shift the highlighted row.
            val selected = holder.layoutPosition - headerLayoutCount == selectedPosition
            tvTitle.isSelected = selected
            tvTitle.setTextColor(if (selected) HIGHLIGHT_COLOR else NORMAL_COLOR)
        }
    }

    private companion object {
        val HIGHLIGHT_COLOR = Color.parseColor("#30D293")
        val NORMAL_COLOR = Color.parseColor("#333333")
    }
}
