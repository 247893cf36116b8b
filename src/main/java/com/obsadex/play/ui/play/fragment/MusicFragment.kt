/*
 * Shows the playing track on a player screen: cover, title, artist, scrolling lyrics, a like
 * toggle, a ringtone button and a spinning cover. A fragment-scoped PlayerViewModel is bound to
 * the player in initVar and feeds the playing item and progress through LiveData observers. An
 * activity-scoped PlayMusicViewModel supplies the lyrics and holds the current item. Each new item
 * is saved to play history, passed to the shared view model, and triggers a lookup of its
 * collection state. Toggling like inserts or deletes a collection row on the IO dispatcher and
 * then posts a RefreshListEvent on the default EventBus.
 */
package com.obsadex.play.ui.play.fragment

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obsadex.play.databinding.FragmentMusicBinding
import com.obsadex.play.db.table.MusicCollectionEntity
import com.obsadex.play.db.table.RingHistoryEntity
import com.obsadex.play.event.RefreshListEvent
import com.obsadex.play.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.play.util.PrivacyHelper
import com.jallenia.tools.util.throttleClick
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.MusicCollectionRepository
import com.obsadex.play.util.PlayerBinder
import unnamed.RingHistoryRepository

class MusicFragment() : AdBaseLazyFragment<BaseViewModel<*>, FragmentMusicBinding>() {

