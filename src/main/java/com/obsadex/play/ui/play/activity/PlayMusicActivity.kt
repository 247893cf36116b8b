/*
 * Shows a full-screen player screen for a shared player view model and keeps its views in step
 * with it. LiveData for playback state, title, artist, progress, duration, play mode and the
 * current item flows into the views, and button, seekbar, tab and dialog actions call back into
 * the view model. A two-page ViewPager2 holds a music page and a lyric page, and its page callback
 * restyles the tabs and status bar for each skin. Dark and light skins also get a play-mode button
 * and a playlist dialog, which is kept in a field so track changes and deletions can refresh it.
 * initVar assigns the lateinit playerViewModel, so it has to run before initView and
 * initDataObserver read it.
 */
package com.obsadex.play.ui.play.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityPlayMusicBinding
import com.obsadex.play.ui.dialog.BottomListDialog
import com.obsadex.play.ui.play.fragment.LyricFragment
import com.obsadex.play.ui.play.fragment.MusicFragment
import com.obsadex.play.ui.play.viewmodel.PlayMusicViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.tools.util.throttleClick
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.FlavorConfig as AppVariant
import com.obsadex.play.util.PlayerBinder
import com.jallenia.ad.rewardvideo.toColor

/**
 * Most views come from mDataBinding, but iv_list and iv_type are looked up with findViewById, and
 * only the dark and light skin branches use them.
 */
@SuppressLint("SetTextI18n")
class PlayMusicActivity : BusinessBaseActivity<PlayMusicViewModel, ActivityPlayMusicBinding>() {
    /**
     * Activity-scoped player view model from ViewModelProvider, handed to PlayerBinder.bind in
     * initVar; every player command and LiveData read on this screen goes through it.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Last page index reported by the page callback through setCurrentPage.
     */
    private var currentPage = 0

    /**
     * Null until showPlaylistDialog first runs. Each call replaces it with a newly built dialog,
     * and nothing here sets it back to null on dismiss, so the track-change observer keeps
     * refreshing the last dialog after it closes.
     */
    private var playlistDialog: BottomListDialog? = null

