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
import unnamed.PlayerBinder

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
        // comparing F(). A null current item maps to "", so only an item whose F() is empty would
        // match.
        playerViewModel.S().observe(this) {
            val datas = ringListAdapter.data
            for (data in datas) {
                data.isSelect = data.musicItem.F() == (it?.F() ?: "")
            }
            ringListAdapter.setList(datas)
        }
        // The list is rebuilt from the playlist, and each row's flag is computed against the
        // current item at build time.
        playerViewModel.R().a {
            val list = mutableListOf<RingListModel>()
            for (musicItem in it.m()) {
                val s = (musicItem.F() == (playerViewModel.S().value?.F() ?: ""))
                list.add(RingListModel(musicItem, s))
            }
            ringListAdapter.setList(list)
        }
        // The tapped row index is passed straight to l0, so the rows must stay in playlist order.
        ringListAdapter.E { adapter, view, position ->
            playerViewModel.l0(position)
        }
        return binding.root
    }

    override fun getTheme() = com.jallenia.base.R.style.DialogFragmentStyle
}
