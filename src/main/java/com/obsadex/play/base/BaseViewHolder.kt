/*
 * Gives the adapter's holders a typed lookup of item views by id that returns null when absent.
 */
package com.obsadex.play.base

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    fun <T : View> getViewOrNull(@IdRes resId: Int): T? {
        return itemView.findViewById(resId)
    }
}
