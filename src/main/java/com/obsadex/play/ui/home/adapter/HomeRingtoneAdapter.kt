/*
 * Binds home-page ringtone rows, each with a cover image, a trimmed name and singer, a favorite
 * toggle backed by MusicCollectionRepository, and one feed-ad slot. convert chooses the single row
 * that shows the ad frame and calls loadFeedAd. loadFeedAd reattaches a cached ad, or asks the
 * hosting activity for one once enableFeedAd has run. The three private fields are shared by all
 * rows. Favorite state is read and written on Dispatchers.IO and applied to views on the main
 * thread.
 */
package com.obsadex.play.ui.home.adapter

import android.view.View
import android.widget.FrameLayout
import com.obsadex.play.databinding.ItemHomeLayoutBinding
import com.obsadex.play.db.table.MusicCollectionEntity
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.util.ViewUtil
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.listener.SQFeedAdListener
import com.jallenia.base.util.ToastUtil
import com.hncj.hplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.invisible
import unnamed.visible
import unnamed.MusicCollectionRepository

/**
 * 首页铃声列表
 */
class HomeRingtoneAdapter : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemHomeLayoutBinding>>(R.layout.item_home_layout) {

    /**
     * Once true it is never reset here, so at most one ad request is made per adapter.
     */
    private var feedAdStarted = false

    /**
     * Set by onSingleLoaded and cleared on dislike; its one view moves to whichever row is bound
     * with the slot.
     */
    private var feedAd: TTFeedAd? = null

    private var adEnabled = false

    private fun loadFeedAd(adFrameLayout: FrameLayout) {
        // A View can have only one parent, so the ad is detached from its previous row before
        // being added to this frame.
        feedAd?.let {
            adFrameLayout.removeAllViews()
            ViewUtil.removeFromParent(it.adView)
            adFrameLayout.addView(it.adView)
        }
        if (!feedAdStarted && adEnabled) {
            val feedAdListener = object : SQFeedAdListener {
                override fun onSingleLoaded(ad: TTFeedAd) {
                    feedAd = ad
                }

                // Clearing the cached ad and rebinding every row leaves the slot empty;
                // feedAdStarted stays true, so no new ad is requested.
                override fun onDislike() {
                    super.onDislike()
                    feedAd = null
                    notifyDataSetChanged()
                }
            }
            // Marked before the request so a rebind during loading starts no second one; the
            // adapter's context must be an AdBaseActivity or the cast below throws.
            feedAdStarted = true
            (context as AdBaseActivity<*, *>).adStartFeed(
                adFrameLayout,
                feedAdListener,
                forceReload = true
            )
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeLayoutBinding>,
        item: RingtoneBean
    ) {
        // Holders are not recycled, so the IO lookup and the ad view started for a row cannot land
        // on a holder rebound to another item.
        holder.setIsRecyclable(false)
        holder.dataBinding?.let { binding ->
            Glide.with(binding.ivIcon)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .centerCrop()
                .into(binding.ivIcon)
            binding.tvMusicName.text = item.musicName.trim()
            binding.tvSinger.text = item.singer.trim()
            //收藏
            val ivFavorite = binding.ivCollect
            ivFavorite.setOnClickListener {
                onFavoriteClick(
                    ivFavorite,
                    item
                )
            }
            // One coroutine per bind, tied to no lifecycle; the icon shows selected only when find
            // returns an entity for item.id.
            CoroutineScope(Dispatchers.IO)
                .launch {
                    //判断当前歌曲是否已收藏
                    val collectionEntity = MusicCollectionRepository.find(item.id)
                    withContext(Dispatchers.Main) {
                        ivFavorite.isSelected = collectionEntity != null
                    }
                }
            // A list of a single row carries the ad on that row, the last one.
            if (data.size < 2) {
                //移除广告
                if (ProjectConfig.removeAdFeed) {
                    binding.flAd.invisible()
                } else {
                    //是否最后一个
                    if (holder.layoutPosition == data.size - 1) {
                        binding.flAd.visible()
                        loadFeedAd(binding.flAd)
                    }
                }
            } else {
                if (ProjectConfig.removeAdFeed) {
                    binding.flAd.invisible()
                } else {
                    // With two or more rows only the second row shows the ad; with five rows,
                    // position 1 gets it and positions 0, 2, 3 and 4 hide the frame.
                    when (holder.layoutPosition) {
                        1 -> {
                            binding.flAd.visible()
                            loadFeedAd(binding.flAd)
                        }

                        else -> binding.flAd.invisible()
                    }
                }
            }
        }

    }

    /**
     * 收藏点击
     */
    private fun onFavoriteClick(
        ivFavorite: View,
        item: RingtoneBean
    ) {
        // The view is flipped first and then read on the IO thread: selected means insert,
        // unselected means delete.
        ivFavorite.isSelected = !ivFavorite.isSelected
        CoroutineScope(Dispatchers.IO)
            .launch {
                if (!ivFavorite.isSelected) {
                    MusicCollectionRepository.delete(item.id)
                    withContext(Dispatchers.Main) {
                        ToastUtil.showShort("删除成功")
                    }
                } else {
                    // Non-numeric duration or play-count text such as "3:20" is stored as 0
                    // through toIntOrNull.
                    val musicCollectionEntity = MusicCollectionEntity(
                        musicId = item.id,
                        title = item.musicName,
                        artist = item.singer,
                        album = item.desc,
                        uri = item.url,
                        iconUri = item.iconUrl,
                        duration = item.duration.toIntOrNull() ?: 0,
                        playCount = item.playCount.toIntOrNull() ?: 0
                    )
                    MusicCollectionRepository.insert(musicCollectionEntity)
                    withContext(Dispatchers.Main) {
                        ToastUtil.showShort("添加成功")
                    }
                }
            }
    }

    /**
     * Lets loadFeedAd request an ad, and rebinds all rows so the ad row is bound again with the
     * flag on.
     */
    fun enableFeedAd() {
        adEnabled = true
        notifyDataSetChanged()
    }

}
