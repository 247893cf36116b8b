/*
 * Inner grid adapter filled by MusicNewsFirstAdapter: each NewsBeanItem cell shows only its title,
 * and a row with a null binding is left as it is.
 */
package com.obsadex.play.ui.search.adapter

import com.obsadex.play.databinding.ItemMusicNewsItemSecondBinding
import com.obsadex.play.repository.bean.NewsBeanItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R

class MusicNewsSecondAdapter : BaseQuickAdapter<NewsBeanItem,
        BaseDataBindingHolder<ItemMusicNewsItemSecondBinding>>(R.layout.item_music_news_item_second) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMusicNewsItemSecondBinding>,
        item: NewsBeanItem
    ) {
        var model = holder.dataBinding
        model?.apply {
            title.text = item.title
        }
    }

}
