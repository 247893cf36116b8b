/*
 * Shows a ranked list of tracks and hands a chosen track or the whole list to the music player.
 * The caller passes a title and a flag as intent extras; initView reads them, styles the header,
 * sets up the list and asks the view model for the tracks. The observer fills the list when they
 * arrive. A tapped item or the play-all control turns the shown list into a Playlist for the
 * activity-scoped PlayerViewModel, then opens PlayMusicActivity. Chart-style builds use
 * FeatureRankAdapter, and every other build uses HomeRingtoneAdapter, so every branch checks the
 * same flavor test.
 */
package com.obsadex.play.ui.rank.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeConstraintLayout
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityFeatureRankBinding
import com.obsadex.play.ui.home.adapter.FeatureRankAdapter
import com.obsadex.play.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.rank.viewmodel.FeaturedRankActivityViewModel
import com.obsadex.play.view.EmptyView
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.FlavorConfig as AppFlavor
import com.jallenia.ad.rewardvideo.toColor
import unnamed.dp
import android.graphics.drawable.GradientDrawable
import com.obsadex.play.util.PlayerBinder
import unnamed.gone
import unnamed.visible
import com.jallenia.tools.util.throttleClick as click

class FeatureRankActivity : BusinessBaseActivity<FeaturedRankActivityViewModel, ActivityFeatureRankBinding>() {

