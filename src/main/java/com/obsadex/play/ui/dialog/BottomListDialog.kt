/*
 * A bottom-sheet list of MusicItem entries with one selected row, built through the nested
 * Builder. The Builder collects items, the selected index, two index callbacks and two icon
 * providers, then hands itself to the private constructor. onCreate wires the RecyclerView,
 * adapter and click listeners and loads the Builder's items and selection before setting the
 * content view. Tapping a row calls the item callback and dismisses the sheet, while tapping a
 * row's delete icon calls the delete callback and leaves it open. updateList can later replace the
 * rows and move the selection.
 */
package com.obsadex.play.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.databinding.DialogCommonListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.tools.util.throttleClick as clickDelay
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hncj.hplay.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import unnamed.FlavorConfig
import unnamed.dp

class BottomListDialog private constructor(
    context: Context,
    private val args: Builder
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {
    private val adapter by lazy { SimpleListTextAdapter() }
    private val binding = DialogCommonListBinding.inflate(LayoutInflater.from(context))

    /**
     * Passes the adapter position straight to the Builder's callback before dismissing, so the
     * index refers to the list last given to updateList.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (args.getOnItemClick())(position)
        dismiss()
    }

    /**
     * Only the delete icon id is acted on. The row is not removed here, so the caller must push a
     * new list through updateList to refresh the sheet.
     */
    private fun onDeleteClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        if(view.id == R.id.iv_btm_list_del){
            args.getOnDeleteClick().invoke(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            rvList.layoutManager = LinearLayoutManager(rvList.context)
            // A divider with color 0 is transparent, so the 20dp size acts purely as vertical
            // spacing between rows.
            rvList.addItemDecoration(HorizontalDividerItemDecoration.Builder(rvList.context)
                .color(0)
                .size(20.dp)
                .build())
            rvList.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            // Registering the delete icon is what lets setOnItemChildClickListener receive its
            // taps.
            adapter.addChildClickViewIds(R.id.iv_btm_list_del)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                onDeleteClick(adapter, view, position)
            }
            updateList(args.getItems(), args.getSelectedIndex())
            // In the model flavor the icon just closes the sheet. Otherwise it shows the
            // shown-icon resource and switches to the clicked-icon resource on a throttled tap
            // without dismissing. Both providers return 0 when the Builder never sets them.
            if (FlavorConfig.isModel()){
                ivBtmListModel.clickDelay {
                    this@BottomListDialog.dismiss()
                }
            }else{
                ivBtmListModel.setImageResource(args.getShownIconProvider()())
                ivBtmListModel.clickDelay {
                    ivBtmListModel.setImageResource(args.getClickedIconProvider()())
                }
            }

        }
        setContentView(binding.root)
    }

    /**
     * Replaces the rows, marks selectedIndex and scrolls it into view. For example,
     * updateList(items, 3) marks and scrolls to the fourth row. The final notifyDataSetChanged
     * redraws every row after the selection change.
     */
    fun updateList(newlist: List<MusicItem>, selectedIndex: Int) {
        adapter.setList(newlist)
        adapter.setSelectedPosition(selectedIndex)
        binding.rvList.scrollToPosition(selectedIndex)
        adapter.notifyDataSetChanged()
    }

    /**
     * The dialog keeps a reference to this Builder rather than copying its values, so the items
     * and selected index are read when onCreate runs.
     */
    class Builder(private val context: Context) {
        /**
         * addItems appends, so repeated calls add up entries, and getItems exposes this same
         * mutable list.
         */
        private val items = mutableListOf<MusicItem>()
        private var selectedIndex = 0
        /**
         * Both callbacks default to no-ops, so row and delete taps do nothing unless they are set.
         */
        private var onItemClick: (index: Int) -> Unit = {}
        private var onDeleteClick: (index: Int) -> Unit = {}
        private var clickedIconProvider: () -> Int = { 0 }
        private var shownIconProvider: () -> Int = { 0 }

        fun getShownIconProvider(): () -> Int {
            return shownIconProvider
        }

        fun getClickedIconProvider(): () -> Int {
            return clickedIconProvider
        }

        fun getItems(): MutableList<MusicItem> {
            return items
        }

        fun getSelectedIndex(): Int {
            return selectedIndex
        }

        fun getOnItemClick(): (index: Int) -> Unit {
            return onItemClick
        }
        fun getOnDeleteClick(): (index: Int) -> Unit {
            return onDeleteClick
        }
        fun setOnItemClick(block: (index: Int) -> Unit): Builder {
            onItemClick = block
            return this
        }

        fun setOnDeleteClick(block: (index: Int) -> Unit): Builder {
            onDeleteClick = block
            return this
        }

        fun setShownIconProvider(block: () -> Int): Builder {
            shownIconProvider = block
            return this
        }

        fun setClickedIconProvider(block: () -> Int): Builder {
            clickedIconProvider = block
            return this
        }


        fun setSelectedIndex(index: Int): Builder {
            selectedIndex = index
            return this
        }

        fun addItems(list: List<MusicItem>): Builder {
            items.addAll(list)
            return this
        }

        fun build(): BottomListDialog {
            return BottomListDialog(context, this)
        }
    }
}
