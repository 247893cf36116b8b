package com.obsadex.play.ui.play.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.databinding.FragmentDialogRingListBinding
import com.obsadex.play.ui.play.adapter.RingListAdapter
import com.obsadex.play.ui.play.adapter.RingListModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import snow.player.lifecycle.PlayerViewModel
import com.obsadex.play.util.PlayerBinder

class RingListDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDialogRingListBinding
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private val ringListAdapter by lazy {
       RingListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        PlayerBinder.bind(requireContext(), playerViewModel)
        binding = FragmentDialogRingListBinding.inflate(LayoutInflater.from(requireContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ringListAdapter
        // When the current item changes, the flags are rewritten on the adapter's existing rows by
        // comparing musicId. A null current item maps to "", so only an item whose musicId is empty would
        // match.
        playerViewModel.playingMusicItem.observe(this) {
            val datas = ringListAdapter.data
            for (data in datas) {
                data.isSelect = data.musicItem.musicId == (it?.musicId ?: "")
            }
            ringListAdapter.setList(datas)
        }
        // The list is rebuilt from the playlist, and each row's flag is computed against the
        // current item at build time.
        playerViewModel.getPlaylist {
            val list = mutableListOf<RingListModel>()
            for (musicItem in it.allMusicItem) {
                val isPlaying = (musicItem.musicId == (playerViewModel.playingMusicItem.value?.musicId ?: ""))
                list.add(RingListModel(musicItem, isPlaying))
            }
            ringListAdapter.setList(list)
        }
        // The tapped row index is passed straight to playPause, so the rows must stay in playlist order.
        ringListAdapter.setOnItemClickListener { adapter, view, position ->
            playerViewModel.playPause(position)
        }
        return binding.root
    }

    override fun getTheme() = com.jallenia.base.R.style.DialogFragmentStyle
}
