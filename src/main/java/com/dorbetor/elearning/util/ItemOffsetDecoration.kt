/*
 * Every list item gets the same inset on all four sides, fixed at construction from the display
 * density.
 */
package com.dorbetor.elearning.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Leaves 4dp around every item.
 */
class ItemOffsetDecoration @Inject constructor(@ApplicationContext context: Context) : RecyclerView.ItemDecoration() {

    /**
     * 4dp in whole pixels, truncated by toInt: a density of 2.625 gives 10.5 and so 10.
     */
    private val offset = (4 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offset, offset, offset, offset)
    }
}
