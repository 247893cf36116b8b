/*
 * Feeds the news items of a NewsBean to the banner as pages. The holder keeps the item's view
 * binding, onCreateHolder inflates one per page view, and onBindView fills in a page's title and
 * picture.
 */
package com.obsadex.play.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obsadex.play.databinding.ItemBannerBinding
import com.obsadex.play.repository.bean.NewsBean
import com.obsadex.play.repository.bean.NewsBeanItem
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner pages of the news tab: each news item's picture with its title over it.
 */
class ImageTitleAdapter(data: NewsBean) :
    BannerAdapter<NewsBeanItem, ImageTitleAdapter.ImageTitleHolder>(data) {

    class ImageTitleHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageTitleHolder {
        /**
         * The page is inflated against the parent for its layout params but not attached, since
         * the banner's RecyclerView attaches it.
         */
        return ImageTitleHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindView(holder: ImageTitleHolder, data: NewsBeanItem, position: Int, size: Int) {
        holder.binding.title.text = data.title
        // Glide ties the load to the image view, so a rebound holder's new request takes the place
        // of the old one.
        Glide.with(holder.binding.image).load(data.img_url).into(holder.binding.image)
    }
}
