/*
 * Lists NewsBeanItem entries, each bound to a title text and an image that Glide loads from
 * img_url.
 */
package com.obsadex.play.ui.search.adapter

import com.obsadex.play.databinding.ItemNewBinding
import com.obsadex.play.repository.bean.NewsBeanItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R

class NewsAdapter : BaseQuickAdapter<NewsBeanItem,
        BaseDataBindingHolder<ItemNewBinding>>(R.layout.item_new) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemNewBinding>,
        item: NewsBeanItem
    ) {
        var model = holder.dataBinding
        model?.apply {
            title.text = item.title
            // Loading into the same ImageView replaces any earlier request for it, so a recycled
            // row does not keep the old picture.
            Glide.with(model.root).load(item.img_url).into(model.image)
        }
    }

}
