/*
 * Static helpers set a view's visibility, text or progress from bound values.
 */
package com.dorbetor.elearning.util.binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

object BindingAdapters {
    @JvmStatic
    fun visibleGone(view: View, show: Boolean) {
        // GONE, not INVISIBLE, so the hidden view takes no layout space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * text is a String or a string resource id; null clears the view.
     */
    @JvmStatic
    fun setTextResource(view: TextView, text: Any?) {
        // A value that is neither an Int nor a CharSequence makes the cast throw.
        when (text) {
            is Int -> view.setText(text)
            else -> view.text = text as CharSequence?
        }
    }

    @JvmStatic
    fun setProgressBar(view: ProgressBar, percentage: Double?) {
        // The fraction is cut off: 62.9 shows as 62, and null shows 0.
        view.progress = percentage?.toInt() ?: 0
    }
}
