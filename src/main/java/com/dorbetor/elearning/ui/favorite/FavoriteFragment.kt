/*
 * Shows the user's favourite lessons in a two-column grid with pull-to-refresh, endless scrolling
 * and removal. Each action writes a page number or request into a ViewModel input, and observers
 * of the matching outputs refill the adapter. The first page replaces the list, later pages are
 * appended, and page tracks the next page to ask for. A removal drops the row at once, and a
 * successful removal reloads the list.
 */
package com.dorbetor.elearning.ui.favorite

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.request.FavoriteRq
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FavoriteFragmentBinding
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.infinite.InfiniteScrollRecyclerView
import com.dorbetor.elearning.util.startVideoActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment<FavoriteFragmentBinding>(), InfiniteScrollRecyclerView.AdapterCallback, SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutId(): Int = R.layout.favorite_fragment

    /**
     * The next page number to load: it is reset to 1 on refresh or retry, set to 2 after a
     * first-page load and incremented after each non-empty extra page.
     */
    var page = 1
    private val viewModel: FavoriteViewModel by viewModels()
    private var infiniteScroll: InfiniteScrollRecyclerView? = null
    /**
     * Must be assigned before onActivityCreated, which uses it without a check.
     */
    lateinit var favAdapter: FavoriteAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.resource = viewModel.getFavoriteList
        page = 1
        viewModel._favoriteList.value = page
        binding?.srRefresh?.setOnRefreshListener(this)
        activity?.title = getString(R.string.title_favorite)

        viewModel.getFavoriteList.observe(viewLifecycleOwner) {
            binding?.srRefresh?.isRefreshing = false
            when (it) {
                is Resource.Success -> {
                    // With page 1 loaded, the next scroll request asks for page 2.
                    page = 2
                    favAdapter.submitList(it.data)
                }

                else -> {
                }
            }
        }

        viewModel.getInfiniteScrollList.observe(viewLifecycleOwner) {
            binding?.srRefresh?.isRefreshing = false
            when (it) {
                is Resource.Success<*> -> {
                    infiniteScroll?.hideUiLoadMore()
                    // An empty page ends endless loading, so no further requests go out.
                    if (it.let { item -> item.data }?.isEmpty() == true) {
                        infiniteScroll?.mInfiniteLoadingStatus = false
                    } else {
                        ++page
                        // A copy is built because submitList diffs against its previous list; for
                        // example 10 shown plus 10 fetched submits 20, and page moves from 2 to 3.
                        val list = favAdapter.currentList.toMutableList()
                        it.let { item -> item.data }?.let { list.addAll(it) }
                        favAdapter.submitList(list)
                    }
                }

                else -> {
                }
            }
            // The empty-state count is only updated here, after an extra-page result.
            binding?.itemCount =
                favAdapter.itemCount
        }

        viewModel.removeFavorite.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // reload the list with the current page value
                    viewModel._favoriteList.value = viewModel._favoriteList.value
                }
                else -> {
                }
            }
        }

        val mLayoutManager = GridLayoutManager(componentContext, 2)
        binding.rvDisplayFav.let { view ->
            view.layoutManager = mLayoutManager
            view.adapter = favAdapter
        }

        // Created after the adapter is attached, and starts with loading allowed.
        infiniteScroll = InfiniteScrollRecyclerView(
            binding.rvDisplayFav,
            mLayoutManager, binding.icLoadMore, this
        ).apply { mInfiniteLoadingStatus = true }

        binding?.callBack = object : RetryCallback {
            override fun retry() {
                page = 1
                // Setting the same value again notifies observers, so the current request is
                // repeated.
                viewModel._favoriteList.value = viewModel._favoriteList.value
            }
        }

        favAdapter.setOnItemClickListener { _, position ->
            onItem(position)
        }

        favAdapter.itemRemoveClicked = remove@{ _, position ->
            // A row tapped while it is being removed has position -1 and is no longer in the list.
            val item = favAdapter.currentList.getOrNull(position) ?: return@remove
            // The row is removed before the server replies, and the reload after success restores
            // server order.
            favAdapter.removeAt(position)
            viewModel._removeFavorite.value = FavoriteRq.Builder().lessonIdRef(item._id!!).build()
        }
    }

    private fun onItem(position: Int) {
        favAdapter.currentList.getOrNull(position)?.also {
            // Without a course id nothing opens.
            startVideoActivity(it.course?._id ?: return, it._id, false, it.last_watch?._id, it.title, it.thumbnail)
        }
    }

    override fun onLoadMoreData() {
        viewModel._infiniteScrollList.value = page
    }

    override fun onRefresh() {
        page = 1
        viewModel._favoriteList.value = page
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
