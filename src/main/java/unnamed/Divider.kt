package unnamed

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/** Adds a blank gap below every row except the last, its size set up by block (setDivider). */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit) {
    // With no setDivider call in block, the gap stays at its default of 1 pixel.
    val gap = DefaultDecoration().apply(block)
    addItemDecoration(
        HorizontalDividerItemDecoration.Builder(context).color(Color.TRANSPARENT).size(gap.sizePx).build()
    )
}

/** The size of the gap between rows. */
class DefaultDecoration {
    internal var sizePx = 1

    /** The gap: width in dp when dp is true, else in pixels. */
    fun setDivider(width: Int, dp: Boolean) {
        // Example: setDivider(8, true) on a density-2 screen gives 16 px; setDivider(8, false)
        // gives 8 px.
        sizePx = if (dp) width.dp else width
    }
}
