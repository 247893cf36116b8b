/*
 * Shows one ranking as a list of ringtones; a tap turns the whole list into a player playlist and
 * opens the play screen. The ranking arrives as a parcelable list in the arguments set by
 * newInstance, and lazyLoadData copies it into the adapter on first display. If the adapter has
 * not been created yet at that point, the safe call skips the copy and the list stays empty.
 */
package com.obsadex.play.ui.rank.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.obsadex.play.databinding.FragmentRankListItemBinding
import com.obsadex.play.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.hncj.hplay.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

import com.obsadex.play.util.PlayerBinder
import unnamed.dp

class RankListItemFragment :
    AdBaseLazyFragment<BaseViewModel<*>, FragmentRankListItemBinding>(){


    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Null until initView creates it; lazyLoadData and the click handler both read it through safe
     * calls.
     */
    private var adapter: HomeRingtoneAdapter? = null
    override fun lazyLoadData() {
        adapter?.setList(arguments?.getParcelableArrayList(KEY_RANK_LIST))
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        mDataBinding.recyclerView.apply {
            // The qualified name is needed inside apply, where a plain adapter refers to the
            // RecyclerView's own property.
            this@RankListItemFragment.adapter = HomeRingtoneAdapter()
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(0).size(5.dp).showLastDivider().build()
            )
            // Attached after the field is set, so the RecyclerView and the click handler use the
            // same instance.
            adapter = this@RankListItemFragment.adapter
            this@RankListItemFragment.adapter?.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            // Inflated without a parent view and then added to the adapter as its footer.
            val footView = LayoutInflater.from(requireContext()).inflate(R.layout.foot_recently_layout, null)

            this@RankListItemFragment.adapter?.run {
                //添加底部布局
                addFooterView(footView)
                enableFeedAd()

            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull gives a null id for a position outside the data, and the play screen then
        // receives an empty string.
        val id = this.adapter?.data?.getOrNull(position)?.id
        val list = this.adapter?.data.orEmpty()
        playPlaylist(id, position, list)
    }

    /**
     * Builds one MusicItem per ringtone in list order, so the tapped position still points at the
     * same ringtone inside the playlist.
     */
    private fun playPlaylist(id: String?, position: Int, list: List<RingtoneBean>) {
        val playlistBuilder = Playlist.Builder()
        list.forEach {
            // duration and playCount are strings, and any value that does not parse as an Int,
            // such as "3:20", becomes 0.
            val musicItem = MusicItem.Builder()
                .setMusicId(it.id)
                .setTitle(it.musicName)
                .setArtist(it.singer)
                .setAlbum(it.desc)
                .setDuration(it.duration.toIntOrNull() ?: 0)
                .autoDuration()
            playlistBuilder.append(
                musicItem
                    .setPlayCount(it.playCount.toIntOrNull() ?: 0)
                    .setUri(it.url)
                    .setIconUri(it.iconUrl)
                    .build()
            )
        }
        val playlist = playlistBuilder.build()
        // Replaces the player's playlist and selects the tapped index before the play screen
        // opens.
        playerViewModel.setPlaylist(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The ID extra carries the tapped ringtone's id to PlayMusicActivity.
        intent.putExtra("ID", id.orEmpty())
        startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.fragment_rank_list_item

    companion object {
        /**
         * The list is stored in the arguments Bundle, so it is kept when the fragment manager
         * recreates the fragment.
         */
        fun newInstance(rankList: ArrayList<RingtoneBean>): RankListItemFragment {
            return RankListItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_RANK_LIST, rankList)
                }
            }
        }

        private const val KEY_RANK_LIST = "KEY_RANK_LIST"
    }
}
