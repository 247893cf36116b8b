/*
 * Flattens the song-menu response and the ringtone list into one list of typed rows. RecyclerView
 * shows these rows with two inflated layouts, plus a bare FrameLayout that hosts the empty view.
 * refreshItems and refreshRingtones store their inputs and call rebuild, which regenerates the
 * rows from scratch; item count, view types and binding all read that one list. Taps go back to
 * the Listener given to setListener, carrying a ranking type, a menu bean, or a ringtone with its
 * index in the ringtone list. The placeholder appears only when setEmptyView has been called and
 * rows is empty.
 */
package com.obsadex.play.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.play.databinding.ItemNewHomeEntryBinding
import com.obsadex.play.databinding.ItemNewHomeHeaderBinding
import com.obsadex.play.repository.bean.GetSongMenusResp
import com.obsadex.play.repository.bean.SongMenusBean
import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * The new-style home in one list: a rankings section, a song-menus section and a ringtones
 * section, each under its header; the empty view stands alone while nothing is loaded.
 */
class NewHomeAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row taps are passed out through this interface; a menu row reports a tap on its tag
     * separately from a tap on the row itself. While no listener is set, taps do nothing.
     */
    interface Listener {
        fun onRankingClick(type: String)
        fun onSongMenuClick(data: SongMenusBean)
        fun onSongMenuTagClick(data: SongMenusBean)
        fun onRingtoneClick(position: Int, data: RingtoneBean)
    }

    /**
     * One entry of the flattened list. Header rows get TYPE_HEADER; every other kind shares
     * TYPE_ENTRY and the same entry layout.
     */
    private sealed class Row {
        class Header(val text: String) : Row()
        class Ranking(val type: String) : Row()
        class Menu(val data: SongMenusBean) : Row()
        /**
         * position is the index within ringtones, not the adapter position, which is shifted by
         * headers and earlier sections.
         */
        class Ringtone(val position: Int, val data: RingtoneBean) : Row()
    }

    /**
     * TYPE_EMPTY is used only for the single placeholder row while rows is empty and an empty view
     * is set.
     */
    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ENTRY = 1
        const val TYPE_EMPTY = 2
    }

    /**
     * At most one of header and entry is set, matching the viewType it was created for; the
     * empty-view holder has neither.
     */
    private class Holder(
        view: View,
        val header: ItemNewHomeHeaderBinding? = null,
        val entry: ItemNewHomeEntryBinding? = null
    ) : RecyclerView.ViewHolder(view)

    private var listener: Listener? = null
    private var emptyView: View? = null
    /**
     * Stays null until refreshItems; while it is null, only the ringtone section can appear.
     */
    private var menus: GetSongMenusResp? = null
    private var ringtones: List<RingtoneBean> = emptyList()
    /**
     * Only rebuild assigns this list; when the empty view is not shown, each index is an adapter
     * position.
     */
    private var rows: List<Row> = emptyList()

    /**
     * Gives the list a vertical LinearLayoutManager before attaching this adapter.
     */
    fun attachTo(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = this
    }

    /**
     * Notifies because the item count switches between 0 and 1 while rows is empty.
     */
    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    fun setListener(l: Listener) {
        listener = l
    }

    /** Replaces the ringtones only; the rankings and song menus already shown stay. */
    fun refreshRingtones(list: List<RingtoneBean>) {
        ringtones = list
        rebuild()
    }

    fun refreshItems(menus: GetSongMenusResp, ringtones: List<RingtoneBean>) {
        this.menus = menus
        this.ringtones = ringtones
        rebuild()
    }

    /** The ringtones, in the order whose positions [Listener.onRingtoneClick] reports. */
    fun getItems(): List<RingtoneBean> = ringtones

    /**
     * With 3 rankings, no menus and 2 ringtones, the rows are: header, 3 ranking rows, header, 2
     * ringtone rows, 7 in all. A section whose list is null or empty adds no header either.
     */
    private fun rebuild() {
        val list = mutableListOf<Row>()
        menus?.rankings?.takeIf { it.isNotEmpty() }?.let { rankings ->
            list += Row.Header("排行榜")
            rankings.forEach { list += Row.Ranking(it) }
        }
        menus?.menus?.takeIf { it.isNotEmpty() }?.let { songMenus ->
            list += Row.Header("推荐歌单")
            songMenus.forEach { list += Row.Menu(it) }
        }
        if (ringtones.isNotEmpty()) {
            list += Row.Header("热门铃声")
            ringtones.forEachIndexed { index, bean -> list += Row.Ringtone(index, bean) }
        }
        rows = list
        // A full change is signalled because the whole list is regenerated and no earlier copy is
        // kept to compare with.
        notifyDataSetChanged()
    }

    /**
     * Without an empty view, empty rows simply give an item count of 0.
     */
    private fun showsEmpty() = rows.isEmpty() && emptyView != null

    override fun getItemCount(): Int = if (showsEmpty()) 1 else rows.size

    override fun getItemViewType(position: Int): Int = when {
        showsEmpty() -> TYPE_EMPTY
        // Reached only when rows is non-empty, so position is within rows.
        rows[position] is Row.Header -> TYPE_HEADER
        else -> TYPE_ENTRY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> ItemNewHomeHeaderBinding.inflate(inflater, parent, false).let { Holder(it.root, header = it) }
            TYPE_ENTRY -> ItemNewHomeEntryBinding.inflate(inflater, parent, false).let { Holder(it.root, entry = it) }
            else -> Holder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        if (showsEmpty()) {
            // A View can have only one parent, and addView throws if it already has one, so the
            // empty view is detached from any earlier container before being added here.
            val container = holder.itemView as FrameLayout
            val view = emptyView ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            container.removeAllViews()
            container.addView(view)
            return
        }
        // Entry holders are reused across ranking, menu and ringtone rows, so bindEntry sets every
        // field and listener on each bind.
        when (val row = rows[position]) {
            is Row.Header -> holder.header?.tvHeader?.text = row.text
            is Row.Ranking -> bindEntry(holder.entry, row.type, "", null) {
                listener?.onRankingClick(row.type)
            }
            is Row.Menu -> bindEntry(holder.entry, row.data.name.orEmpty(), row.data.desc.orEmpty(), {
                listener?.onSongMenuTagClick(row.data)
            }) {
                listener?.onSongMenuClick(row.data)
            }
            is Row.Ringtone -> bindEntry(holder.entry, row.data.musicName, row.data.singer, null) {
                listener?.onRingtoneClick(row.position, row.data)
            }
        }
    }

    /** A row with a name, a second line and, when [onTag] is given, a "歌单" tag of its own. */
    private fun bindEntry(binding: ItemNewHomeEntryBinding?, name: String, sub: String, onTag: (() -> Unit)?, onClick: () -> Unit) {
        // Nothing is bound when the holder carries no entry binding.
        binding ?: return
        binding.tvName.text = name
        binding.tvSub.text = sub
        // Visibility is set on every bind, so a reused menu row's tag is hidden again when the row
        // is shown as a ranking or ringtone.
        binding.tvTag.visibility = if (onTag == null) View.GONE else View.VISIBLE
        binding.tvTag.text = "歌单"
        // The click listener is replaced every time and does nothing when onTag is null, so no
        // earlier menu's callback stays on the view.
        binding.tvTag.setOnClickListener { onTag?.invoke() }
        binding.root.setOnClickListener { onClick() }
    }
}
