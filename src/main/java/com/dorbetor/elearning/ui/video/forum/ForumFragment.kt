/*
 * Shows one lesson's forum posts as a paged list, and lets the user post text with an optional
 * cropped photo, delete a post or open its comments. onPositionFragment reads the course id from
 * ForumCallBack and pushes a page-1 request into the view model; the observers in
 * onActivityCreated then fill the adapter and advance page, and onLoadMoreData asks for the next
 * page as the list scrolls. The page counter, the course id and the shared mCurrentFilePath are
 * state used by several methods. The fragment registers itself with ForumCallBack in
 * onActivityCreated, and no list request carries a course id until onPositionFragment has run.
 */
package com.dorbetor.elearning.ui.video.forum

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.request.forum.AddForumRq
import com.dorbetor.elearning.data.request.forum.ListForumRq
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FragmentForumBinding
import com.dorbetor.elearning.ui.cropphoto.CropPhotoActivity
import com.dorbetor.elearning.ui.video.comment.CommentActivity
import com.dorbetor.elearning.util.AlertDialogHelper
import com.dorbetor.elearning.util.ForumCallBack
import com.dorbetor.elearning.util.constants.RequestParam
import com.dorbetor.elearning.util.constants.RestConstant.mCurrentFilePath
import com.dorbetor.elearning.util.infinite.InfiniteScrollRecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Besides being a screen, the fragment serves as the load-more callback, the swipe-refresh
 * listener and the position callback for ForumCallBack.
 */
