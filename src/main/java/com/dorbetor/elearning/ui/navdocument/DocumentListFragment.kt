/*
 * Shows a paged, searchable list of documents and opens a tapped item's file in the PDF viewer.
 * The view model's shared page counter links the flows: it is reset to 1 on refresh or search, and
 * raised after each successful load. A first page arrives on documents and replaces the list.
 * Reaching the end of the list calls onLoadMoreData, and the pages that come back on
 * infiniteScroll are appended. mInfiniteLoadingStatus gates further loads and is switched off when
 * a page comes back empty.
 */
package com.dorbetor.elearning.ui.navdocument

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FragmentDocumentListBinding
import com.dorbetor.elearning.ui.navdocument.viewpdf.PdfViewerNativeFragmentArgs
import com.dorbetor.elearning.util.DividerItemDecoration
import com.dorbetor.elearning.util.infinite.InfiniteScrollRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DocumentListFragment
    : Hilt_DocumentListFragment<FragmentDocumentListBinding>()
    , SwipeRefreshLayout.OnRefreshListener
    , InfiniteScrollRecyclerView.AdapterCallback {

    @Inject
    lateinit var adapterDocument: DocmentListAdapter

    @Inject
    lateinit var itemDividerItemDecoration: DividerItemDecoration

    var infiniteScroll: InfiniteScrollRecyclerView? = null

    override fun getLayoutId(): Int = R.layout.fragment_document_list
    override fun onDestroy() {
        super.onDestroy()
        // Turns loading off so the scroll helper stops asking for more pages once the fragment is
        // gone.
        infiniteScroll?.mInfiniteLoadingStatus = false
        binding.rvDisplayDocument.clearOnScrollListeners()
    }

    override fun onLoadMoreData() {
        // page already holds the next page number, because every successful load raises it. After
        // page 1 loads, for example, page is 2, so 2 is pushed here.
        viewModel._infiniteScroll.value = viewModel.page
    }


    val viewModel: DocumentListViewModel by viewModels()

    override fun onRefresh() {
        // Clears the filter and starts again from page 1, so a pull-to-refresh reloads the
        // unfiltered first page.
        viewModel.search.value = ""
        viewModel.page = 1
        viewModel.getDocumentList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            this.viewModel = this@DocumentListFragment.viewModel
            this@DocumentListFragment.viewModel.getDocumentList()

            rvDisplayDocument.setNestedScrollingEnabled(true)
            rvDisplayDocument.setHasFixedSize(true)
            // Removing the decoration before adding it keeps the divider attached only once.
            rvDisplayDocument.removeItemDecoration(itemDividerItemDecoration)
            rvDisplayDocument.addItemDecoration(itemDividerItemDecoration)
            rvDisplayDocument.adapter = adapterDocument

            // The cast requires the layout to give the list a LinearLayoutManager. Any other
            // manager would throw here.
            this@DocumentListFragment.infiniteScroll = InfiniteScrollRecyclerView(
                rvDisplayDocument,
                rvDisplayDocument.layoutManager as LinearLayoutManager, icLoadMore,
                this@DocumentListFragment
            ).apply {
                mInfiniteLoadingStatus = true
            }

            // A full reload replaces the whole list. Raising page makes the next scroll request
            // page 2. Loading is switched back on in case an earlier empty page turned it off.
            this@DocumentListFragment.viewModel.documents.observe(viewLifecycleOwner) {
                srRefresh.isRefreshing = false
                if (it is Resource.Success) {
                    this@DocumentListFragment.viewModel.page++
                    adapterDocument.submitList(it.data)
                    infiniteScroll?.mInfiniteLoadingStatus = true
                }
            }

            this@DocumentListFragment.viewModel.infiniteScroll.observe(viewLifecycleOwner) {
                srRefresh.isRefreshing = false
                if (it is Resource.Success) {
                    infiniteScroll?.hideUiLoadMore()
                    // An empty page marks the end of the data, so loading stays off until the next
                    // refresh or search succeeds. If data is null, this test is false, so the else
                    // branch still raises page and resubmits the list unchanged.
                    if (it.data?.size == 0) {
                        infiniteScroll?.mInfiniteLoadingStatus = false
                    } else {
                        this@DocumentListFragment.viewModel.page++
                        val newList = adapterDocument.currentList.toMutableList().apply {
                            it.data?.let { nextPage -> addAll(nextPage) }
                        }
                        adapterDocument.submitList(newList)
                    }
                }
                binding.itemCount = adapterDocument.itemCount
            }

            srRefresh.setOnRefreshListener(this@DocumentListFragment)

            etSearch.setOnKeyListener { v, keyCode, event ->
                when (keyCode) {
                    // Enter restarts the search from page 1 with the current search value.
                    // Returning false leaves the key event unconsumed.
                    KeyEvent.KEYCODE_ENTER -> {
                        this@DocumentListFragment.viewModel.search.value.toString()
                        this@DocumentListFragment.viewModel.page = 1
                        this@DocumentListFragment.hideKeyboard()
                        this@DocumentListFragment.viewModel.getDocumentList()
                    }
                }
                false
            }
            // position indexes the adapter's current list. That item's file is passed to the
            // global PDF viewer action as the "pdf_url" string.
            adapterDocument.setOnItemClickListener { view, position ->
                val url = adapterDocument.currentList[position].file
                val pdfViewerArgs =
                    PdfViewerNativeFragmentArgs(url)
                val bundle = Bundle()
                bundle.putString("pdf_url", pdfViewerArgs.pdfUrl)
                findNavController().navigate(
                    R.id.action_global_pdf_viewer,
                    bundle
                )
            }

        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
