package com.obsadex.play.ui.sheet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hncj.hplay.R
import com.obsadex.play.db.table.SheetMusicEntity
import com.obsadex.play.db.table.toRingtoneBean
import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * The songs of one sheet: title and artist.
 */
class SheetAdapter : BaseQuickAdapter<SheetMusicEntity, BaseViewHolder>(R.layout.item_bell_list) {

    /**
     * A row shows only title and artist. The other fields matter only when the list becomes a
     * playlist.
     */
    override fun convert(holder: BaseViewHolder, item: SheetMusicEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_artist, item.artist)
    }

    /** The songs, in list order, as the song records the player's playlist is built from. */
    fun getRingtoneList(): List<RingtoneBean> = data.map { it.toRingtoneBean() }
}
