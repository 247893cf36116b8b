/*
 * Shows search results for a keyword as a ringtone list with pull-to-refresh and load-more, and
 * starts playback when a row is tapped. The keyword comes from the arguments set by newInstance,
 * and initView starts a search with it, while lazyLoadData triggers an automatic refresh. Refresh
 * and load-more callbacks call the view model. Its results and moreResults LiveData then replace
 * or append the adapter's data and close the matching refresh-layout animation. A tap turns the
 * whole current list into a player playlist positioned at the tapped index and opens
 * PlayMusicActivity.
 */
package com.obsadex.play.ui.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.databinding.FragmentSearchResultBinding
import com.obsadex.play.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.search.viewmodel.SearchResultViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseLazyFragment
import com.hncj.hplay.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obsadex.play.util.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.dp
import unnamed.isTablet

class SearchResultFragment
    : AdBaseLazyFragment<SearchResultViewModel, FragmentSearchResultBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    // Created on first use with this fragment as owner. initView binds it through PlayerBinder
    // before any row can be tapped.
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private var adapter: HomeRingtoneAdapter? = null


    // Holds the layout passed to the last refresh or load-more callback. Until one arrives it is
    // null, and the finish calls in the result handlers do nothing.
    private var refreshLayout: RefreshLayout? = null
    private var keyword = ""

    private fun onResultsLoaded(data: List<RingtoneBean>) {
        // An empty result swaps in the common empty layout. Any non-empty result removes that
        // layout so it no longer covers the rows.
        if (data.isEmpty()) {
            adapter?.setEmptyView(R.layout.common_empty_layout)
        } else {
            adapter?.removeEmptyView()
        }
        adapter?.setList(data)
        refreshLayout?.finishRefresh()
    }

    private fun onMoreResultsLoaded(data: List<RingtoneBean>) {
        adapter?.addData(data)
        refreshLayout?.finishLoadMore()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        // The id is read from this fragment's adapter. An index outside its data gives null, which
        // becomes an empty ID extra.
        val clickedId = (this.adapter?.data?.getOrNull(index) as? RingtoneBean)?.id

        playRingtone(clickedId, index)
    }

    private fun playRingtone(clickedId: String?, index: Int) {
        val ringtones = this.adapter?.data ?: emptyList<RingtoneBean>()
        val playlistBuilder = Playlist.Builder()
        // Every loaded row becomes a playlist entry in list order, so the tapped index points at
        // the same ringtone in the playlist.
        ringtones.forEach { bean ->
            val id = bean.id
            val title = bean.musicName
            val artist = bean.singer
            val albumArt = bean.iconUrl
            // Duration and play count come as strings. Text that does not parse as an integer,
            // such as "3.5" or "abc", falls back to 0.
            val duration = bean.duration.toIntOrNull() ?: 0
            val source = bean.url
            val desc = bean.desc
            val musicItem = MusicItem.Builder().setMusicId(id)
                .setTitle(title)
                .setArtist(artist)
                .setAlbum(desc)
                .setDuration(duration)
                .autoDuration()

            val playCount = bean.playCount.toIntOrNull() ?: 0
            playlistBuilder.append(musicItem
                .setPlayCount(playCount)
                .setUri(source)
                .setIconUri(albumArt)
                .build()
            )
        }

        val playlist = playlistBuilder.build()
        playerViewModel.setPlaylist(playlist, index, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", clickedId ?: "")
        startActivity(intent)
    }


    override fun initDataObserver() {
        mViewModel.results().observe(this) {
            onResultsLoaded(it)
        }

        mViewModel.moreResults().observe(this) {
            onMoreResultsLoaded(it)
        }

    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)


        keyword = arguments?.getString("keyword") ?: ""
        mViewModel.search(keyword)

        val recyclerView = mDataBinding.recyclerView
        adapter = HomeRingtoneAdapter()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Transparent dividers (color 0) act as spacing between rows: 10 dp on tablets and 16 dp
        // otherwise, with one more after the last row.
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(
                requireContext()
            ).color(0)
                .apply {
                    if (isTablet()) {
                        size(10.dp)
                    } else {
                        size(16.dp)
                    }
                }
                .showLastDivider()
                .build()
        )

        recyclerView.adapter = adapter

        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }


        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

    }


    override fun lazyLoadData() {
        // Runs the refresh animation and fires onRefresh, which stores the layout and asks the
        // view model to refresh.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun newInstance(keyword: String): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString("keyword", keyword)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout

        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout

        mViewModel.refresh()
    }

}
