/*
 * Fragment showing a searchable, infinitely scrolling biller list. The view model's page counter
 * drives paging: a first load sets page to 1 and the biller result replaces the list and sets page
 * to 2. Each scroll-to-end pushes the current page into the view model, and the infiniteScroll
 * result appends rows and advances the page. Pull-to-refresh and search both restart from page 1,
 * and an empty page switches further loading off.
 */
package com.dorbetor.elearning.ui.biller

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FragmentBillerBinding
import com.dorbetor.elearning.util.DividerItemDecoration
import com.dorbetor.elearning.util.infinite.InfiniteScrollRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BillerFragment : Hilt_BillerFragment<FragmentBillerBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    InfiniteScrollRecyclerView.AdapterCallback {

    override fun getLayoutId() = R.layout.fragment_biller

    val viewModel: BillerViewModel by viewModels()

    @Inject
    lateinit var adapterBiller: BillerAdapter

    private var infiniteScroll: InfiniteScrollRecyclerView? = null

    @Inject
    lateinit var itemDividerItemDecoration: DividerItemDecoration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        viewModel.page = 1
        viewModel.getBiller()
        binding.rvDisplayBiller.run {
            setNestedScrollingEnabled(true)
            setHasFixedSize(true)
            // The injected decoration outlives a recreated view, so removing it first keeps it
            // from being added twice.
            removeItemDecoration(itemDividerItemDecoration)
            addItemDecoration(itemDividerItemDecoration)
            adapter = adapterBiller
            // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager
            // already set, for example in XML.
            infiniteScroll = InfiniteScrollRecyclerView(
                this, layoutManager as LinearLayoutManager,
                binding.icLoadMore, this@BillerFragment
            ).apply {
                mInfiniteLoadingStatus = true
            }

        }
        viewModel.biller.observe(viewLifecycleOwner) {
            binding.srRefresh.isRefreshing = false
            if (it is Resource.Success) {
                // Page 1 has just been shown, so the next load-more asks for page 2.
                viewModel.page = 2
                adapterBiller.submitList(it.data)
                infiniteScroll?.mInfiniteLoadingStatus = true
            }
        }
        viewModel.infiniteScroll.observe(viewLifecycleOwner) {
            binding.srRefresh.isRefreshing = false
            if (it is Resource.Success) {
                infiniteScroll?.hideUiLoadMore()
                // Null data is not treated as empty: it goes to the else branch, advancing the
                // page while adding no rows.
                if (it.data?.size == 0) {
                    infiniteScroll?.mInfiniteLoadingStatus = false
                } else {
                    // Example: page 2 returns 10 rows onto 20 shown, so page becomes 3 and the
                    // submitted list holds 30 rows; a copy is submitted because the adapter diffs
                    // against a new list instance.
                    viewModel.page++
                    adapterBiller.submitList(adapterBiller.currentList.toMutableList().also { rows ->
                        it.data?.let { nextPage -> rows.addAll(nextPage) }
                    })
                }
            }

            binding.itemCount = adapterBiller.itemCount
        }
        binding.srRefresh.setOnRefreshListener(this)

        binding.etSearch.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel.search.value.toString()
                viewModel.page = 1

                hideKeyboard()
                viewModel.getBiller()
            }
            false
        }
    }

    override fun onRefresh() {
        // Refresh clears the search text so that page 1 is fetched unfiltered.
        viewModel.search.value = ""
        viewModel.page = 1
        viewModel.getBiller()
    }

    override fun onLoadMoreData() {
        // Posts the page number to the view model, whose response arrives through the
        // infiniteScroll observer above.
        viewModel._infiniteScroll.value = viewModel.page
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scroll helper from requesting more pages once the fragment is gone.
        infiniteScroll?.mInfiniteLoadingStatus = false
        binding.rvDisplayBiller.clearOnScrollListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
