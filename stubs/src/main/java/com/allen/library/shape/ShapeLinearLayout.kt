// Stand-in for com.allen.library.shape.ShapeLinearLayout of the SuperTextView library (lygttpod, not served):
// a LinearLayout whose background can be set through [shapeBuilder]. XML shape attributes are not read;
// give the view its starting look with android:background.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.allen.library.helper.ShapeBuilder

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
