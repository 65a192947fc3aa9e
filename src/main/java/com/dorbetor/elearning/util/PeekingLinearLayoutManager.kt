/*
 * Lays out a RecyclerView in a line and makes each item 80% of the list's padded width
 * (horizontal) or height (vertical), so part of the next item stays visible. The default, copied
 * and XML-inflated layout-params paths all go through scaledLayoutParams.
 */
package com.dorbetor.elearning.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes){

    /**
     * Fraction of the padded list size given to each item.
     */
    val ratio = 0.8f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,RecyclerView.LayoutParams.WRAP_CONTENT))
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(p))
    }

    // Sizes each item to a fraction of the list so the next item peeks in
    fun scaledLayoutParams(p: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) {
            // Example: a 1000 px list with 20 px padding on each side gives items (1000-40)*0.8 =
            // 768 px; only the dimension along the scroll direction changes.
            p.width = ((width - paddingStart - paddingEnd) * ratio).toInt()
        } else if (orientation == VERTICAL) {
            p.height = ((height - paddingTop - paddingBottom) * ratio).toInt()
        }
        return p
    }

    override fun generateLayoutParams(lc: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return scaledLayoutParams(RecyclerView.LayoutParams(lc, attrs))
    }
}
