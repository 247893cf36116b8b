package com.obsadex.play.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment showing layoutId without title or frame; subclasses set up the inflated
 * layout in initView. Made with no layout (the no-argument constructor Android uses when it
 * recreates the fragment) it shows nothing.
 */
open class QQClearDialog(@LayoutRes private val layoutId: Int) : DialogFragment() {

    constructor() : this(0)

    open fun initView(viewLayout: View) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView. The transparent background lets the layout's own
        // shape show.
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // With a null view, onViewCreated and initView are not called.
        if (layoutId == 0) return null
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}
