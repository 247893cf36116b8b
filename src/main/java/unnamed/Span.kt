package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/** Builds styled text: buildSpan { appendText("a"); appendSpan("b") { setTextColor(c) } }. */
fun buildSpan(block: SpannableStringBuilder.() -> Unit): CharSequence =
    SpannableStringBuilder().apply(block)

/** Appends plain text. */
fun SpannableStringBuilder.appendText(text: String) {
    append(text)
}

/** Appends text in the style that block sets. */
fun SpannableStringBuilder.appendSpan(text: String, block: SpanStyle.() -> Unit) {
    // The span covers only this text: from the length before the append to the length after it.
    val start = length
    append(text)
    val style = SpanStyle().apply(block)
    style.textColor?.let {
        // EXCLUSIVE_EXCLUSIVE: text appended later does not take this style.
        setSpan(ForegroundColorSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    style.textSizePx?.let {
        // The size is in absolute pixels, not sp or dp.
        setSpan(AbsoluteSizeSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** The style of one appendSpan part; a null colour leaves the text colour as it is. */
class SpanStyle {
    internal var textColor: Int? = null
    internal var textSizePx: Int? = null

    fun setTextColor(color: Int?) {
        textColor = color
    }

    fun setTextSize(px: Int) {
        textSizePx = px
    }
}
