/*
 * Builds its two children in code instead of from a layout file, stacked and centred. The image
 * starts hidden and only appears once setEmptyImage gives it a picture, while the text keeps its
 * default until setEmptyText replaces it.
 */
package com.obsadex.play.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * The "nothing here" view of a list: an optional picture above a line of text (暂无数据 unless set).
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Both children are created here and added in init, with the image above the text.
     */
    private val imageView = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // With no picture set, only the text shows.
        imageView.visibility = GONE
        textView.text = "暂无数据"
        // 0xFF999999 is an opaque grey in ARGB; the literal is a Long, so toInt turns it into the
        // Int colour that setTextColor takes.
        textView.setTextColor(0xFF999999.toInt())
        textView.gravity = Gravity.CENTER
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEmptyImage(@DrawableRes resId: Int) {
        imageView.setImageResource(resId)
        // The image is made visible only once it has a picture.
        imageView.visibility = VISIBLE
    }

    fun setEmptyText(text: String) {
        textView.text = text
    }
}
