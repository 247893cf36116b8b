/*
 * Shows the device's local audio files in a list that appears only once the audio-read permission
 * is granted, and starts playback from that list. initView sets up the status bar, the list
 * divider and adapter, the views for a missing permission, the bottom bar and the click listeners.
 * lazyLoadData then either asks LocalMusicViewModel to load the songs or starts a feed ad while
 * the permission prompt is showing. The localMusicList observer fills the adapter. Tapping a song
 * or the play-all button turns the adapter's itemType 0 rows into a snow.player Playlist, hands it
 * to the fragment-scoped PlayerViewModel, opens PlayMusicActivity and, 200 ms later, posts a
 * LocalMusicEvent.
 */
package com.obsadex.play.ui.local.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.databinding.FragmentLocalMusicBinding
import com.obsadex.play.event.LocalMusicEvent
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.local.adapter.LocalAdapter
import com.obsadex.play.ui.local.viewmodel.LocalMusicViewModel
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.jallenia.base.base.AdBaseLazyFragment
import com.didichuxing.doraemonkit.util.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.FlavorConfig as DeviceUtils
import unnamed.DialogUtils
import unnamed.dp
import org.greenrobot.eventbus.EventBus
import unnamed.PermissionUtils
import com.obsadex.play.util.PlayerBinder
import unnamed.Refreshable
import unnamed.gone
import unnamed.visible
import com.jallenia.tools.util.throttleClick

/**
 * Implementing Refreshable lets outside callers reload the list through refreshData without
 * knowing about the adapter.
 */
