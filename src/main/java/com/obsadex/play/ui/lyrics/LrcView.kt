/*
 * Parses LRC text into time-sorted lines and draws them stacked at lineHeight spacing, shifted up
 * by offset. offset is in pixels and equals index * lineHeight when that line sits at the vertical
 * centre. updateTime picks the current line from playback time and snaps offset to it unless a
 * drag is in progress. Touch moves offset directly; on release, the line nearest the centre is
 * offered to the listener, and offset snaps back to the current line.
 */
package com.obsadex.play.ui.lyrics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Scrolling LRC lyrics. The line of the current time is centred and highlighted; when dragging
 * is on, the lyrics can be dragged and the line left at the centre line is reported on release.
 */
class LrcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Returning true makes the released line current; false leaves the highlight where it was.
     */
    interface OnSeekPlayListener {
        fun onSeekPlay(position: Long): Boolean
    }

    private class Line(val time: Long, val text: String)

    private val density = resources.displayMetrics.density
    /**
     * Spacing between lines is 36 dp, converted to pixels.
     */
    private val lineHeight = 36 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 15 * density
    }
    /**
     * Sorted by time; a line carrying several tags appears once per tag.
     */
    private var lines: List<Line> = emptyList()
    private var current = 0
    private var offset = 0f
    private var draggable = false
    private var listener: OnSeekPlayListener? = null
    private var dragging = false
    private var lastY = 0f

    /** Parses LRC text: each `[mm:ss.xx]` tag of a line gives the line's text a start time. */
    fun loadLrc(lrcText: String?) {
        // The groups are minutes, seconds, and an optional fraction after '.' or ':'.
        val tag = Regex("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]")
        lines = (lrcText ?: "").lines().flatMap { raw ->
            val text = raw.replace(tag, "").trim()
            // Lines with no tag give no entries; the tag-free text is shared by every tag on its
            // line.
            tag.findAll(raw).map { m ->
                val fraction = m.groupValues[3]
                // The fraction becomes milliseconds by padding or cutting it to 3 digits: "5"
                // gives 500, "45" gives 450, "123" gives 123. So [01:02.45] starts at 62450 ms.
                val ms = if (fraction.isEmpty()) 0L else fraction.padEnd(3, '0').take(3).toLong()
                Line(m.groupValues[1].toLong() * 60_000 + m.groupValues[2].toLong() * 1000 + ms, text)
            }.toList()
        }.sortedBy { it.time }
        // A new text restarts at the first line, centred.
        current = 0
        offset = 0f
        invalidate()
    }

    fun hasLrc(): Boolean = lines.isNotEmpty()

    fun updateTime(time: Long) {
        if (!hasLrc()) return
        current = lineAt(time)
        if (!dragging) offset = current * lineHeight
        invalidate()
    }

    fun setDraggable(draggable: Boolean, listener: OnSeekPlayListener) {
        this.draggable = draggable
        this.listener = listener
    }

    /**
     * Gives the last line starting at or before time. Before the first line's time, indexOfLast
     * returns -1, which is clamped to 0.
     */
    private fun lineAt(time: Long): Int = (lines.indexOfLast { it.time <= time }).coerceAtLeast(0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        if (!hasLrc()) {
            paint.color = Color.GRAY
            canvas.drawText("暂无歌词", centerX, centerY, paint)
            return
        }
        lines.forEachIndexed { index, line ->
            val y = centerY + index * lineHeight - offset
            // Lines more than one line height outside the view are not drawn.
            if (y < -lineHeight || y > height + lineHeight) return@forEachIndexed
            paint.color = if (index == current) Color.WHITE else Color.LTGRAY
            canvas.drawText(line.text, centerX, y, paint)
        }
        if (dragging) {
            paint.color = Color.YELLOW
            // While dragging, a marker line is drawn just below the centre.
            canvas.drawLine(0f, centerY + 4 * density, width.toFloat(), centerY + 4 * density, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When dragging is off or there are no lines, touches get View's default handling.
        if (!draggable || !hasLrc()) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                // Moving the finger up raises offset and brings later lines to the centre; offset
                // is clamped between the first and last line.
                offset = (offset + lastY - event.y).coerceIn(0f, (lines.size - 1) * lineHeight)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    val index = Math.round(offset / lineHeight).coerceIn(0, lines.size - 1)
                    // CANCEL never seeks; in either case offset snaps back to the current line.
                    if (event.action == MotionEvent.ACTION_UP && listener?.onSeekPlay(lines[index].time) == true) {
                        current = index
                    }
                    offset = current * lineHeight
                    invalidate()
                }
            }
        }
        // Every event is consumed so that MOVE and UP keep arriving after DOWN.
        return true
    }
}
