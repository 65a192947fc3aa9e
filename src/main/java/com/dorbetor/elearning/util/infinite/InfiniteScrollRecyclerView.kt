package com.dorbetor.elearning.util.infinite

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * While mInfiniteLoadingStatus is true, scrolling down to the last item shows loadMoreView and asks
 * the callback for the next page once; hideUiLoadMore() hides the view and allows the next request.
 */
class InfiniteScrollRecyclerView(
    recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val loadMoreView: View,
    private val callback: AdapterCallback
) {
    var mInfiniteLoadingStatus: Boolean = false
    private var isLoading = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = layoutManager.itemCount
                if (dy > 0 && mInfiniteLoadingStatus && !isLoading && count > 0
                    && layoutManager.findLastVisibleItemPosition() >= count - 1) {
                    isLoading = true
                    loadMoreView.visibility = View.VISIBLE
                    callback.onLoadMoreData()
                }
            }
        })
    }

    fun hideUiLoadMore() {
        isLoading = false
        loadMoreView.visibility = View.GONE
    }

    interface AdapterCallback {
        fun onLoadMoreData()
    }
}
