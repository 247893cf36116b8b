// Stand-in for com.allen.library.shape.ShapeConstraintLayout of the SuperTextView library (lygttpod, not served):
// a ConstraintLayout whose background can be set through [shapeBuilder]. XML shape attributes are not read;
// give the view its starting look with android:background.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.allen.library.helper.ShapeBuilder

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