@AndroidEntryPoint
class ForumFragment : Hilt_ForumFragment<FragmentForumBinding>(),
    InfiniteScrollRecyclerView.AdapterCallback,
    SwipeRefreshLayout.OnRefreshListener,
    ForumCallBack.PositionFragmentCallBack {

    override fun getLayoutId(): Int = R.layout.fragment_forum

    /**
     * Holds the ForumCallBack object, whose id becomes courseId in onPositionFragment.
     */
    private var listenerForum: ForumCallBack? = null
    val viewModel by viewModels<ForumViewModel>()

    private var infiniteScroll: InfiniteScrollRecyclerView? = null
    @Inject
    lateinit var adapterForum: ForumAdapter
    /**
     * Next page number to request. It starts at 1, goes up by one after each non-empty successful
     * load, and goes back to 1 whenever the first page is loaded again.
     */
    private var page = 1

    /**
     * Stays empty until onPositionFragment runs; a null id would be sent as the text "null"
     * through toString().
     */
    private var courseId: String? = ""

    // The picked image, kept while storage permission is asked (201).
    private var pickedImageUri: Uri? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registers this fragment with ForumCallBack so that onPositionFragment can be called on
        // it.
        listenerForum = ForumCallBack
        listenerForum?.positionFragment = this

        binding.viewModel = viewModel
        binding.resource = viewModel.getForumList
        page = 1

        // A first-page result replaces the whole list. Page goes from 1 to 2 even when that page
        // is empty.
        viewModel.getForumList.observe(viewLifecycleOwner) {
            // The refresh spinner is stopped for every state, loading and error included.
            binding.srRefresh.isRefreshing = false

            when (it) {
                is Resource.Success -> {
                    page++
                    adapterForum.submitList(it.data)
                    // A fresh first page turns load-more back on, in case an earlier empty page
                    // had switched it off.
                    infiniteScroll?.mInfiniteLoadingStatus = true
                }
                else -> Unit
            }
        }

        // Later pages are appended to the list here.
        viewModel.getInfiniteScrollList.observe(viewLifecycleOwner) {
            binding.srRefresh.isRefreshing = false
            when (it) {
                is Resource.Success -> {
                    infiniteScroll?.hideUiLoadMore()
                    // An empty page stops further loading and leaves page unchanged. For example,
                    // after pages 1 and 2 page is 3, and an empty page 3 keeps it at 3.
                    if (it.data?.isEmpty() == true) {
                        infiniteScroll?.mInfiniteLoadingStatus = false
                    } else {
                        page++
                        val oldList = adapterForum.currentList.toMutableList()
                        it.data?.let { data -> oldList.addAll(data) }
                        adapterForum.submitList(oldList)
                    }
                }
                else -> Unit
            }

            // Item count is updated after every load-more result, whatever its state.
            binding.itemCount = adapterForum.itemCount
        }

        // A successful post is added at the top of the list, then the list scrolls to it and the
        // message box is cleared.
        viewModel.addChat.observe(viewLifecycleOwner) {

            if (it is Resource.Success) {

                binding.isNewChatComing = true
                val oldList = adapterForum.currentList.toMutableList()
                it.data?.let { data -> oldList.add(0, data) }
                adapterForum.submitList(oldList)

                requireActivity().runOnUiThread {

                    binding.rvDisplayForum.smoothScrollToPosition(0)
                    binding.tdMessageForum.setText("")
                }

                // The photo preview and the shared path are cleared, so the next send is text-only
                // unless a new photo is cropped.
                binding.isGallery = false
                mCurrentFilePath?.let {
                    mCurrentFilePath = null
                }
            }
        }

        // After a delete the whole list is reloaded from page 1 instead of removing the row locally.
        viewModel.removeForum.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    page = 1
                    viewModel.refreshAgain()
                }
                else -> Unit
            }
        }

        val mLinearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvDisplayForum.apply {
            layoutManager = mLinearLayoutManager
            setHasFixedSize(true)
            adapter = adapterForum
        }

        // Sends scroll-end events to onLoadMoreData and shows icLoadMore while a page loads.
        // Loading is enabled from the start.
        infiniteScroll = InfiniteScrollRecyclerView(
            binding.rvDisplayForum,
            mLinearLayoutManager,
            binding.icLoadMore,
            this
        ).also {
            it.mInfiniteLoadingStatus = true
        }

        binding.srRefresh.setOnRefreshListener(this)

        // The position indexes the adapter's current list; that row's id goes to the confirm
        // dialog.
        adapterForum.itemRemoveClicked = { _, position ->
            showAskDelete(adapterForum.currentList[position]._id.toString())
        }

        binding.ivSendForum.setOnClickListener {

            // A send needs either non-blank text or an attached photo; "   " with no photo does
            // nothing.
            if (!binding.tdMessageForum.text.trim().isNullOrEmpty() || mCurrentFilePath != null) {
                binding.isNewChatComing = true
                // With a photo the request also carries the photo path and the FORUM type; without
                // one it has only text and lesson id.
                mCurrentFilePath?.let {
                    viewModel.addForum(
                        AddForumRq.Builder()
                            .photoRef(it)
                            .typeRef(RequestParam.FORUM)
                            .textRef(binding.tdMessageForum.text.toString())
                            .lessonIdRef(courseId.toString())
                            .build())
                } ?: viewModel.addForum(
                    AddForumRq.Builder()
                        .textRef(binding.tdMessageForum.text.toString())
                        .lessonIdRef(courseId.toString())
                        .build())
            }
        }

        binding.ivGalleryForum.setOnClickListener {
            CropImage.startPickImageActivity(requireContext(), this@ForumFragment)
        }

        // Tapping a post opens its comments; coming back (202) reloads the list.
        adapterForum.itemViewForumClicked = { _, position ->
            startActivityForResult(
                Intent(requireContext(), CommentActivity::class.java)
                    .putExtra("forum_id", adapterForum.currentList[position]._id), 202)
        }

        // Removes the attached photo before it is sent.
        binding.ivRemoveGallery.setOnClickListener {
            binding.isGallery = false
            mCurrentFilePath = null
        }
    }

    /**
     * Cancel runs the no-op action; confirm sends a remove request for this id.
     */
    private fun showAskDelete(forumId: String) {
        AlertDialogHelper.showAskDelete(requireActivity(), ShowAskDeleteNoOp, ShowAskDeleteAction(this, forumId))
    }

    // Request codes: 200 image picker, 201 storage permission, 10 crop screen, 202 chat screen
    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // When the picker's URI needs storage permission, only the permission request (201) is
        // made here; the crop screen opens once it is granted.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {

            // When no permission is needed, the crop screen opens straight away with the URI as a
            // string extra.
            val imageUri = CropImage.getPickImageResultUri(requireActivity(), intent)
            var requirePermissions = false

            if (CropImage.isReadExternalStoragePermissionsRequired(requireActivity(), imageUri)) {
                requirePermissions = true
                pickedImageUri = imageUri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(arrayOf(READ_EXTERNAL_STORAGE), 201)
                }
            }
            if (!requirePermissions) {
                val cropIntent = Intent(context, CropPhotoActivity::class.java).apply {
                    putExtra("image_uri", imageUri.toString())
                }
                startActivityForResult(cropIntent, 10)
            }
        }
        else if (requestCode == 10) {

            // This runs for any result code from the crop screen; a preview is shown only when
            // mCurrentFilePath is set.
            try {
                if (mCurrentFilePath != null) {
                    binding.isGallery = true
                    // The image is center-cropped and then given 16-pixel rounded corners; the
                    // default profile image is shown while it loads and on error.
                    val requestOptions = RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(16)
                    )
                    Glide.with(binding.ivForumGallery)
                        .load(CropPhotoActivity.myImage)
                        .error(R.drawable.img_default_profile)
                        .placeholder(R.drawable.img_default_profile)
                        .apply(requestOptions)
                        .into(binding.ivForumGallery)
                }

            } catch (e: Exception) {
                // A failure while showing the preview is only logged.
                e.printStackTrace()
            }
        } else if (requestCode == 202) {
            // Returning from the chat screen reloads the list from page 1.
            page = 1
            viewModel.refreshAgain()
        }
    }

    /**
     * Only the first grant result is checked, because only one permission is asked for.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // storage (201): crop the image picked before
        if (requestCode == 201 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            val cropIntent = Intent(context, CropPhotoActivity::class.java).apply {
                putExtra("image_uri", pickedImageUri.toString())
            }
            startActivityForResult(cropIntent, 10)
        }
    }

    /**
     * page already holds the next page, because every non-empty success advanced it.
     */
    override fun onLoadMoreData() {

        viewModel._infiniteScrollList.value =
            ListForumRq.Builder()
                .lessonIdRef(courseId.toString())
                .pageRef(page).build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called through ForumCallBack when this lesson's forum is selected. It resets paging and
     * requests page 1 for the new course id.
     */
    override fun onPositionFragment() {
        courseId = listenerForum?.id
        page = 1

        viewModel._forumList.value =
            ListForumRq.Builder()
                .lessonIdRef(courseId.toString())
                .pageRef(page).build()
    }

    /**
     * Swipe-to-refresh restarts paging at page 1 before asking the view model to reload.
     */
    override fun onRefresh() {

        page = 1
        viewModel.refreshAgain()
    }
}
