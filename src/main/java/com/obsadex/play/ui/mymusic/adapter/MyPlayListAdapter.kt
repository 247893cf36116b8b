/*
 * Wraps each SheetEntity in a type 0 RingBillItem so the multi-type adapter draws it with the
 * sheet-list layout. setList replaces all rows at once.
 */
package com.obsadex.play.ui.mymusic.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R
import com.obsadex.play.db.table.SheetEntity
import unnamed.RingBillItem

/**
 * The user's sheets (type 0 rows): name and "N首".
 */
class MyPlayListAdapter : BaseMultiItemQuickAdapter<RingBillItem, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_ring_bill_list)
    }

    /** Shows these sheets, one type 0 row each. */
    fun setData(sheets: List<SheetEntity>) {
        setList(sheets.map { RingBillItem(0, it) })
    }

    override fun convert(holder: BaseViewHolder, item: RingBillItem) {
        // An item with no sheet entity binds nothing.
        val sheet = item.sheetEntity ?: return
        holder.setText(R.id.tv_title, sheet.name)
        // A size of 12 shows as "12首".
        holder.setText(R.id.tv_desc, sheet.size.toString() + "首")
    }
}
