// Stand-in for com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration of the RecyclerView-FlexibleDivider
// library (not served): dividers below the rows of a vertical list.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration private constructor(builder: Builder) :
    FlexibleDividerDecoration(builder.dividerColor, builder.dividerSize, builder.dividerAfterLast) {

    /**
     * The gap always goes below the item, even in a reversed layout, where the library puts it
     * above instead.
     */
    override fun setItemOffsets(outRect: Rect) {
        outRect.set(0, 0, 0, size)
    }

    override fun dividerBounds(parent: RecyclerView, child: View): Rect {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = child.bottom + params.bottomMargin + child.translationY.toInt()
        return Rect(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size)
    }

    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        internal val dividerColor get() = color
        internal val dividerSize get() = size
        internal val dividerAfterLast get() = showLastDivider

        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(this)
    }
}