    /**
     * Only one of the two adapters is ever created, chosen by AppFlavor.isChartStyle(). The other
     * stays null, so every use goes through a safe call.
     */
    private var homeAdapter: HomeRingtoneAdapter? = null
    private var featureAdapter: FeatureRankAdapter? = null
    /**
     * Default title, used when the intent carries none. It must match one of the when branches
     * below, or the header keeps its layout defaults.
     */
    private var title = "热歌榜"
    /**
     * Passed unchanged to the view model's getRingtoneList together with the title. It defaults to
     * true when the extra is missing.
     */
    private var isHome = true
    /**
     * Created on first access and scoped to this activity through ViewModelProvider(this), so the
     * bind call and both play paths share one instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        /**
         * The extra keys written here must match the keys read in initView, or the screen falls
         * back to its defaults.
         */
        fun startActivity(context: Context, title: String, isHome: Boolean) {
            val intent = Intent(context, FeatureRankActivity::class.java).apply {
                putExtra("KEY_TITLE", title)
                putExtra("KEY_IS_HOME", isHome)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feature_rank

    override fun initView() {
        // Light and chart flavors get a dark status bar font and pad the title view below the
        // status bar. Other flavors get a light font and no padding.
        if(AppFlavor.isLightStyle() || AppFlavor.isChartStyle()){
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.title).init()
        }
        else{
            ImmersionBar.with(this)
                .statusBarDarkFont(false).init()
        }
        // Missing extras leave the defaults in place, so a bare launch shows the default title
        // with isHome true.
        intent?.let {
            title = it.getStringExtra("KEY_TITLE") ?: "热歌榜"
            isHome = it.getBooleanExtra("KEY_IS_HOME", true)
        }
        // Binding happens here, before any click handler can call setPlaylist on the same view
        // model.
        getPlayer().apply {
            PlayerBinder.bind(requireContext(),this)
        }
        mDataBinding.apply {

            tvTitle.text = title
            if(AppFlavor.isChartStyle()){
                val topBg = root.findViewById<ShapeConstraintLayout>(R.id.top_bg)
                // In chart style, the title picks the cover, the top-to-bottom gradient of top_bg
                // and the play-all text color. A title that matches no branch changes none of
                // them.
                when(title){
                    "热歌榜"->{
                        ivCover.setImageResource(R.drawable.ic_music_chart_2)
                        // top_bg is looked up by id and may be absent, so the safe calls skip the
                        // gradient and still set the text color.
                        topBg?.shapeBuilder
                            ?.setShapeGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                            ?.setShapeGradientStartColor("#4B49D0".toColor())
                            ?.setShapeGradientEndColor("#AE86FF".toColor())
                            ?.into(topBg)
                        mustPlayAllAny.setTextColor("#514DD3".toColor())
                    }
                    "情歌榜"->{
                        ivCover.setImageResource(R.drawable.ic_music_chart_4)
                        topBg?.shapeBuilder
                            ?.setShapeGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                            ?.setShapeGradientStartColor("#E73B91".toColor())
                            ?.setShapeGradientEndColor("#FF889C".toColor())
                            ?.into(topBg)
                        mustPlayAllAny.setTextColor("#E83D92".toColor())
                    }
                    "甄选榜"->{
                        ivCover.setImageResource(R.drawable.ic_music_chart_1)
                        topBg?.shapeBuilder
                            ?.setShapeGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                            ?.setShapeGradientStartColor("#E63B65".toColor())
                            ?.setShapeGradientEndColor("#FF9186".toColor())
                            ?.into(topBg)
                        mustPlayAllAny.setTextColor("#FF3D29".toColor())
                    }
                    "必听榜"->{
                        ivCover.setImageResource(R.drawable.ic_music_chart_3)
                        topBg?.shapeBuilder
                            ?.setShapeGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                            ?.setShapeGradientStartColor("#2FB7E7".toColor())
                            ?.setShapeGradientEndColor("#80DFFF".toColor())
                            ?.into(topBg)
                        mustPlayAllAny.setTextColor("#00A5E0".toColor())
                    }
                }
            }
            else{
                // Outside chart style, only the cover changes. Several titles share the same
                // drawable, and unknown titles keep the layout's image.
                when(title){
                    "热歌榜"->{
                        ivCover.setImageResource(R.drawable.ic_feature_rank1)
                    }
                    "好听榜"->{
                        ivCover.setImageResource(R.drawable.ic_feature_rank2)
                    }
                    "飙升榜"->{
                        ivCover.setImageResource(R.drawable.ic_feature_rank2)
                    }
                    "巅峰潮流榜"->{
                        ivCover.setImageResource(R.drawable.ic_feature_rank3)
                    }
                    "新歌榜"->{
                        ivCover.setImageResource(R.drawable.ic_feature_rank2)
                    }
                    "热门榜"->{
                        ivCover.setImageResource(R.drawable.ic_feature_rank1)
                    }
                    "流行榜"->{
                        ivCover.setImageResource(R.drawable.ic_feature_rank3)
                    }
                }
            }
            
            mustBackAny.click {
                onBackPressed()
            }
            
            mustPlayAllAny.click {
                playAllTracks()
            }
            
            // 简单的 RecyclerView 设置
            rvRingtones.apply {
                // 根据不同的主题设置adapter
                if(AppFlavor.isChartStyle()){
                    featureAdapter = FeatureRankAdapter()
                }else{
                    homeAdapter = HomeRingtoneAdapter()
                }
                layoutManager = LinearLayoutManager(this@FeatureRankActivity)
                // This guard stops a second run of initView from stacking another divider on the
                // list.
                if (itemDecorationCount <= 0) {
                    // Dividers are transparent, so they only add spacing: 12dp in light style,
                    // 24dp in chart style and 10dp otherwise. Light is checked first, so it wins
                    // if both flags are true.
                    val divider = if (AppFlavor.isLightStyle()) {
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(Color.TRANSPARENT)
                            .size(12.dp)
                            .showLastDivider().build()
                    } else if (AppFlavor.isChartStyle()) {
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(Color.TRANSPARENT)
                            .size(24.dp)
                            .showLastDivider().build()
                    } else {
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(Color.TRANSPARENT)
                            .size(10.dp)
                            .showLastDivider().build()
                    }
                    addItemDecoration(
                        divider
                    )
                }
                // This picks the same flavor branch as the adapter creation above, so the adapter
                // attached here is the one that was created.
                this.adapter = if(AppFlavor.isChartStyle()) featureAdapter else homeAdapter

                // 设置点击事件
                if (AppFlavor.isChartStyle()) {
                    // The click position is used both to look up the item and as the start index
                    // of a playlist built from the same data list, so the two line up. A position
                    // outside the data gives a null id.
                    featureAdapter?.setOnItemClickListener { adapter, view, position ->
                        val item = featureAdapter?.data?.getOrNull(position)
                        val targetId = item?.id
                        val list = featureAdapter?.data ?: emptyList()
                        playFromList(targetId, position, list)
                    }
                } else {
                    // Only the home adapter gets its empty view here. The chart adapter's empty
                    // view is set in the observer once an empty result arrives.
                    homeAdapter?.setEmptyView(EmptyView(this@FeatureRankActivity))
                    homeAdapter?.setOnItemClickListener { adapter, view, position ->
                        val item = homeAdapter?.data?.getOrNull(position)
                        val targetId = item?.id
                        val list = homeAdapter?.data ?: emptyList()
                        playFromList(targetId, position, list)
                    }
                }
            }
            
            // 加载数据
            mViewModel.getRingtoneList(isHome, title)
        }
    }
    
    override fun initDataObserver() {
        // In chart style, an empty result inflates the shared empty layout and hides play_all,
        // while a non-empty result shows play_all and removes the empty view. Both cases then
        // replace the list. Other styles just replace the list and rely on the empty view set
        // earlier.
        mViewModel.ringtoneList.observe(this) { list ->
            if(AppFlavor.isChartStyle()){
                if(list.isEmpty()){
                    val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.common_empty_layout, null)
                    featureAdapter?.setEmptyView(emptyView)
                    mDataBinding.root.findViewById<View>(R.id.play_all)?.let { it.gone() }
                }
                else{
                    mDataBinding.root.findViewById<View>(R.id.play_all)?.let { it.visible() }
                    featureAdapter?.removeEmptyView()
                }
                featureAdapter?.setList(list)
            }
            else{
                homeAdapter?.setList(list)
            }
        }
    }

