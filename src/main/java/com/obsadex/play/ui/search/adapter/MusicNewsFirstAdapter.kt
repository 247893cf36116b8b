/*
 * Binds each NewsBean row by giving its nested RecyclerView a fresh MusicNewsSecondAdapter in a
 * four-column grid and filling it with the row's entries. NewsBean must be a collection of
 * NewsBeanItem for setList to accept it.
 */
package com.obsadex.play.ui.search.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.play.databinding.ItemMusicNewsItemFirstBinding
import com.obsadex.play.repository.bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R

class MusicNewsFirstAdapter : BaseQuickAdapter<NewsBean,
        BaseDataBindingHolder<ItemMusicNewsItemFirstBinding>>(R.layout.item_music_news_item_first) {


    override fun convert(holder: BaseDataBindingHolder<ItemMusicNewsItemFirstBinding>, item: NewsBean) {
        var model = holder.dataBinding
        model?.apply {

            // A new inner adapter is built on every bind, so a recycled row never keeps the
            // previous item's entries.
            val adapter =
                MusicNewsSecondAdapter()
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = adapter

            adapter.setList(item)
        }
    }
}
