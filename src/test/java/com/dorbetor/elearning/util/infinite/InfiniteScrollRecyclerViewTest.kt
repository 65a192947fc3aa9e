/*
 * Checks the paging of InfiniteScrollRecyclerView. Scrolling to the end calls onLoadMoreData once
 * and shows the load-more view. No further call comes until hideUiLoadMore, and none at all while
 * mInfiniteLoadingStatus is false. The fixture holds 30 rows of 100 px in a 480 by 800 view, so
 * about 8 fit and a 10 000 px scroll reaches the last row. requests counts the callbacks.
 */
package com.dorbetor.elearning.util.infinite

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfiniteScrollRecyclerViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recyclerView = RecyclerView(activity)
    private val loadMore = View(activity).apply { visibility = View.GONE }
    private var requests = 0
    /**
     * The same LinearLayoutManager is set on the RecyclerView and handed to the helper.
     */
    private val infinite = InfiniteScrollRecyclerView(recyclerView, LinearLayoutManager(activity).also {
        recyclerView.layoutManager = it
    }, loadMore, object : InfiniteScrollRecyclerView.AdapterCallback {
        override fun onLoadMoreData() {
            requests++
        }
    })

    init {
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 30
        }
        activity.setContentView(recyclerView)
        // Without a measure and layout, scrollBy would have no laid-out rows to move.
        recyclerView.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 800)
    }

    private fun scrollToEnd() = recyclerView.scrollBy(0, 10_000)

    @Test
    fun reachingTheEndAsksOnceForTheNextPageUntilItArrives() {
        infinite.mInfiniteLoadingStatus = true
        scrollToEnd()
        assertEquals(1, requests)
        assertEquals(View.VISIBLE, loadMore.visibility)

        // Scrolling back two rows and down again does not ask again while the load-more view is
        // still showing.
        recyclerView.scrollBy(0, -200)
        scrollToEnd()
        assertEquals(1, requests)

        // hideUiLoadMore marks the page as arrived, so the next scroll to the end makes the second
        // request.
        infinite.hideUiLoadMore()
        assertEquals(View.GONE, loadMore.visibility)
        recyclerView.scrollBy(0, -200)
        scrollToEnd()
        assertEquals(2, requests)
    }

    @Test
    fun noRequestOnceTheLastPageCameBack() {
        // False is the state after the last page, so reaching the end neither calls back nor shows
        // the view.
        infinite.mInfiniteLoadingStatus = false
        scrollToEnd()
        assertEquals(0, requests)
        assertEquals(View.GONE, loadMore.visibility)
    }
}
