package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds a gap between the list's rows, set up by block (setDivider). */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit) {
    addItemDecoration(DefaultDecoration().apply(block))
}

/** A blank gap below every row except the last. */
class DefaultDecoration : RecyclerView.ItemDecoration() {
    private var sizePx = 1

    /** The gap: width in dp when dp is true, else in pixels. */
    fun setDivider(width: Int, dp: Boolean) {
        sizePx = if (dp) width.dp else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = sizePx
        }
    }
}
