/*
 * Shows a mini player bar that mirrors the player's state and opens the full player when tapped.
 * initVar assigns the lateinit playerViewModel and binds it through PlayerBinder, so it must run
 * before initDataObserver or initView touch that field. The playback-state observer sets
 * isPlaying, and the playing-item observer reads it to decide whether to write a history row, then
 * updates the title, cover and click target. In custom mode a list button opens a playlist dialog
 * whose item clicks, deletes and play-mode icon all go back to the view model; the dialog
 * reference is kept so later track changes can refresh its list.
 */
package com.obsadex.play.ui.play.fragment

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obsadex.play.databinding.FragmentBottomBarBinding
import com.obsadex.play.db.table.RingHistoryEntity
import com.obsadex.play.ui.dialog.BottomListDialog
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import com.jallenia.tools.util.throttleClick
import com.hncj.hplay.R
import kotlinx.coroutines.launch
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.FlavorConfig as AppModeUtil
import com.obsadex.play.util.PlayerBinder
import unnamed.RingHistoryRepository

class BottomBarFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentBottomBarBinding>() {

    /**
     * Assigned in initVar; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Holds the result of the last state seen by updatePlayButton; it starts false, so an item
     * observed before any PLAYING state is not saved to history.
     */
    private var isPlaying = false

    /**
     * Null until the list button is first tapped; once set, updateMusicInfo and removePlaylistItem
     * refresh this dialog in place rather than building a new one.
     */
    private var listDialog: BottomListDialog? = null


    override fun getLayoutId(): Int =
        R.layout.fragment_bottom_bar

