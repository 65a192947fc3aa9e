/*
 * Shows a paged notification list with pull-to-refresh, retry and scroll-driven loading of more
 * pages, and opens a detail screen for a tapped or pending notification. Setting the view model's
 * first-page trigger starts a load whose success replaces the adapter's list. Setting the
 * infinite-scroll trigger requests the next page, which is appended to the list. The page counter
 * is shared by both observers, the refresh and retry handlers and onLoadMoreData. The scroll
 * helper's mInfiniteLoadingStatus is set true after a first-page success and false when a later
 * page arrives empty.
 */
package com.dorbetor.elearning.ui.notification.list

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.ListNotificationFragmentBinding
import com.dorbetor.elearning.ui.notification.detail.DetailNotificationFragmentArgs
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.infinite.InfiniteScrollRecyclerView

@AndroidEntryPoint
class ListNotificationFragment: Hilt_ListNotificationFragment<ListNotificationFragmentBinding>(), SwipeRefreshLayout.OnRefreshListener, InfiniteScrollRecyclerView.AdapterCallback {

    override fun getLayoutId(): Int {
        return R.layout.list_notification_fragment
    }

    val viewModel: ListNotificationViewModel by viewModels()

    @Inject
    lateinit var notificationAdapter: ListNotificationAdapter

    /**
     * Number of the next page to request; every full reload resets it to 1.
     */
    private var page = 1

    private var infiniteScroll: InfiniteScrollRecyclerView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.resource = viewModel.getNotificationList
        page = 1
        // Requests page 1; a page 1 result leaves page at 2 for the next load-more, and each
        // loaded further page then advances it.
        viewModel._notificationList.value = page

        // The refreshing spinner stops for every resource state, not only success. A success
        // replaces the whole list, which drops any appended pages, and sets the scroll flag true
        // again after an earlier empty page cleared it.
        viewModel.getNotificationList.observe(viewLifecycleOwner, { resource ->
            binding.srNotification.isRefreshing = false
            when (resource) {
                is Resource.Success -> {
                    page = 2
                    notificationAdapter.submitList(resource.data)
                    infiniteScroll?.mInfiniteLoadingStatus = true
                }
                else -> {}
            }
        })

        viewModel.getInfiniteScrollList.observe(viewLifecycleOwner, { resource ->
            binding.srNotification.isRefreshing = false
            when (resource) {
                is Resource.Success -> {
                    infiniteScroll?.hideUiLoadMore()
                    // An empty page leaves page unchanged and sets the flag false, so the end of
                    // the list stays marked until a first-page success.
                    if (resource.data?.size == 0) {
                        infiniteScroll?.mInfiniteLoadingStatus = false
                    } else {
                        page++
                        val notificationList = notificationAdapter.currentList.toMutableList()
                        resource.data?.let { notificationList.addAll(it) }
                        notificationAdapter.submitList(notificationList)
                    }
                }
                else -> {}
            }
            // The item count binding is updated only after load-more results, not after first-page
            // results.
            binding.itemCount = notificationAdapter.itemCount
        })


        notificationAdapter.setOnItemClickListener { _, pos ->
            when (notificationAdapter.currentList.getOrNull(pos)?.type) {
                // Only type 1 opens a detail screen; other types, and a row no longer in the list
                // (position -1), do nothing on click.
                1 -> {
                    val args = DetailNotificationFragmentArgs(notificationAdapter.currentList[pos].id)
                    val bundle = Bundle()
                    bundle.putString("notification_id", args.notificationId)
                    findNavController().navigate(R.id.action_listNotificationFragment_to_detailNotificationFragment, bundle)
                }
                5 -> {

                }
                3 -> {

                }

            }

        }

        binding.rvNotification.apply {
            adapter = notificationAdapter
            // The helper is created after the adapter is attached. The cast requires the layout to
            // have already given the RecyclerView a LinearLayoutManager.
            infiniteScroll = InfiniteScrollRecyclerView(
                this,
                layoutManager as LinearLayoutManager,
                binding.icLoadMore,
                this@ListNotificationFragment
            ).also { it.mInfiniteLoadingStatus = true }
        }

        binding.srNotification.setOnRefreshListener(this@ListNotificationFragment)

        binding.callBack = object : RetryCallback {
            override fun retry() {
                // Re-setting the same value still notifies LiveData observers, so the last
                // first-page request is repeated. Every path here sets that request to 1.
                page = 1
                viewModel._notificationList.value = viewModel._notificationList.value
            }
        }

        // Navigate to a pending notification's detail, then clear the pending state
        if (RestConstant.mIsNotification == true) {
            val args = DetailNotificationFragmentArgs(RestConstant.mNotificationValueId)
            val bundle = Bundle()
            bundle.putString("notification_id", args.notificationId)
            findNavController().navigate(R.id.action_listNotificationFragment_to_detailNotificationFragment, bundle)
            RestConstant.mIsNotification = false
            RestConstant.mNotificationValueId = null
        }

    }

    /**
     * Requests the page after the last one loaded; page only advances when a non-empty page is
     * appended.
     */
    override fun onLoadMoreData() {
        viewModel._infiniteScrollList.value = page
    }

    /**
     * Pull-to-refresh reloads from the first page, replacing any appended pages once it succeeds.
     */
    override fun onRefresh() {
        page = 1

        viewModel._notificationList.value = page
    }
}
