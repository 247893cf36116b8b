// Stand-in for com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration of the RecyclerView-FlexibleDivider
// library (not served): the part shared by the horizontal and vertical dividers, with only the builder calls the app makes.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of [size] px after each item (none after the last one unless [showLastDivider])
 * and fills it with [color]; a transparent colour gives plain spacing.
 */
abstract class FlexibleDividerDecoration(
    private val color: Int,
    protected val size: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@FlexibleDividerDecoration.color }

    /** Puts the gap into [outRect] on the side where the divider goes. */
    protected abstract fun setItemOffsets(outRect: Rect)

    /** The place of the divider that follows [child]. */
    protected abstract fun dividerBounds(parent: RecyclerView, child: View): Rect

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (hasDivider(parent, position)) {
            setItemOffsets(outRect)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(color) == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                c.drawRect(dividerBounds(parent, child), paint)
            }
        }
    }

    private fun hasDivider(parent: RecyclerView, position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        val itemCount = parent.adapter?.itemCount ?: 0
        return showLastDivider || position < itemCount - 1
    }

    @Suppress("UNCHECKED_CAST")
    abstract class Builder<T : Builder<T>>(protected val context: Context) {
        /**
         * With no colour set this stub paints light grey, unlike the library, which draws the
         * theme's list-divider drawable.
         */
        protected var color = Color.LTGRAY
        protected var size = DEFAULT_SIZE
        protected var showLastDivider = false

        /** Colour of the divider; 0 (transparent) leaves an empty gap. */
        fun color(color: Int): T {
            this.color = color
            return this as T
        }

        /** Thickness of the divider in px. */
        fun size(size: Int): T {
            this.size = size
            return this as T
        }

        /** Also puts a divider after the last item. */
        fun showLastDivider(): T {
            showLastDivider = true
            return this as T
        }
    }

    companion object {
        private const val DEFAULT_SIZE = 2
    }
}