    /**
     * 从指定位置开始播放列表
     */
    private fun playFromList(targetMusicId: String?, startIndex: Int, list:List<RingtoneBean>) {
        // Each RingtoneBean becomes one MusicItem in list order. Duration and play count are
        // strings parsed with toIntOrNull, so "215000" gives 215000, while null or "3:35" gives 0.
        val playlistBuilder = Playlist.Builder()
        list.forEach {
            playlistBuilder.append(
                MusicItem.Builder()
                    .setMusicId(it.id)
                    .setTitle(it.musicName)
                    .setArtist(it.singer)
                    .setAlbum(it.desc)
                    .setDuration(it.duration?.toIntOrNull() ?: 0)
                    .autoDuration()
                    .setPlayCount(it.playCount?.toIntOrNull() ?: 0)
                    .setUri(it.url)
                    .setIconUri(it.iconUrl)
                    .build()
            )
        }
        // The Playlist is built from the whole list, and startIndex picks the entry to begin with.
        getPlayer().setPlaylist(playlistBuilder.build(), startIndex, true)
        var intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id becomes an empty string, so the extra is always present.
        intent.putExtra("ID", targetMusicId ?: "")
        startActivity(intent)
    }

    /**
     * Every player access goes through here, which triggers the lazy creation on first use.
     */
    private fun getPlayer():PlayerViewModel{
        return playerViewModel
    }
    /**
     * Reads the data of whichever adapter is active, so it plays exactly what the list currently
     * shows. An empty list yields an empty Playlist.
     */
    private fun playAllTracks() {
        val playlistBuilder = Playlist.Builder()
        val list = if(AppFlavor.isChartStyle()){
            featureAdapter?.data ?: emptyList()
        }else{
            homeAdapter?.data ?: emptyList()
        }
        list.forEach {
            playlistBuilder.append(
                MusicItem.Builder()
                    .setMusicId(it.id)
                    .setTitle(it.musicName)
                    .setArtist(it.singer)
                    .setAlbum(it.desc)
                    .setDuration(it.duration?.toIntOrNull() ?: 0)
                    .autoDuration()
                    .setPlayCount(it.playCount?.toIntOrNull() ?: 0)
                    .setUri(it.url)
                    .setIconUri(it.iconUrl)
                    .build()
            )
        }
        // No start index is given here, unlike playFromList.
        getPlayer().setPlaylist(playlistBuilder.build(), true)
        // No ID extra is added, unlike the single-item path.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java))
    }

}