    companion object {
        fun newInstance(): MusicFragment {
            return MusicFragment()
        }
    }
    /**
     * Obtained from the host activity, so any fragment of that activity asking for
     * PlayMusicViewModel gets this same instance.
     */
    private val playMusicViewModel by lazy { ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java) }
    /**
     * Scoped to this fragment; initVar binds it to the player, and its playingMusicItem and playProgress feed the
     * observers below.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    override fun getLayoutId(): Int {
        return R.layout.fragment_music
    }

    override fun lazyLoadData() {
    }

    /**
     * Only a non-null item updates history, songId and the like state. A null item still reaches
     * the binding block, which clears title and artist to empty text, and the cover request keeps
     * the app logo as placeholder and error image.
     */
    private fun updateCurrentMusic(musicItem: MusicItem?) {
        if (musicItem != null) {
            saveHistory(musicItem)
            LogUtil.d("devuser","当前播放的音乐:${Gson().toJson(musicItem)}")
            playMusicViewModel.songId = musicItem.musicId
            playMusicViewModel.updateMusicItem(musicItem)
            initLikeStatus()
        }
        mDataBinding.apply {
            Glide.with(requireContext()).load(musicItem?.iconUri ?: "")
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
            tvArtist.text = musicItem?.artist ?: ""
            tvTitle.text = musicItem?.title ?: ""
        }
    }

    private fun updateLyrics(lyrics: String?) {
        mDataBinding.lyricsView.loadLrc(lyrics)
    }

    private fun syncPlayProgress(playProgress: Int) {
        mDataBinding.apply {
            if (lyricsView.hasLrc()) {
                // Progress arrives in seconds while the lyrics view seeks in milliseconds, so 42
                // becomes 42000; the view only follows the time once it holds parsed lyrics.
                lyricsView.updateTime(playProgress.toLong() * 1000)
            }
        }
    }

    /**
     * Runs on every item change, so the click listener is replaced each time rather than added
     * again. The initial selected state comes from a collection lookup by the player's current
     * item id.
     */
    private fun initLikeStatus() {
        val likeView = requireView().findViewById<ImageView>(R.id.iv_like)
        likeView?.let { iv ->
            // 检查音乐是否已经被收藏，设置 like 的初始状态
            CoroutineScope(Dispatchers.IO).launch {//协程作用域
                // With no playing item the lookup uses an empty id; selected is true only when a
                // row is found.
                val collected = MusicCollectionRepository.find(playerViewModel.playingMusicItem.value?.musicId ?: "")
                withContext(Dispatchers.Main) {
                    iv.isSelected = collected != null
                }
            }
            // 设置 like 按钮的点击事件
            iv.setOnClickListener { it ->
                it.isSelected = !it.isSelected
                // 更新数据库中收藏状态并显示提示
                CoroutineScope(Dispatchers.IO).launch {
                    // The flag was flipped on the main thread before this block started, so the
                    // new state decides between insert and delete.
                    if (it.isSelected) {
                        // Each field is copied from the player's current item, with an empty
                        // string or zero standing in for any missing value.
                        val musicEntity = MusicCollectionEntity(
                            musicId = playerViewModel.playingMusicItem.value?.musicId ?: "",
                            title = playerViewModel.playingMusicItem.value?.title ?: "",
                            artist = playerViewModel.playingMusicItem.value?.artist ?: "",
                            album = playerViewModel.playingMusicItem.value?.album ?: "",
                            uri = playerViewModel.playingMusicItem.value?.uri ?: "",
                            iconUri = playerViewModel.playingMusicItem.value?.iconUri ?: "",
                            duration = playerViewModel.playingMusicItem.value?.duration ?: 0,
                            playCount = playerViewModel.playingMusicItem.value?.playCount ?: 0,
                        )
                        MusicCollectionRepository.insert(musicEntity)
                        withContext(Dispatchers.Main) {
                            ToastUtil.showShort("添加成功")
                        }
                    } else {
                        // Deletion reads the id from playMusicViewModel.musicItem, while insertion
                        // above reads it from playerViewModel.
                        MusicCollectionRepository.delete(playMusicViewModel.musicItem?.musicId ?: "")
                        withContext(Dispatchers.Main) {
                            ToastUtil.showShort("删除成功")
                        }
                    }
                    // Posted after both branches, so subscribers are told about removals as well
                    // as additions.
                    EventBus.getDefault().post(RefreshListEvent())
                }
            }
        }
    }
    /**
     * Items with an empty id are not recorded. The insert runs in lifecycleScope, so it is
     * cancelled if the fragment is destroyed first.
     */
    private fun saveHistory(musicItem: MusicItem) {
        if (musicItem.musicId.isEmpty()) return
        lifecycleScope.launch {
            val ringHistoryEntity = RingHistoryEntity(
                musicId = musicItem.musicId,
                title = musicItem.title,
                artist = musicItem.artist,
                album = musicItem.album,
                uri = musicItem.uri,
                iconUri = musicItem.iconUri,
                duration = musicItem.duration,
                playCount = musicItem.playCount,
            )
            // 插入历史记录
            RingHistoryRepository.insert(ringHistoryEntity)
        }
    }

    /**
     * Each observer only forwards to its handler. Because they observe with this fragment as
     * owner, they are delivered only while it is at least started.
     */
    override fun initDataObserver() {
        playerViewModel.playingMusicItem.observe(this) {
            updateCurrentMusic(it)
        }
        playMusicViewModel.lyrics.observe(this) {
            updateLyrics(it)
        }
        playerViewModel.playProgress.observe(this) {
            syncPlayProgress(it)
        }
    }

    override fun initVar() {
        super.initVar()
        // Connects the fragment-scoped player view model to the player, which is what gives
        // playingMusicItem and playProgress their values.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        // The icon is found through the view rather than the binding; if the view is not there
        // yet, no click handler is set.
        val icon = view?.findViewById<ImageView>(R.id.ivCrbt)
        icon?.let {
            it.throttleClick {
                // With no current item, an empty id is passed to setRingtone.
                PrivacyHelper.setRingtone(requireActivity(), playMusicViewModel.musicItem?.musicId ?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Status bar handling is reapplied on every resume.
        ImmersionBar.with(this).statusBarView(mDataBinding.vStatusBar).init()
        // 开始封面旋转动画
        if (mDataBinding.ivCover.animation == null) {
            val animation: Animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
            mDataBinding.ivCover.startAnimation(animation)
        } else {
            //恢复动画
            mDataBinding.ivCover.animation.start()
        }
    }
}
