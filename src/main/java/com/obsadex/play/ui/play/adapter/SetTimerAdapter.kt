/*
 * Keeps the index of the chosen timer option. setSelectedPosition stores it and redraws every row,
 * and each row compares its own index against it.
 */
package com.obsadex.play.ui.play.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R

/**
 * Rows of the sleep-timer choices; the selected row is marked.
 */
class SetTimerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_set_timer) {
    /**
     * Starts at 0, so the first choice is marked until another one is set.
     */
    private var selectedPosition = 0

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The row's index is looked up from the item value.
        val selected = getItemPosition(item) == selectedPosition
        holder.setText(R.id.tv_name, item)
        holder.itemView.isSelected = selected
        holder.setVisible(R.id.iv_check, selected)
    }
}