    override fun initDataObserver() {

        // An error flag of true triggers skipToNext on the view model; false is ignored.
        playerViewModel.isError.observe(this, Observer<Boolean> { error ->
            if (error) {
                playerViewModel.skipToNext()
            }
        })

        // A null state is skipped, so the button keeps its last icon.
        playerViewModel.playbackState.observe(this, Observer { state ->
            state?.let { newState ->
                updatePlayButton(newState)
            }
        })

        playerViewModel.playingMusicItem.observe(this, Observer { musicItem ->
            updateMusicInfo(musicItem)
        })
    }

    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initVar() {
        super.initVar()
        // Obtained with this fragment as the owner, so it is a separate instance from the one
        // LyricFragment obtains with itself as owner.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        playerViewModel.let {
            PlayerBinder.bind(requireContext(), it)
        }
    }

    override fun initView() {
        mDataBinding.ivPlay.setOnClickListener {
            playerViewModel.playPause()
        }

        // The cover rotation starts once here and is not paused or stopped by the playback-state
        // handling below.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        mDataBinding.ivCover.startAnimation(animation)

        // The list button gets its click handler only in custom mode.
        if (AppModeUtil.isCustomMode()) {
            initListButton()
        }
    }

    private fun updatePlayButton(state: PlaybackState) {
        mDataBinding.apply {
            // Every listed state other than PLAYING shows the play icon and clears isPlaying; any
            // unlisted state leaves both the icon and the flag unchanged.
            when (state) {
                PlaybackState.PLAYING -> {
                    ivPlay.setImageResource(R.drawable.icon_bar_pause)
                    isPlaying = true
                }
                PlaybackState.PAUSED -> {
                    ivPlay.setImageResource(R.drawable.icon_bar_play)
                    isPlaying = false
                }
                PlaybackState.STOPPED -> {
                    ivPlay.setImageResource(R.drawable.icon_bar_play)
                    isPlaying = false
                }
                PlaybackState.ERROR -> {
                    ivPlay.setImageResource(R.drawable.icon_bar_play)
                    isPlaying = false
                }
                PlaybackState.NONE -> {
                    ivPlay.setImageResource(R.drawable.icon_bar_play)
                    isPlaying = false
                }
                else -> {}
            }
        }
    }

    private fun updateMusicInfo(musicItem: MusicItem?) {

        mDataBinding.apply {
            if (musicItem != null) {

                // History is written only if isPlaying is already true when the item arrives; if
                // the item change is observed before the PLAYING state, that track is not recorded
                // here.
                if (isPlaying){
                    saveHistory(musicItem)
                }

                // 如果是自定义模式，则显示歌名和歌手名
                if (AppModeUtil.isCustomMode()) {
                    tvTitle.text = musicItem.title
                    root.findViewById<TextView>(R.id.tvArtist).text = musicItem.artist

                    // The open dialog is refreshed only after it has been built once; the selected
                    // index is playPosition, or 0 when that is unset.
                    if (listDialog != null) {
                        requestPlaylistUpdate { playlist ->
                            listDialog?.updateList(
                                playlist.allMusicItem,
                                playerViewModel.playPosition.value ?: 0
                            )
                        }
                    }
                } else { // 否则显示“歌名-歌手名”
                    // For title "A" and artist "B" this shows "A-B".
                    tvTitle.text = musicItem.title + "-" + musicItem.artist
                }

                Glide.with(requireContext())
                    .load(musicItem.iconUri)
                    .error(R.drawable.icon_app_logo) // 加载失败时显示的占位图
                    .into(ivCover)

                // The listener is replaced on every item change, so a tap always opens
                // PlayMusicActivity with the latest item's musicId under the "ID" extra.
                root.setOnClickListener { view ->
                    val musicId = musicItem.musicId
                    val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                    intent.putExtra("ID", musicId)
                    startActivity(intent)
                }
            }
        }
    }


    private fun saveHistory(musicItem: MusicItem) {
        // Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch {

            val musicId = musicItem.musicId
            val musicName = musicItem.title
            val singerName = musicItem.artist
            val categoryName = musicItem.album
            val uri = musicItem.uri
            val coverUrl = musicItem.iconUri
            val duration = musicItem.duration
            val playCount = musicItem.playCount

            // 构造RingHistoryEntity实例
            val ringHistoryEntity = RingHistoryEntity(
                musicId,
                musicName,
                singerName,
                categoryName,
                uri,
                coverUrl,
                duration,
                playCount
            )

            RingHistoryRepository.insert(ringHistoryEntity)

            val allRingHistories = RingHistoryRepository.getAll()
        }

    }


    private fun initListButton() {
        // 获取列表按钮的引用
        val listButton: View = mDataBinding.root.findViewById(R.id.btList)
        // Each accepted tap fetches the playlist again and builds a new dialog, replacing the
        // listDialog reference.
        listButton.throttleClick {
            ToastUtil.showShort("请稍等")
            requestPlaylistUpdate { playlist ->
                listDialog = BottomListDialog.Builder(requireContext())
                    .addItems(playlist.allMusicItem)
                    .setSelectedIndex(playerViewModel.playPosition.value ?: 0)
                    /*   设置点击某一项时（歌曲）触发的行为                     */
                    .setOnItemClick { index ->
                        playerViewModel.skipToPosition(index)
                    }
                    /*   设置当前应该显示的播放模式图标                */
                    .setShownIconProvider {
                        // The shown icon is read from the current play mode each time the dialog
                        // asks for it.
                        queryPlayModeIcon()
                    }
                    /*   设置当用户点击播放模式图标时的行为          */
                    .setClickedIconProvider {
                        // A tap on the mode icon cycles the play mode and hands the new mode's
                        // icon back to the dialog.
                        switchPlayMode()
                    }
                    /*   设置删除按钮被点击时的处理        */
                    .setOnDeleteClick { index ->
                        removePlaylistItem(index)
                    }
                    .build()

                listDialog?.show()
            }
        }
    }

    /**
     * 异步获取当前播放列表
     */
    private fun requestPlaylistUpdate(callback: (Playlist) -> Unit) {
       // The playlist arrives through the view model's callback, so callers act on it only when
       // that callback runs.
       playerViewModel.getPlaylist { playlist ->
            callback(playlist)
        }
    }

    /**
     * 当列表dialog中的删除按钮被点击的时候触发
     */
    private fun removePlaylistItem(index: Int) {
        // 移除选中的歌曲
        playerViewModel.removeMusicItem(index)
        // The reload runs 500 ms after removeMusicItem; if the fragment has no view, nothing is
        // posted and neither the refresh nor the toast happens.
        view?.postDelayed({
            requestPlaylistUpdate { playlist ->
                listDialog?.updateList(
                    playlist.allMusicItem,
                    playerViewModel.playPosition.value ?: 0
                )
                ToastUtil.showShort("移除成功")
            }

        }, 500)
    }


    private fun queryPlayModeIcon(): Int {
        // PLAYLIST_LOOP, any other mode and a null value all map to the playlist-loop icon.
        return when (playerViewModel.playMode.value) {
            PlayMode.LOOP -> R.drawable.ic_btm_list_loop
            PlayMode.SHUFFLE -> R.drawable.ic_btm_list_shuffle
            else -> R.drawable.ic_btm_list_playlist_loop
        }
    }

    private fun switchPlayMode(): Int {
        // Cycles LOOP to SHUFFLE to PLAYLIST_LOOP and back to LOOP, returning the new mode's icon;
        // for example, from SHUFFLE it sets PLAYLIST_LOOP and returns ic_btm_list_playlist_loop.
        when (playerViewModel.playMode.value) {
            PlayMode.LOOP -> {
                playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                ToastUtil.showShort("随机播放")
                return R.drawable.ic_btm_list_shuffle
            }

            PlayMode.SHUFFLE -> {
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                ToastUtil.showShort("列表循环")
                return R.drawable.ic_btm_list_playlist_loop
            }

            PlayMode.PLAYLIST_LOOP -> {
                playerViewModel.setPlayMode(PlayMode.LOOP)
                ToastUtil.showShort("单曲循环")
                return R.drawable.ic_btm_list_loop
            }

            else -> {}
        }

        // Any other or null mode changes nothing and returns 0 instead of an icon.
        return 0
    }
}