    /**
     * Registered in initView and unregistered in onDestroy, so it holds the activity only while
     * the pager lives.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPage(position)
            // Page 0 is the music page, and every other page is treated as the lyric page. The
            // dark and light skins switch the tabs through the selected state. Other skins recolor
            // the tab text, with the inactive tab drawn at 50% white alpha. The dark and light
            // skins pass opposite values to statusBarDarkFont, so each skin gets its own status bar style.
            if (position == 0){
                if(AppVariant.isDarkSkin()){
                    val immersionBar = ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar()
                    mDataBinding.tvMusic.isSelected = true
                    mDataBinding.tvLyric.isSelected = false
                    immersionBar.statusBarDarkFont(false).init()
                }else if(AppVariant.isLightSkin()){
                    val immersionBar = ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar()
                    mDataBinding.tvMusic.isSelected = true
                    mDataBinding.tvLyric.isSelected = false
                    immersionBar.statusBarDarkFont(true).init()
                }else{
                    val immersionBar = ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar()
                    mDataBinding.ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                    mDataBinding.tvMusic.setTextColor("#ffffff".toColor())
                    mDataBinding.tvLyric.setTextColor("#80ffffff".toColor())
                    immersionBar.statusBarDarkFont(false).init()
                }
            }else{
                if(AppVariant.isDarkSkin()){
                    val immersionBar = ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar()
                    immersionBar.statusBarDarkFont(false).init()
                    mDataBinding.tvMusic.isSelected = false
                    mDataBinding.tvLyric.isSelected = true
                }else if(AppVariant.isLightSkin()){
                    mDataBinding.tvMusic.isSelected = false
                    mDataBinding.tvLyric.isSelected = true
                    val immersionBar = ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar()
                    immersionBar.statusBarDarkFont(true).init()
                }else{
                    mDataBinding.tvMusic.setTextColor("#80ffffff".toColor())
                    mDataBinding.tvLyric.setTextColor("#ffffff".toColor())
                    val immersionBar = ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar()
                    immersionBar.statusBarDarkFont(false).init()
                }
            }
        }
    }

    override fun initDataObserver() {
        // When the player reports an error, it moves straight on to the next track instead of
        // waiting on the failed one.
        playerViewModel.isError.observe(this) { isError ->
            if (isError){
                playerViewModel.skipToNext()
            }
        }
        playerViewModel.playbackState.observe(this) { playbackState ->
            if (playbackState != null) {
                mDataBinding.apply {
                    LogUtil.d("zl", "playbackState = $playbackState")
                    // Only PLAYING shows the pause icon; ERROR, NONE, PAUSED and STOPPED all show
                    // the play icon, so the button always shows the action a tap will take.
                    when (playbackState) {
                        PlaybackState.ERROR -> {
                            ivStart.setImageResource(R.drawable.icon_play)
                        }

                        PlaybackState.NONE -> {
                            ivStart.setImageResource(R.drawable.icon_play)
                        }

                        PlaybackState.PAUSED -> {
                            ivStart.setImageResource(R.drawable.icon_play)
                        }

                        PlaybackState.PLAYING -> {
                            ivStart.setImageResource(R.drawable.icon_pause)
                        }

                        PlaybackState.STOPPED -> {
                            ivStart.setImageResource(R.drawable.icon_play)
                        }
                    }

                }
            }
        }
        playerViewModel.artist.observe(this) {
            mDataBinding.tvSinger.text = it
        }
        // The seekbar follows the reported progress; its max comes from the duration observer
        // below, so both values must use the same unit.
        playerViewModel.playProgress.observe(this) {
            mDataBinding.seekbar.progress = it
            LogUtil.d(
                "zl",
                "progress = $it  playbackState = ${playerViewModel.playbackState.value}"
            )
            // A progress of 0 while PLAYING in single-track LOOP mode counts as the track wrapping
            // around. One second later resetRunnable seeks to 1000 ms, so a loop that restarts at
            // 0 resumes from 1 s. Each such zero report posts another runnable.
            if (it == 0) {
                if (playerViewModel.playbackState.value == PlaybackState.PLAYING) {
                    if (playerViewModel.playMode.value == PlayMode.LOOP) {
                        LogUtil.d("zl", "reset")
                        mDataBinding.root.postDelayed(resetRunnable, 1000)
                    }
                }
            }
        }
        playerViewModel.duration.observe(this) {
            mDataBinding.seekbar.max = it
        }

        playerViewModel.title.observe(this) {
            mDataBinding.tvName.text = it
        }
        // On a track change, the open or last-built playlist dialog gets the fresh list and play
        // position. This happens only for light and dark skins and only once the dialog exists,
        // and the item itself is not used.
        playerViewModel.playingMusicItem.observe(this) { musicItem ->
            if ((AppVariant.isLightSkin() || AppVariant.isDarkSkin()) && playlistDialog != null) {
                playerViewModel.getPlaylist { playlist ->
                    refreshPlaylistDialog(playlist)
                }
            }
        }
    }

    override fun initVar() {
        super.initVar()
        //获取传递过来的ID
        mViewModel.songId = intent?.getStringExtra("ID") ?: ""
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        mDataBinding.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            // Both fragments are built once, and createFragment hands back these same instances.
            // Index 0 is the music page and index 1 the lyric page, which matches the tvMusic and
            // tvLyric clicks below.
            val fragments = listOf(
                MusicFragment.newInstance(),
                LyricFragment.newInstance()
            )
            mViewPager.adapter = null
            mViewPager.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun getItemCount(): Int = fragments.size

                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            mViewPager.registerOnPageChangeCallback(pageChangeCallback)

            // onProgressChanged does nothing, so dragging moves only the thumb. The start and stop
            // tracking handlers on the view model get the bar and deal with any seek.
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(bar: SeekBar) {
                    playerViewModel.onStartTrackingTouch(bar)


                }

                override fun onStopTrackingTouch(bar: SeekBar) {
                    playerViewModel.onStopTrackingTouch(bar)
                }
            })
            //上一首
            ivUp.setOnClickListener {
                playerViewModel.skipToPrevious()
            }
            //播放暂停
            ivStart.setOnClickListener {
                // playPause toggles the player, and requestPlay on the screen's own view model
                // runs after it on every tap, for pause taps as well as play taps.
                playerViewModel.playPause()
                mViewModel.requestPlay()
            }
            //下一首
            ivNext.setOnClickListener {
                playerViewModel.skipToNext()
            }

            tvMusic.setOnClickListener {
                mViewPager.currentItem = 0
            }


            // Dark skin: the mode icon follows the playMode observer below, a 500 ms delayed read
            // sets a first value, and a tap cycles the mode without a toast.
            if(AppVariant.isDarkSkin()){
                tvMusic.isSelected = true
                val ivList = findViewById<ImageView>(R.id.iv_list)
                val ivType = findViewById<ImageView>(R.id.iv_type)
                //播放列表
                ivList?.setOnClickListener {
                    showPlaylistDialog()
                }
                //播放模式
                playerViewModel.playMode.observe(this@PlayMusicActivity) { playMode ->
                    ivType.apply {
                        when (playMode) {
                            PlayMode.PLAYLIST_LOOP -> this.setImageResource(R.drawable.ic_sort)
                            PlayMode.LOOP -> this.setImageResource(R.drawable.ic_single)
                            PlayMode.SHUFFLE -> this.setImageResource(R.drawable.ic_random)
                            else -> {}
                        }
                    }
                }

                if (ivType != null) {
                    //播放模式初始值
                    ivType.postDelayed({
                        val playMode = playerViewModel.playMode.value
                        ivType.setImageResource(
                            when (playMode) {
                                PlayMode.LOOP -> R.drawable.ic_single
                                PlayMode.SHUFFLE -> R.drawable.ic_random
                                else -> R.drawable.ic_sort
                            }
                        )
                    }, 500)

                    //播放模式点击
                    ivType.setOnClickListener {
                        val playMode = playerViewModel.playMode.value
                        when (playMode) {
                            PlayMode.PLAYLIST_LOOP -> {
                                playerViewModel.setPlayMode(PlayMode.LOOP)
                            }
                            PlayMode.LOOP -> {
                                playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                            }
                            PlayMode.SHUFFLE -> {
                                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                            }
                            else -> {}
                        }
                    }
                }
            }else if(AppVariant.isLightSkin()){
                // Light skin: no playMode observer is attached here. The icon is set once from
                // getPlayModeIcon after 500 ms, and each throttled tap sets the icon that
                // cyclePlayMode returns.
                tvMusic.isSelected = true
                //播放列表
                val ivList = findViewById<ImageView>(R.id.iv_list)
                ivList.throttleClick {
                    showPlaylistDialog()
                }
                val ivType = findViewById<ImageView>(R.id.iv_type)
                ivType.postDelayed({
                    refreshPlayModeIcon(ivType)
                }, 500)

                ivType.throttleClick {
                    // If the mode is null or outside the three cycled modes, cyclePlayMode changes
                    // nothing and this receives 0.
                    ivType.setImageResource(cyclePlayMode())
                }
            }
            tvLyric.setOnClickListener {
                mViewPager.currentItem = 1
            }

        }
    }

    override fun loadData() {
        super.loadData()
    }

    /**
     * The dialog's delete handler. The item is handed to removeMusicItem, then after
     * 500 ms the playlist is read again so the dialog shows the list after removal. The success
     * toast is shown even when the dialog is null.
     */
    private fun removePlaylistItem(position: Int) {
        // The 500 ms delay gives the removal time to land before the playlist is read back.
        playerViewModel.removeMusicItem(position)
        // 延迟后重新获取 playlist
        mDataBinding.root.postDelayed({
            playerViewModel.getPlaylist { playlist ->
                val dialog = playlistDialog
                if (dialog != null) {
                    dialog.updateList(
                        playlist.allMusicItem,
                        playerViewModel.playPosition.value ?: 0
                    )
                }
                ToastUtil.showShort("移除成功")
            }
        }, 500)
    }

