package com.obsadex.play.ui.home.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hncj.hplay.R
import com.obsadex.play.databinding.ItemFeatureRankBinding
import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * Ranking rows of the chart-style ranking screen: place, cover, name and singer.
 */
class FeatureRankAdapter :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemFeatureRankBinding>>(R.layout.item_feature_rank) {

    override fun convert(holder: BaseDataBindingHolder<ItemFeatureRankBinding>, item: RingtoneBean) {
        val binding = holder.dataBinding ?: return
        // Places are 1-based and count data rows only, so a header would not shift them.
        binding.tvRank.text = "${holder.layoutPosition - headerLayoutCount + 1}"
        // Glide.with(view) ties the load to that view. The app logo shows while loading and when
        // the load fails.
        Glide.with(binding.ivIcon)
            .load(item.iconUrl)
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .centerCrop()
            .into(binding.ivIcon)
        // Name and singer are set on every bind, so a recycled row never keeps an old item's text.
        binding.tvMusicName.text = item.musicName
        binding.tvSinger.text = item.singer
    }
}
