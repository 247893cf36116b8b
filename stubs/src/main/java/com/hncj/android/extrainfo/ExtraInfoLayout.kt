// Stand-in for com.hncj.android.extrainfo.ExtraInfoLayout of the extra-info SDK (not served): the
// place in a layout where the SDK would put its info. The stand-in loader puts nothing there.
package com.hncj.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