    /**
     * This cycles PLAYLIST_LOOP → LOOP → SHUFFLE → PLAYLIST_LOOP and returns the icon for the new
     * mode, from the skin's icon set. For any other or null mode nothing changes and 0 is
     * returned, which the callers pass on as an image resource.
     */
    private fun cyclePlayMode(): Int {
        val playMode = playerViewModel.playMode.value
        var icon = 0
        when (playMode) {
            PlayMode.PLAYLIST_LOOP -> {
                playerViewModel.setPlayMode(PlayMode.LOOP)
                ToastUtil.showShort("单曲循环")
                icon = if (AppVariant.isDarkSkin()) R.drawable.ic_single else R.drawable.ic_btm_list_loop
            }
            PlayMode.LOOP -> {
                playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                ToastUtil.showShort("随机播放")
                icon = if (AppVariant.isDarkSkin()) R.drawable.ic_random else R.drawable.ic_btm_list_shuffle
            }
            PlayMode.SHUFFLE -> {
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                ToastUtil.showShort("列表循环")
                icon = if (AppVariant.isDarkSkin()) R.drawable.ic_sort else R.drawable.ic_btm_list_playlist_loop
            }
            else -> {}
        }
        return icon
    }

    private fun showPlaylistDialog() {
        // The playlist arrives in a callback, so the dialog is built there. The selected row is
        // playPosition, or 0 when it is null. A row tap skips to that index, the mode icon is read
        // through getPlayModeIcon and cycled through cyclePlayMode, and delete goes through
        // removePlaylistItem.
        playerViewModel.getPlaylist { playlist ->
            val items = playlist.allMusicItem
            val selectedIndex = playerViewModel.playPosition.value ?: 0

            val dialog = BottomListDialog.Builder(requireContext())
                .addItems(items)
                .setSelectedIndex(selectedIndex)
                .setOnItemClick { index ->
                    playerViewModel.skipToPosition(index)
                }
                .setShownIconProvider {
                    getPlayModeIcon()
                }
                .setClickedIconProvider {
                    cyclePlayMode()
                }
                .setOnDeleteClick { index ->
                    removePlaylistItem(index)
                }
                .build()

            // Kept in the field so that removePlaylistItem and the track-change observer can
            // update the list while it is open.
            playlistDialog = dialog
            playlistDialog?.show()

            // Modes changed inside the dialog are not mirrored on the screen while it is open.
            // Half a second after dismiss, iv_type is redrawn from the current mode.
            playlistDialog?.setOnDismissListener {
                val ivType = findViewById<ImageView>(R.id.iv_type)
                ivType.postDelayed({
                    refreshPlayModeIcon(ivType)
                }, 500)
            }
        }
    }

