/*
 * Builds a grid list that mixes the caller's items with ad rows, or shows a single placeholder row
 * when the list is empty. setData fills `items` from the data and inserts an AdBean every so many
 * rows, and getItemViewType maps each entry to a view type. onBindViewHolder binds items through
 * the subclass, wires the click listeners, and shows or loads ads. bindRecyclerView attaches the
 * adapter and makes ad and placeholder rows span the full grid width. It also gates ad loading on
 * scroll state: dragging blocks loads, and a visible range that stays settled re-binds the
 * unloaded ad rows in view.
 */
package com.obsadex.play.base

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdData
import unnamed.AdLoader
import unnamed.AdSwitch
import com.jallenia.tools.util.throttleClick as setOnSingleClickListener

/**
 * 自定义广告适配器
 */
abstract class BaseListAdAdapter<T>(private val context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; any entry that is neither an AdBean nor an EmptyBean maps to TYPE_ITEM.
     */
    private var TYPE_EMPTY = 0
    private val TYPE_ITEM = 1
    private val TYPE_AD = 2

    /**
     * Holds only the caller's items, without ad or placeholder rows; listeners receive indexes
     * into this list, not adapter positions.
     */
    val data = ArrayList<T>()
    /**
     * Adapter rows: T entries interleaved with AdBean markers, or a single EmptyBean when the last
     * replace had no data.
     */
    private val items = ArrayList<Any?>()
    private var recyclerView: RecyclerView? = null
    private var placeholderView: View? = null

    private var itemClickListener: ((T, Int) -> Unit)? = null
    private var itemLongClickListener: ((T, Int) -> Unit)? = null

    /**
     * Read by both clickViewListener and childClickListener when binding.
     */
    private var clickViewIds: List<Int>? = null
    private var clickViewListener: ((Int, T, Int) -> Unit)? = null

    private var longClickViewIds: List<Int>? = null
    private var longClickViewListener: ((Int, T, Int) -> Unit)? = null

    private var childClickListener: ((Int, T, View, Int) -> Unit)? = null


    /**
     * adLoading stays true while a load is in flight and for 500 ms after it ends, so only one ad
     * loads at a time; adEnabled is false while the user drags.
     */
    private var adLoading = false
    private var adEnabled = true
    /**
     * The visible range recorded at the first idle event, or -1 when none is pending.
     */
    private var firstVisible = -1
    private var lastVisible = -1
    private var adStart = -1
    private var adEnd = -1


    fun setOnItemClickListener(listener: (item: T, position: Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AdBean -> TYPE_AD
            is EmptyBean -> TYPE_EMPTY
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            val containerLayout = holder.getViewOrNull<LinearLayout>(com.jallenia.base.R.id.container)
            if (containerLayout != null) {
                containerLayout.removeAllViews()
                if (placeholderView != null && recyclerView != null) {
                    // The placeholder takes the RecyclerView's current height so the empty state
                    // fills the list.
                    containerLayout.addView(placeholderView,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recyclerView!!.height))
                }
            }
        } else if (holder is ItemViewHolder) {
            // Positions of TYPE_ITEM hold neither AdBean nor EmptyBean, so the entry is a T.
            val item = items[position] as T
            bindItem(holder, item)

            // ✅ Item 点击
            if (itemClickListener != null) {
                // Listeners are set again on every bind because holders are recycled; data.indexOf
                // finds the first equal item, so duplicates all report the first index.
                holder.itemView.setOnSingleClickListener {
                    itemClickListener!!(item, data.indexOf(item))
                }
            }

            // ✅ Item 长按
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener {
                    itemLongClickListener!!(item, data.indexOf(item))
                    true
                }
            }

            // ✅ 子控件点击
            val ids = clickViewIds
            // Ids missing from the item layout are skipped.
            if (!ids.isNullOrEmpty() && clickViewListener != null) {
                ids.forEach { id ->
                    holder.getViewOrNull<View>(id)?.setOnSingleClickListener {
                        clickViewListener!!(id, item, data.indexOf(item))
                    }
                }
            }

            // ✅ 子控件点击
            val childIds = clickViewIds
            // Uses the same clickViewIds as above and also passes the clicked view.
            if (!childIds.isNullOrEmpty() && childClickListener != null) {
                childIds.forEach { id ->
                    holder.getViewOrNull<View>(id)?.setOnSingleClickListener {
                        childClickListener!!(id, item, it, data.indexOf(item))
                    }
                }
            }

            // ✅ 子控件长按
            val longIds = longClickViewIds
            if (!longIds.isNullOrEmpty() && longClickViewListener != null) {
                longIds.forEach { id ->
                    holder.getViewOrNull<View>(id)?.setOnLongClickListener {
                        longClickViewListener!!(id, item, data.indexOf(item))
                        true
                    }
                }
            }


        } else if (holder is AdViewHolder) {
            val adBean = items[position] as AdBean
            // An ad layout without the container id binds nothing.
            val container = holder.getViewOrNull<ViewGroup>(getAdContainerId()) ?: return
            // Cleared because a recycled holder may still hold a previous row's ad view.
            container.removeAllViews()

            // Cases are tried in order: a ready ad view is attached, ad data without a view is
            // shown through AdLoader, and otherwise a load may start.
            when {
                adBean.ad?.adView != null -> {
                    if (AdSwitch.isOpen()) {
                        adBean.ad?.adView?.let {
                            // A View can have only one parent, and addView throws
                            // IllegalStateException otherwise, so it is detached from the row it
                            // was shown in before.
                            val parent = it.parent
                            if (parent is ViewGroup) {
                                parent.removeView(it)
                            }
                        }
                        container.addView(adBean.ad?.adView)
                    }
                }

                adBean.ad != null -> {
                    if (AdSwitch.isOpen()) {
                        AdLoader.showAd(context, container, adBean.ad!!) {
                            // After this, loaded stays true and ad is null, so later binds match
                            // no case and the row stays blank.
                            adBean.ad = null
                        }
                    }

                }


                // Each row loads at most once: a failed row is never retried, and the global gates
                // block loads while dragging or while another load is pending.
                !adBean.loaded && !adBean.loading && !adBean.failed && adEnabled && !adLoading -> {
                    // Flags are set before the call so a re-bind during the load does not start a
                    // second one.
                    adBean.loading = true
                    adLoading = true

                    // adLoading stays set for 500 ms after each result, which spaces out
                    // consecutive loads; the main looper clears it even when the row has left the
                    // list.
                    AdLoader.loadAd(
                        context, container,
                        onAdStart = {},
                        onAdComplete = { ad, _, _ ->
                            adBean.ad = ad
                            adBean.loaded = true
                            adBean.loading = false
                            Handler(Looper.getMainLooper()).postDelayed({ adLoading = false }, 500)
                        },
                        onAdError = {
                            adBean.ad = null
                            adBean.loading = false
                            adBean.failed = true
                            Handler(Looper.getMainLooper()).postDelayed({ adLoading = false }, 500)
                        }
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            AdViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(getAdLayoutRes(), parent, false)
            )
        } else if (viewType == TYPE_ITEM) {
            ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(getItemLayoutRes(), parent, false)
            )
        } else {
            // Any other type, here TYPE_EMPTY, uses the shared empty layout.
            EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(com.hncj.hplay.R.layout.item_empty,parent, false)
            )
        }
    }

    /**
     * 布局 ItemVIew 布局
     */
    @LayoutRes
    abstract fun getItemLayoutRes(): Int

    /**
     * 广告 ItemVIew 布局
     */
    @LayoutRes
    abstract fun getAdLayoutRes(): Int

    /**
     * 绑定 数据
     */
    abstract fun bindItem(baseViewHolder: BaseViewHolder, data: T)

    /**
     * 广告所在容器 id
     */
    @IdRes
    abstract fun getAdContainerId(): Int

    /**
     * 绑定 RecyclerView
     * 一个广告的 Adapter 绑定一个 RecycleView
     */
    fun bindRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.let {
            it.adapter = this
            val layoutManager = GridLayoutManager(context, getSpanCount())
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With span count 2, item rows hold two items, while an ad or placeholder row
                    // takes both spans.
                    return if (getItemViewType(position) == TYPE_ITEM) 1 else getSpanCount()
                }
            }
            it.layoutManager = layoutManager
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Binds during a drag skip starting loads until a settled idle range
                            // re-enables them.
                            canLoadAd(false)
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            var first = -1
                            var last = -1
                            recyclerView.layoutManager?.let {
                                if (it is GridLayoutManager) {
                                    first = it.findFirstVisibleItemPosition()
                                    last = it.findLastVisibleItemPosition()
                                    // Only the first idle in a pending window is recorded, so a
                                    // later stop within the second compares against it.
                                    if (firstVisible == -1 && lastVisible == -1) {
                                        firstVisible = first
                                        lastVisible = last
                                    }
                                }
                            }
                            // Ads load only if the visible range one second after scrolling stops
                            // matches the range first seen at idle and no new drag has begun, so
                            // flings and brief stops trigger nothing.
                            it.postDelayed({
                                // Compares this event's range with the recorded one; a drag in
                                // between leaves adEnabled false.
                                if (first == firstVisible && last == lastVisible && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                    canLoadAd(true, first, last)
                                }
                                // Cleared so the next idle records a fresh range.
                                firstVisible = -1
                                lastVisible = -1
                            }, 1000)
                        }
                    }
                }
            })
        }
    }

    // 允许加载时，刷新可见范围内尚未加载的广告位
    private fun canLoadAd(enable: Boolean, first: Int = -1, last: Int = -1) {
        adEnabled = enable
        if (enable) {
            // adEnabled is already set when these early returns happen.
            if (first == -1) return
            if (last == -1) return
            adStart = first
            adEnd = last
            val visibleIndices = mutableListOf<Int>()
            // Failed rows pass this check too, but their bind starts no load.
            for ((i, item) in items.withIndex()) {
                if (i in first..last) {
                    if (item is AdBean) {
                        if (item.ad == null && !item.loading && !item.loaded) {
                            visibleIndices.add(i)
                        }
                    }
                }
            }
            // Each change re-runs onBindViewHolder; once the first row sets adLoading, the other
            // rows in this pass do not load.
            visibleIndices.forEach {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Item 布局的列数
     *
     * @return 列数
     */
    abstract fun getSpanCount(): Int

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<T>, isAppend: Boolean = false, onlyItem: Boolean = false) {
        if (isAppend) {
            val old = items.size
            // An empty append changes neither items nor data.
            if (dataList.isNullOrEmpty()) return
            // Appending to the placeholder row fills the list as a first page does, so the row goes.
            if (items.singleOrNull() is EmptyBean) return setData(dataList, false, onlyItem)
            // Index of the last ad row, or 0 when none exists, so counting then starts after index
            // 0.
            var lastAdPostion = 0
            items.forEachIndexed { index, item ->
                if (item is AdBean) {
                    lastAdPostion = index
                }
            }
            dataList.forEach { item ->
                val offset = items.size - (lastAdPostion + 1)
                // An ad is added when the rows since the last ad reach a positive multiple of
                // spanCount*interval; e.g. span 2, interval 3, last ad at 5, size 12 gives offset
                // 6, so an ad goes at 12. A zero span count or interval makes this modulo throw.
                if (offset % (getSpanCount() * getAdRowInterval()) == 0 && offset != 0 && !onlyItem) {
                    items.add(AdBean())
                    lastAdPostion = items.size - 1
                }
                items.add(item)
            }
            // Notifies only the appended range, which includes any inserted ads.
            notifyItemRangeInserted(old, items.size - old)
        } else {
            items.clear()
            data.clear()

            // For an empty list data stays empty, since this returns before data.addAll.
            if (dataList.isEmpty()) {
                items.add(EmptyBean())
                // 提前结束函数，避免后续插广告或 items.addAll
                notifyDataSetChanged()
                return
            }

            // Ads are placed when either setting is 0 or more; when both are negative the data
            // goes in with no ads.
            if (getFirstAdRow() >= 0 || getAdRowInterval() >= 0) {
                // Short lists get one trailing ad; e.g. span 2, first row 3, 5 items: 5/2=2 ≤ 3,
                // so 5 items then an ad.
                if (dataList.size / getSpanCount() <= getFirstAdRow()) {
                    items.addAll(dataList)
                    if (!onlyItem) items.add(AdBean())
                } else {
                    var adOffset = 0
                    dataList.forEachIndexed { index, item ->
                        if (getFirstAdRow() != getAdRowInterval()) {
                            // An ad goes before index span*(interval*k + firstRow); e.g. span 2,
                            // first row 1, interval 3 puts ads before indexes 2, 8 and 14.
                            if (index == getSpanCount() * (getAdRowInterval() * adOffset + getFirstAdRow()) && !onlyItem) {
                                adOffset++
                                items.add(AdBean())
                            }
                            items.add(item)
                        } else {
                            // With equal first row and interval, an ad goes before each positive
                            // multiple of span*interval; e.g. span 2, interval 2 gives 4, 8 and so
                            // on.
                            if (index % (getSpanCount() * getAdRowInterval()) == 0 && index != 0 && !onlyItem) {
                                items.add(AdBean())
                            }
                            items.add(item)
                        }
                    }
                }
            } else {
                items.addAll(dataList)
            }

            notifyDataSetChanged()
        }
        // The recursive replace for a placeholder row returns before this line, so the data is not
        // added twice.
        data.addAll(dataList)
    }


    /**
     * 第一次加载广告的行数
     *
     * @return 广告行数
     */
    abstract fun getFirstAdRow(): Int

    /**
     * 每加载N行数据后加载广告的间隔行数
     */
    abstract fun getAdRowInterval(): Int

    private class ItemViewHolder(view: View) : BaseViewHolder(view)

    private class AdViewHolder(view: View) : BaseViewHolder(view)

    private class EmptyViewHolder(view: View) : BaseViewHolder(view)

    private class EmptyBean

    /**
     * Per-row ad state; loaded and failed are never reset here, so a row's outcome is final for as
     * long as it stays in items.
     */
    private class AdBean {
        var loaded = false
        var loading = false
        var failed = false
        var ad: AdData? = null
    }
}
