// Stand-in for com.allen.library.shape.ShapeTextView of the SuperTextView library (lygttpod, not served):
// an AppCompatTextView whose background can be set through [shapeBuilder]. XML shape attributes are not read;
// give the view its starting look with android:background.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.allen.library.helper.ShapeBuilder

class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
