/*
 * Shows the user's own song sheets as a multi-type list: type 0 is a sheet row, type 1 is the
 * "add" row and type 2 is the empty placeholder. submitSheets builds the rows, tapping a sheet row
 * opens SheetActivity, and either add button calls addClickListener, which the owner sets.
 */
package com.obsadex.play.ui.mine.fragment

import com.obsadex.play.db.table.SheetEntity
import com.obsadex.play.ui.sheet.SheetActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R
import unnamed.RingBillItem

class RingBillAdapter : BaseMultiItemQuickAdapter<RingBillItem, BaseViewHolder>() {

    /**
     * Defaults to a no-op, so add taps before the owner sets it do nothing.
     */
    var addClickListener: () -> Unit = {}

    init {
        // 绑定布局与 item 类型的关系
        addItemType(0, R.layout.item_ring_bill_list)
        addItemType(1, R.layout.item_ring_bill_add)
        addItemType(2, R.layout.item_ring_bill_empty)

        // Only ids registered here trigger the child click listener below.
        addChildClickViewIds(R.id.btn_add, R.id.btn_add_bill)

        setOnItemClickListener { _, _, pos ->
            val item = data[pos]
            if (item.itemType == 0) {
                // A type-0 row with no sheetEntity ignores the tap.
                val sheetEntity = item.sheetEntity ?: return@setOnItemClickListener
                SheetActivity.start(context, sheetEntity)
            }
        }

        setOnItemChildClickListener { _, view, pos ->
            val item = data[pos]
            when (view.id) {
                R.id.btn_add, R.id.btn_add_bill -> addClickListener.invoke()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: RingBillItem) {
        if (item.itemType == 0) {
            val sheetEntity = item.sheetEntity
            holder.setText(com.jallenia.base.R.id.tv_title, sheetEntity?.name)
            // A missing sheet or size shows "0首", and size 5 shows "5首".
            holder.setText(com.jallenia.base.R.id.tv_desc, (sheetEntity?.size ?: 0).toString() + "首")
        }
    }

    fun submitSheets(sourceData: List<SheetEntity>) {
        if (sourceData.isEmpty()) {
            // No sheets gives a single placeholder row. Three sheets give [add, s1, s2, s3], so
            // sheet positions are offset by one.
            setList(listOf(RingBillItem(2)))
        } else {
            // 将自建歌单转换为多类型数据
            val sheetList: MutableList<RingBillItem> = sourceData.map { sheetEntity ->
                RingBillItem(0, sheetEntity)
            }.toMutableList()

            // 在自建歌单列表前面加上新建歌单元素
            sheetList.add(0, RingBillItem(1))

            setList(sheetList)
        }
    }
}
