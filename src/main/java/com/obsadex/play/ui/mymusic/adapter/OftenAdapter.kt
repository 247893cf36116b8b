package com.obsadex.play.ui.mymusic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R
import com.obsadex.play.db.table.OftenEntity
import com.obsadex.play.db.table.toRingtoneBean
import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * Rows of the often played songs: title and artist.
 */
class OftenAdapter : BaseQuickAdapter<OftenEntity, BaseViewHolder>(R.layout.item_recently_play) {

    /**
     * Only title and artist are shown. The tick box is hidden, since this list has no edit mode.
     */
    override fun convert(holder: BaseViewHolder, item: OftenEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_artist, item.artist)
        holder.setGone(R.id.iv_select, true)
    }

    /** The rows, in list order, as the song records the player's playlist is built from. */
    fun getRingtoneList(): List<RingtoneBean> = data.map { it.toRingtoneBean() }
}
