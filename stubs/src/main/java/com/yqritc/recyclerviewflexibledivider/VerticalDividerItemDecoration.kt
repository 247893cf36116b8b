// Stand-in for com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration of the RecyclerView-FlexibleDivider
// library (not served): dividers to the right of the items of a horizontal list.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerItemDecoration private constructor(builder: Builder) :
    FlexibleDividerDecoration(builder.dividerColor, builder.dividerSize, builder.dividerAfterLast) {

    /**
     * The gap always goes right of the item, even in a reversed layout, where the library puts it
     * on the left instead.
     */
    override fun setItemOffsets(outRect: Rect) {
        outRect.set(0, 0, size, 0)
    }

    override fun dividerBounds(parent: RecyclerView, child: View): Rect {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val left = child.right + params.rightMargin + child.translationX.toInt()
        return Rect(left, parent.paddingTop, left + size, parent.height - parent.paddingBottom)
    }

    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        internal val dividerColor get() = color
        internal val dividerSize get() = size
        internal val dividerAfterLast get() = showLastDivider

        fun build(): VerticalDividerItemDecoration = VerticalDividerItemDecoration(this)
    }
}
