/*
 * Shows the user's frequently played songs as a list and turns that list into a player playlist.
 * initView binds the player view model, picks the screen layout (status bar, bottom bar fragment,
 * divider, swipe delete) from DeviceUtils style flags, wires the clicks, then asks OftenRepository
 * to load. Rows reach the screen only through the repository LiveData observed in
 * initDataObserver, which also toggles the empty view and play-all button. Deletes go back through
 * the repository and reload the same way. Playing builds a full Playlist from the adapter and
 * opens PlayMusicActivity at the chosen index.
 */
package com.obsadex.play.ui.mymusic.activity

import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityMyMusicListBinding
import com.obsadex.play.db.table.OftenEntity
import unnamed.divider
import com.obsadex.play.repository.OftenRepository
import com.obsadex.play.ui.mymusic.adapter.OftenAdapter
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import unnamed.FlavorConfig as DeviceUtils
import com.obsadex.play.util.PlayerBinder
import com.jallenia.tools.util.throttleClick as click
import unnamed.dp
import unnamed.gone
import unnamed.visible
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

class OftenActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityMyMusicListBinding>() {

    /**
     * Created on first use and scoped to this activity, so the binder, the observers and
     * playFromPosition all share one instance.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private val adapter = OftenAdapter()

     override fun initView() {
        // Bound before any click handler is set, since every play request goes through this view
        // model.
        PlayerBinder.bind(requireContext(), playerViewModel)
        // This setup runs only when none of the hide-bottom-bar, divider or swipe-delete styles is
        // on. Inside it, the back-button bar style wins over the title bar style, and
        // BottomBarFragment is added only when neither of them holds.
        if (!DeviceUtils.hidesBottomBar() && !DeviceUtils.isDividerStyle() && !DeviceUtils.isSwipeDeleteStyle()) {
            if (DeviceUtils.isBackButtonBarStyle()) {
                // 沉浸式状态栏
                ImmersionBar.with(this)
                    .titleBar(R.id.must_back_any)
                    .statusBarDarkFont(true)
                    .init()

            } else if (DeviceUtils.isTitleBarStyle()) {
                // 沉浸式状态栏
                ImmersionBar.with(this)
                    .titleBar(R.id.titleBar)
                    .statusBarDarkFont(true)
                    .init()
            } else {
                // commitAllowingStateLoss lets the transaction go through even after state was
                // saved, at the cost of the fragment not being restored from that state.
                supportFragmentManager
                    .beginTransaction()

                    .replace(R.id.must_container_any, BottomBarFragment())


                    .commitAllowingStateLoss()
            }

        }
        mDataBinding.tvTitle.text = "常听歌曲"
        if (DeviceUtils.isTopImageStyle()) {
            // Looked up as nullable, so a layout without iv_top_bg is skipped instead of crashing.
            mDataBinding.root.findViewById<ImageView?>(R.id.iv_top_bg)?.setImageResource(R.drawable.icon_often_bg)

        }
        mDataBinding.mustBackAny.click {
            finish()
        }

        mDataBinding.mustPlayAllAny.click {
            // Plays from the first row. On an empty list playFromPosition returns early and
            // nothing happens.
            playFromPosition(0)
        }
        //RecyclerView 设置
        val recyclerView = mDataBinding.mustRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (DeviceUtils.isSwipeDeleteStyle()) {
            // ✅ 左滑菜单创建器：提供“删除”按钮
            recyclerView.setSwipeMenuCreator { _, swipeRightMenu, _ ->
                val context = requireContext()

                // ✅ 删除按钮
                val deleteItem = SwipeMenuItem(context)
                // Each row gets a single right-side delete item that is 56dp wide and 72dp tall.
                deleteItem.setBackground(R.drawable.ic_item_sheet_delete)
                deleteItem.setWidth(56.dp)
                deleteItem.setHeight(72.dp)
                swipeRightMenu.addMenuItem(deleteItem)
            }

            // ✅ 点击删除事件监听
            recyclerView.setOnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()

                // position is the row index into adapter.data, the list that setList last stored.
                val item = adapter.data[position]
                deleteOften(item)
            }
            // In this style the adapter and its divider are attached 1000 ms after initView, so
            // rows appear only then, even if data arrived earlier.
            recyclerView.postDelayed({
                recyclerView.adapter = adapter
                recyclerView.divider {
                    setDivider(16, true)
                }
            }, 1000)

        } else {

            // Outside the swipe style, only the divider style gets a divider. The adapter is
            // attached at once.
            if (DeviceUtils.isDividerStyle()) {
                recyclerView.divider {
                    setDivider(16, true)
                }
            }
            recyclerView.adapter = adapter
        }
        // A tap plays the whole list from that row, so tapping the third row calls
        // playFromPosition(2).
        adapter.setOnItemClickListener { _, _, position ->
            playFromPosition(position)
        }
        loadOftenData()
    }

    /**
     * Returns true for the base class's interstitial-ad hook.
     */
    override fun enterLoadInterstitialAd(): Boolean = true