    private fun refreshPlaylistDialog(playlist: Playlist) {
        // Does nothing when no dialog has been built yet.
        playlistDialog?.updateList(
            playlist.allMusicItem,
            playerViewModel.playPosition.value ?: 0
        )
    }

    private fun refreshPlayModeIcon(ivType: ImageView) {
        ivType.setImageResource(getPlayModeIcon())
    }

    private fun resetPlaybackPosition() {
        // The position is moved to 1000 ms, one second into the track.
        playerViewModel.seekTo(1000)
    }

    /**
     * Held as a field so onDestroy can remove this exact instance from the root view's queue.
     */
    private val resetRunnable = Runnable { resetPlaybackPosition() }

    /**
     * Maps the current mode to the icon set for the skin. For example, LOOP in a non-dark skin
     * gives ic_btm_list_loop, and null, PLAYLIST_LOOP or any other mode gives the playlist-loop
     * icon.
     */
    private fun getPlayModeIcon(): Int {
        return when (playerViewModel.playMode.value) {
            PlayMode.LOOP ->
                if(AppVariant.isDarkSkin())
                    R.drawable.ic_single
                else
                    R.drawable.ic_btm_list_loop

            PlayMode.SHUFFLE ->
                if(AppVariant.isDarkSkin())
                    R.drawable.ic_random
                else
                    R.drawable.ic_btm_list_shuffle

            else -> if(AppVariant.isDarkSkin())
                R.drawable.ic_sort
            else
                R.drawable.ic_btm_list_playlist_loop
        }
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun getLayoutId(): Int = R.layout.activity_play_music

    /**
     * The base class gets the binding's placeholder view for the status bar.
     */
    override fun statusBarView(): View = mDataBinding.vStatusBar

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun onDestroy() {
        with(mDataBinding) {
            // Unregistering stops page events from reaching this activity once it is gone.
            mViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            // Drops any pending resetRunnable so that a loop reset posted by the progress observer
            // cannot seek after the screen is destroyed.
            root.removeCallbacks(resetRunnable)
        }
        super.onDestroy()
    }

    companion object
}
