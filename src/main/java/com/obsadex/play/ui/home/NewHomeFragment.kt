/*
 * Home screen fragment that lists song menus and ringtones, hosts a bottom player bar and starts
 * playback. Lazy load asks the view model for data. The song-menu result is cached and triggers a
 * ringtone load, and the ringtone result fills the adapter. Tapping a ringtone builds a playlist
 * from all adapter items and opens the player screen. Menu, tag and ranking taps open other
 * activities.
 */
package com.obsadex.play.ui.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.databinding.FragmentNewHomeBinding
import com.obsadex.play.repository.bean.GetSongMenusResp
import com.obsadex.play.repository.bean.SongMenusBean
import com.obsadex.play.ui.home.activity.HomeRankingActivity
import com.obsadex.play.ui.home.activity.HomeSheetActivity
import com.obsadex.play.ui.home.adapter.NewHomeAdapter
import com.obsadex.play.ui.home.viewmodel.HomeFragmentViewModel
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.search.SearchActivity
import com.obsadex.play.view.EmptyView
import com.jallenia.base.base.AdBaseLazyFragment
import com.hncj.hplay.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.jallenia.tools.util.throttleClick
import com.jallenia.ad.rewardvideo.toColor
import unnamed.UserInfoManager
import com.obsadex.play.util.PlayerBinder
import unnamed.gone
import unnamed.visible

class NewHomeFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentNewHomeBinding>(),
    OnRefreshListener, OnLoadMoreListener, NewHomeAdapter.Listener {

    companion object {
        fun newInstance(): NewHomeFragment {
            return NewHomeFragment()
        }
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first use, which is the
     * bind call in initVar.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    private lateinit var mAdapter: NewHomeAdapter

    /**
     * Ringtone results are ignored until this is set, because the ringtone observer only acts
     * inside songMenus?.let.
     */
    private var songMenus : GetSongMenusResp? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_new_home

    override fun initVar() {
        super.initVar()

        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        // commitAllowingStateLoss lets the commit go ahead even if the fragment's state has
        // already been saved, instead of throwing.
        childFragmentManager.beginTransaction()
            .replace(R.id.must_container_any, BottomBarFragment())
            .commitAllowingStateLoss()

        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        mAdapter = NewHomeAdapter(requireActivity())
        mAdapter.attachTo(mDataBinding.recyclerView)
        mAdapter.setEmptyView(EmptyView(requireContext()))
        mAdapter.setListener(this)

        mDataBinding.mustSearchAny.throttleClick {
            SearchActivity.startActivity(requireContext())
        }
    }

    override fun initDataObserver() {

        // The bar's container is hidden whenever no item is playing, so the bottom bar only shows
        // while there is a current item.
        playerViewModel.playingMusicItem.observe(this) { music ->
            if (music == null) {
                mDataBinding.mustContainerAny.gone()
            } else {
                mDataBinding.mustContainerAny.visible()
            }
        }
        
        // Ringtones are loaded only after menus arrive, so every loadData call, including
        // pull-to-refresh, also reloads ringtones.
        mViewModel.songMenusLiveData().observe(this) {
            songMenus = it
            mViewModel.loadRingtones()
        }

        mViewModel.ringtonesLiveData().observe(this) { ringtones ->
            songMenus?.let {
                // When logged in, only the ringtones are replaced. Otherwise the cached menus are
                // passed together with the ringtones.
                if (UserInfoManager.isLogin()) {
                    mAdapter.refreshRingtones(ringtones)
                } else {
                    mAdapter.refreshItems(it, ringtones)
                }
            }
        }

    }

    override fun lazyLoadData() {
        mViewModel.loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadData()
        // Closes the refresh header after a fixed 3000 ms with success and no-more-data flags,
        // whether or not loadData has finished.
        mDataBinding.refreshLayout.finishRefresh(3000, true, true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more fetches nothing. It only closes the footer after 3000 ms and marks that there
        // is no more data.
        mDataBinding.refreshLayout.finishLoadMore(3000, true, true)
    }

    /**
     * index is a position in the adapter's item list, because the playlist is built from every
     * adapter item in order. For example, tapping the third item passes 2, so that item is
     * selected.
     */
    private fun playSong(index: Int) {
        val builder = Playlist.Builder()
        mAdapter.getItems().forEach {
            builder.append(
                MusicItem.Builder()
                    .setMusicId(it.id)
                    .setTitle(it.musicName)
                    .setArtist(it.singer)
                    .setAlbum(it.desc)
                    .setDuration(it.duration.toIntOrNull() ?: 0)
                    .autoDuration()
                    .setPlayCount(it.playCount.toIntOrNull() ?: 0)
                    .setUri(it.url)
                    .setIconUri(it.iconUrl).build()
            )
        }
        playerViewModel.setPlaylist(builder.build(), index, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java))
    }

    override fun onRankingClick(type: String) {
        HomeRankingActivity.start(requireActivity(), type)
    }

    override fun onSongMenuClick(data: SongMenusBean) {
        HomeSheetActivity.start(requireActivity(), "#007FB0".toColor(), data)
    }

    /**
     * The name is checked for "KTV" first, so a name that has both keywords gets the KTV colour. A
     * null name becomes empty and falls to the same default colour that onSongMenuClick uses.
     */
    override fun onSongMenuTagClick(data: SongMenusBean) {
        val name = data.name ?: ""
        val color = when {
            name.contains("KTV") -> {
                "#00ADB3".toColor()
            }
            name.contains("无前奏") -> {
                "#FF6200".toColor()
            }
            else -> {
                "#007FB0".toColor()
            }
        }
        HomeSheetActivity.start(requireActivity(), color, data)
    }

    override fun onRingtoneClick(position: Int, data: RingtoneBean) {
        // The adapter position is passed straight through, so it must match the index of the item
        // in getItems().
        playSong(position)
    }

}
