/*
 * Reserves a gap under each list row as tall as the theme's list divider and draws that divider
 * across the list's width, minus its side padding. The gap comes from getItemOffsets and the
 * drawing from onDraw, and both use the one drawable read at construction.
 */
package com.dorbetor.elearning.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Draws the theme's list divider under every item but the last.
 */
class DividerItemDecoration @Inject constructor(@ApplicationContext context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Read once from the application theme's android:listDivider attribute, and the typed array is
     * recycled at once. It is null when the theme defines no divider, and then both methods below
     * do nothing.
     */
    private val divider = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    /**
     * Each item, the last included, gets a bottom gap of the divider's height, or 0 with no
     * divider.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // This walks the attached child views, not adapter positions, so the last child on screen
        // gets no line.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // Adding translationY makes the line follow a row while it is animated.
            val top = child.bottom + child.translationY.toInt()
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
