package com.obsadex.play.ui.sheet.adapter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hncj.hplay.R
import com.obsadex.play.base.BaseListAdAdapter
import com.obsadex.play.base.BaseViewHolder
import com.obsadex.play.db.table.SheetEntity

/**
 * The user's sheets as a two-column grid (name and "N首"), with a feed-ad row after the second
 * row and then after every fourth.
 */
class SheetAdAdapter(activity: FragmentActivity) : BaseListAdAdapter<SheetEntity>(activity) {

    override fun getItemLayoutRes(): Int = R.layout.item_ring_bell

    override fun getAdLayoutRes(): Int = R.layout.item_list_ad

    override fun bindItem(baseViewHolder: BaseViewHolder, data: SheetEntity) {
        // getViewOrNull skips a view that the layout does not contain.
        baseViewHolder.getViewOrNull<TextView>(R.id.tv_title)?.text = data.name
        // For example, a sheet holding 12 songs shows "12首".
        baseViewHolder.getViewOrNull<TextView>(R.id.tv_desc)?.text = data.size.toString() + "首"
    }

    override fun getAdContainerId(): Int = R.id.fl_ad_container

    /**
     * Two sheets per grid row. The ad placement below counts rows, not items.
     */
    override fun getSpanCount(): Int = 2

    override fun getFirstAdRow(): Int = 2

    override fun getAdRowInterval(): Int = 4
}
