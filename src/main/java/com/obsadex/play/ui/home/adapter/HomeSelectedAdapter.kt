/*
 * Binds the home page's featured rows. Each row loads the item's icon through Glide, showing the
 * app logo while loading and on error, and sets the name and singer exactly as given.
 */
package com.obsadex.play.ui.home.adapter

import com.obsadex.play.databinding.ItemSelectedLayoutBinding
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R

/**
 * 首页精选
 */
class HomeSelectedAdapter :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemSelectedLayoutBinding>>(R.layout.item_selected_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectedLayoutBinding>,
        item: RingtoneBean
    ) {
        // Holders are never recycled, so each row keeps its own binding and Glide request instead
        // of reusing one from a row that scrolled away.
        holder.setIsRecyclable(false)
        holder.dataBinding?.let { binding ->
            Glide.with(binding.ivIcon)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .centerCrop()
                .into(binding.ivIcon)
            // Unlike HomeRingtoneAdapter, the name and singer are shown without trimming.
            binding.tvMusicName.text = item.musicName
            binding.tvSinger.text = item.singer
        }
    }
}