class LocalMusicFragment : AdBaseLazyFragment<LocalMusicViewModel, FragmentLocalMusicBinding>(),
    Refreshable {
    companion object {
        fun newInstance(): LocalMusicFragment {
            return LocalMusicFragment()
        }
    }
    /**
     * Created in initView. Every use goes through ?., so a call made before initView does nothing
     * instead of throwing.
     */
    private var adapter: LocalAdapter? = null
    /**
     * Scoped to this fragment and built on first access. The same instance is bound in initVar,
     * observed for the bottom bar and given every playlist, so all of them share one player state.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /** Reading the device's audio needs READ_MEDIA_AUDIO from Android 13, READ_EXTERNAL_STORAGE before. */
    private val audioPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    override fun getLayoutId(): Int = R.layout.fragment_local_music

    /**
     * Does nothing while adapter is still null, for example when called before initView has run.
     */
    override fun refreshData() {
        adapter?.refresh()
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // An empty list shows the shared empty layout and hides the play-all button, and a
        // non-empty list reverses both. The count label uses the size of the whole list, so it
        // counts rows of every itemType, not only songs.
        mViewModel.localMusicList.observe(this) { ringtones ->
            if (ringtones.isEmpty()) {
                adapter?.setEmptyView(R.layout.common_empty_layout)
                mDataBinding.tvPlayHome.gone()
            } else {
                adapter?.removeEmptyView()
                mDataBinding.tvPlayHome.visible()
            }
            adapter?.setList(ringtones)
            if (DeviceUtils.showsSongCount()) {
                mDataBinding.root.findViewById<TextView>(com.jallenia.base.R.id.tv_number)?.text = "（共${ringtones.size}首）"
            }
        }

        // 观察当前播放音乐，控制底部播放条显隐
        playerViewModel.playingMusicItem.observe(this) { currentMusic ->
            if (currentMusic == null) {
                // The container is hidden while nothing is playing. It only holds a
                // BottomBarFragment when the check before the transaction in initView passed, so
                // otherwise showing it reveals an empty container.
                mDataBinding.fragmentContainer.gone()
            } else {
                mDataBinding.fragmentContainer.visible()
            }
        }
    }

    override fun initVar() {
        super.initVar()
        // Reading playerViewModel here creates the lazy instance, then passes it to PlayerBinder
        // together with the context.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        // 初始化 ImmersionBar
        if (DeviceUtils.isStandalonePage()) {
            ImmersionBar.with(this, false)
                .apply {
                    statusBarDarkFont(false)
                    init()
                }
            fv(R.id.iv_back).throttleClick {
                requireActivity().finish()
            }
        } else {
            ImmersionBar.with(this)
                .statusBarView(
                    mDataBinding.statusBarView
                )
                .init()
        }

        // 设置 RecyclerView
        mDataBinding.rvLocalMusic.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The first matching flag wins, so if both showsSongCount and usesNarrowDivider hold,
            // the gap is 12.dp, not 8.dp. Every branch uses colour 0, so the dividers only add
            // spacing, and showLastDivider also adds that gap after the last row.
            if (DeviceUtils.showsSongCount() || DeviceUtils.usesMediumDivider()) {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0)
                        .size(12.dp)
                        .showLastDivider()
                        .build()
                )
            } else if (DeviceUtils.usesNarrowDivider()) {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0)
                        .size(8.dp)
                        .showLastDivider()
                        .build()
                )
            } else if (DeviceUtils.usesWideDivider()) {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0)
                        .size(24.dp)
                        .showLastDivider()
                        .build()
                )
            } else if (DeviceUtils.isStandalonePage() || DeviceUtils.usesCompactDivider()) {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0)
                        .size(10.dp)
                        .showLastDivider()
                        .build()
                )
            } else if (DeviceUtils.isStandalonePage()) {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0)
                        .size(16.dp)
                        .showLastDivider()
                        .build()
                )
            } else {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0)
                        .size(16.dp)
                        .showLastDivider()
                        .build()
                )
            }

            // Inside apply, a bare adapter would mean RecyclerView.adapter, so the qualified this
            // is needed to store the instance in the fragment field before attaching that same
            // instance to the list.
            this@LocalMusicFragment.adapter = LocalAdapter()
            this.adapter = this@LocalMusicFragment.adapter
        }

        // 检查权限未授予
        if (!PermissionUtils.isGranted(
                requireContext(),
                audioPermission
            )
        ) {
            // Without the permission, the local music icon is hidden together with the list. Each
            // place that grants or confirms the permission shows it again.
            if (DeviceUtils.hasLocalMusicIcon()) {
                mDataBinding.root.findViewById<ImageView>(R.id.iv_local_mf)?.let {
                    it.gone()
                }
            }
            // Without the audio permission, the list is hidden and the permission prompt is shown.
            // lazyLoadData reverses this once the permission is granted.
            mDataBinding.llMusicList.gone()
            mDataBinding.llNoPer.visible()
            if (DeviceUtils.usesPlainPermissionTitle()) {
                mDataBinding.tvPlayHome.gone()
            }
        }

        // The bottom bar is added only when neither showsSongCount nor isStandalonePage holds.
        // replace, rather than add, keeps a single bar in the container.
        if (!DeviceUtils.showsSongCount() && !DeviceUtils.isStandalonePage()) {
            // 放入底部播放控制条

            val bottomBarFragment = BottomBarFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, bottomBarFragment)
                .commit()
        }

        bindClickListeners()

        // 设置列表项点击监听器
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.data?.getOrNull(position)
            // Only itemType 0 rows carry a song. The index is looked up in the filtered song list,
            // not taken from the adapter position, because rows of other types would shift it.
            // With rows [other, A, B], tapping B at position 2 gives index 1.
            if (item?.itemType == 0) {
                // 获取所有歌曲列表
                val allSongs = adapter?.data
                    ?.filter { it.itemType == 0 }
                    ?.map { it.ringtone!! } ?: emptyList()

                // 找到当前点击项在歌曲列表中的索引
                val currentSongIndex = allSongs.indexOf(item.ringtone)

                // 播放选中的歌曲，并打开 PlayMusicActivity
                playFromPosition(item.ringtone?.id, currentSongIndex, allSongs)
            }
        }

    }

    /**
     * Runs after initView. Permission granted: shows the list, hides the prompt and starts
     * loading. Otherwise: the prompt stays and a feed ad is loaded into flAd.
     */
    override fun lazyLoadData() {
        if (PermissionUtils.isGranted(
                requireContext(),
                audioPermission
            )
        ) {
            if (DeviceUtils.hasLocalMusicIcon()) {
                mDataBinding.root.findViewById<ImageView>(R.id.iv_local_mf)?.let {
                    it.visible()
                }

            }
            mDataBinding.llMusicList.visible()
            mDataBinding.llNoPer.gone()
            mViewModel.loadLocalMusic(requireContext())
        }else {
            adStartFeed(mDataBinding.flAd)
        }

    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {

        // The title and body of the explanation dialog depend on the flavour flags. The first
        // matching branch for the body wins, so isRingtoneApp takes priority over the divider
        // flags.
        val msg = if (DeviceUtils.usesPlainPermissionTitle()) {
            "存储权限使用说明"
        } else {
            "存储权限使用说明："
        }
        val content = if (DeviceUtils.isRingtoneApp()) {
            "为您提供本地铃声服务"
        } else if (DeviceUtils.usesWideDivider() || DeviceUtils.usesPlainPermissionTitle() || DeviceUtils.usesCompactDivider()) {
            "为您提供本地歌曲服务"
        } else {
            "用于获取本地音乐"
        }

        // The explanation stays on screen while the system prompt is shown, and the callback
        // dismisses it whether the request is granted or denied.
        val showPermissionDialog = DialogUtils.showPermissionExplainDialog(
            msg,
            content,
            requireActivity()
        )
        // A grant repeats the steps lazyLoadData takes when the permission is already granted. A
        // denial opens a dialog whose confirm button launches this app's details settings screen,
        // where the user can grant the permission by hand.
        PermissionUtils.with(this)
            .permissions(audioPermission)
            .request { allGranted, _, _ ->
                showPermissionDialog.dismiss()
                if (allGranted) {
                    if (DeviceUtils.hasLocalMusicIcon()) {
                        mDataBinding.root.findViewById<ImageView>(R.id.iv_local_mf)?.let {
                            it.visible()
                        }

                    }
                    mDataBinding.llMusicList.visible()
                    mDataBinding.llNoPer.gone()
                    mViewModel.loadLocalMusic(requireContext())

                } else {
                    DialogUtils.showPermissionDeniedDialog(requireActivity(), onConfirm =  {
                        startActivity(
                            IntentUtils.getLaunchAppDetailsSettingsIntent(requireActivity().packageName)
                        )
                    })

                }
            }
    }



    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        with(mDataBinding) {
            llStartScanning.throttleClick {
                // For these flags, the scan button requests the permission straight away. All
                // other flavours go through a reward video first, and its callback makes the same
                // request.
                if (DeviceUtils.usesWideDivider() || DeviceUtils.usesPlainPermissionTitle() || DeviceUtils.skipsScanAd() || DeviceUtils.usesCompactDivider()) {
                    requestStoragePermission()
                } else {
                    startRewardVideoAD(requestPermissionCallback = {
                        requestStoragePermission()
                    })
                }

            }
            tvPlayHome.throttleClick {
                playAllFromHome()
            }
        }
    }
    /**
     * 将所有歌曲添加到播放列表并播放
     */
    private fun playAllFromHome() {
        // 构建播放列表
        val playlistBuilder = Playlist.Builder()
        // Uses the same filter as the item click handler, so play-all and tap-to-play build their
        // playlists from the same rows in the same order.
        val allSongs = adapter?.data
            ?.filter { it.itemType == 0 }
            ?.map { it.ringtone!! } ?: emptyList()
        // duration and playCount are strings, so any value that does not parse as an Int becomes
        // 0; for example "abc" gives 0.
        allSongs.forEach { song ->
            val item = MusicItem.Builder()
                .setMusicId(song.id)
                .setTitle(song.musicName)
                .setArtist(song.singer)
                .setAlbum(song.desc)
                .setDuration(song.duration.toIntOrNull() ?: 0)
                .autoDuration()
                .setPlayCount(song.playCount.toIntOrNull() ?: 0)
                .setUri(song.url)
                .setIconUri(song.iconUrl)

            // Each item gets its own Bundle with is_local set to true, so every item in the
            // playlist carries this marker.
            val bundle = Bundle()
            bundle.putBoolean("is_local", true)

            playlistBuilder.append(
                item.setExtra(
                    bundle
                ).build()
            )
        }

        // 构建 Playlist
        val playlist = playlistBuilder.build()

        // 设置播放列表
        playerViewModel.setPlaylist(playlist, true)

        // 跳转到 PlayMusicActivity
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        startActivity(intent)
        // The event is posted 200 ms later on the root view's handler, after the activity has been
        // launched, rather than right away.
        mDataBinding.root.postDelayed({
            // 发送本地音乐事件
            EventBus.getDefault().post(
                LocalMusicEvent(true)
            )
        }, 200)

    }


    /**
     * 从指定位置开始播放所有音乐
     */
    private fun playFromPosition(songId: String?, position: Int, songs: List<RingtoneBean>) {
        // 构建播放列表
        val playlistBuilder = Playlist.Builder()
        // Builds the items exactly as playAllFromHome does, so both entry points produce identical
        // MusicItems for the same song.
        songs.forEach { song ->
            val item = MusicItem.Builder()
                .setMusicId(song.id)
                .setTitle(song.musicName)
                .setArtist(song.singer)
                .setAlbum(song.desc)
                .setDuration(song.duration.toIntOrNull() ?: 0)
                .autoDuration()
                .setPlayCount(song.playCount.toIntOrNull() ?: 0)
                .setUri(song.url)
                .setIconUri(song.iconUrl)
            val bundle = Bundle()
            bundle.putBoolean("is_local", true)
            playlistBuilder.append(
                item.setExtra(
                    bundle
                ).build()
            )
        }

        // 构建 Playlist
        val playlist = playlistBuilder.build()

        // 设置播放列表，并从指定位置开始播放
        playerViewModel.setPlaylist(
            playlist,
            position,
            true
        )

        // 跳转到 PlayMusicActivity
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null songId is passed as an empty string, so the ID extra is always present.
        intent.putExtra("ID", songId ?: "")
        startActivity(intent)
        // Posted after the same 200 ms delay as in playAllFromHome, so LocalMusicEvent follows the
        // activity launch from either entry point.
        mDataBinding.root.postDelayed({
            // 发送本地音乐事件
            EventBus.getDefault().post(
                LocalMusicEvent(true)
            )
        }, 200)
    }
}
