// Stand-in for com.allen.library.helper.ShapeBuilder of the SuperTextView library (lygttpod, not served):
// a solid colour or a two-colour gradient applied to a view as its background.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {

    private var solidColor: Int? = null
    private var gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
    private var gradientStartColor: Int? = null
    private var gradientEndColor: Int? = null

    fun setShapeSolidColor(color: Int): ShapeBuilder {
        solidColor = color
        return this
    }

    fun setShapeGradientOrientation(orientation: GradientDrawable.Orientation): ShapeBuilder {
        gradientOrientation = orientation
        return this
    }

    fun setShapeGradientStartColor(color: Int): ShapeBuilder {
        gradientStartColor = color
        return this
    }

    fun setShapeGradientEndColor(color: Int): ShapeBuilder {
        gradientEndColor = color
        return this
    }

    /**
     * Sets the shape as [view]'s background. A background that already is a shape keeps its corners
     * and stroke and only takes the new colours; a gradient wins over the solid colour.
     */
    fun into(view: View?) {
        if (view == null) return
        val drawable = (view.background as? GradientDrawable)?.mutate() as? GradientDrawable ?: GradientDrawable()
        val start = gradientStartColor
        val end = gradientEndColor
        if (start != null || end != null) {
            drawable.orientation = gradientOrientation
            drawable.colors = intArrayOf(start ?: end!!, end ?: start!!)
        } else {
            solidColor?.let { drawable.setColor(it) }
        }
        view.background = drawable
    }
}