    override fun getLayoutId(): Int = R.layout.activity_my_music_list

    override fun initDataObserver() {
        // The player container is hidden while nothing is playing and shown otherwise.
        playerViewModel.playingMusicItem.observe(this) {
            if (it == null) {
                mDataBinding.mustContainerAny.gone()
            } else {
                mDataBinding.mustContainerAny.visible()
            }
        }
        // On an empty list, the swipe style sets an image and text and hides play-all, the
        // top-image style sets text only, and the bar styles hide play-all. setList runs in both
        // branches, so an empty emission also clears the rows.
        OftenRepository.getOftenLiveData().observe(this) {
            lifecycleScope.launch {
                if (it.isEmpty()) {
                    mDataBinding.mustEmptyView.visible()
                    mDataBinding.mustRecyclerView.gone()
                    if (DeviceUtils.isSwipeDeleteStyle()) {
                        mDataBinding.mustEmptyView.setEmptyImage(R.drawable.image_empty_bg)
                        mDataBinding.mustEmptyView.setEmptyText("暂无数据")
                        mDataBinding.mustPlayAllAny.gone()

                    } else if (DeviceUtils.isTopImageStyle()) {
                        mDataBinding.mustEmptyView.setEmptyText("暂无数据")

                    } else if (DeviceUtils.isBackButtonBarStyle() || DeviceUtils.isTitleBarStyle()) {
                        mDataBinding.mustPlayAllAny.gone()
                    }
                } else {
                    if (DeviceUtils.isBackButtonBarStyle() || DeviceUtils.isTitleBarStyle() || DeviceUtils.isSwipeDeleteStyle()) {
                        mDataBinding.mustPlayAllAny.visible()
                    }
                    mDataBinding.mustEmptyView.gone()
                    mDataBinding.mustRecyclerView.visible()


                }
                adapter.setList(it)
            }

        }
    }

    /**
     * 删除常听记录后重新加载列表
     */
    private fun deleteOften(content: OftenEntity) {
        // Deletes on the IO dispatcher, waits 100 ms, then requests a reload. The list refreshes
        // when the LiveData emits.
        lifecycleScope.launch {

            withContext(Dispatchers.IO) {
                OftenRepository.delete(content)

                delay(100)

                loadOftenData()
            }


        }

    }


    private fun loadOftenData() {
        lifecycleScope.launch {

            withContext(Dispatchers.IO) {
                // The call's result is not used here. The screen updates only through the observed
                // LiveData.
                OftenRepository.loadOftenList()
            }


        }

    }

    private fun playFromPosition(position: Int) {
        val list = adapter.getRingtoneList()
        // 构造播放列表
        val playlistBuilder = Playlist.Builder()
        // An empty list returns before any playlist is set, so the player screen is not opened.
        if (list.isEmpty()) return
        for (item in list) {
            val id = item.id
            val musicName = item.musicName
            val desc = item.desc
            val singer = item.singer
            // Duration and play count are strings. Any non-numeric value becomes 0, so "215" gives
            // 215 and "abc" gives 0.
            val length = item.duration.toIntOrNull() ?: 0
            val url = item.url
            val image = item.iconUrl
            val playCount = item.playCount.toIntOrNull() ?: 0
            val musicItem = MusicItem.Builder().setMusicId(id).setTitle(musicName).setArtist(singer).setAlbum(desc)
                .setDuration(length).autoDuration()

            playlistBuilder.append(
                musicItem
                    .setPlayCount(playCount)
                    .setUri(url)
                    .setIconUri(image)
                    .build()
            )

        }

        // 构造 Playlist
        val playlist = playlistBuilder.build()

        // The tapped position becomes the playlist's start index.
        playerViewModel.setPlaylist(playlist, position, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java))

    }


}
