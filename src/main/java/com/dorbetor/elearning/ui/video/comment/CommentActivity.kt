/*
 * Shows one forum post with its comments and lets a user with a token add a comment with text, a
 * cropped photo or both, delete comments, and load more as the list scrolls. The activity writes
 * requests into CommentViewModel (forumId and _forumId, _infiniteScroll, _deleteCommentRq,
 * setAddCommentRq) and observes commentList, infiniteScroll, addComment and deleteComment to fill
 * the header and CommentAdapter. A photo goes from the chooser, through an optional storage
 * permission request (201), to CropPhotoActivity (request 10). The cropped result is read back
 * from the static CropPhotoActivity.myImage and RestConstant.mCurrentFilePath, which are cleared
 * after a send or a removal. viewModel.page holds the next page to fetch: it is reset to 1 on open
 * and after a delete, and rises after each successful load.
 */
package com.dorbetor.elearning.ui.video.comment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage
import com.dorbetor.elearning.R
import com.dorbetor.elearning.User
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.request.comment.AddCommentRq
import com.dorbetor.elearning.data.request.comment.DeleteCommentRq
import com.dorbetor.elearning.data.response.comment.CommentItem
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.ActivityCommentBinding
import com.dorbetor.elearning.ui.cropphoto.CropPhotoActivity
import com.dorbetor.elearning.ui.viewphoto.ViewPhotoActivity
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.infinite.InfiniteScrollRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * Implements AdapterCallback so InfiniteScrollRecyclerView can call onLoadMoreData when the list
 * nears its end.
 */
@AndroidEntryPoint
class CommentActivity : Hilt_CommentActivity<ActivityCommentBinding>(), InfiniteScrollRecyclerView.AdapterCallback {

    private val viewModel: CommentViewModel by viewModels()

    @Inject
    lateinit var userPreference: UserPreference

    @Inject
    lateinit var commentAdapter: CommentAdapter

    /**
     * Stays null until the end of onCreate, so the observers reach it with ?.;
     * mInfiniteLoadingStatus true lets more pages load, and false stops them.
     */
    private var infiniteScroll: InfiniteScrollRecyclerView? = null
    /**
     * Full URL of the post's own photo, built when commentList loads and opened by the thumbnail
     * click; it stays null while the post has no photo.
     */
    private var imageUrl: String? = null
    // The picked image, kept while storage permission is asked (201).
    private var pickedImageUri: Uri? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Get the URI of the selected file
            val imageUri = CropImage.getPickImageResultUri(this, intent)
            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            val requirePermissions =
                CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)
            // When read permission is still needed, only the permission request (201) is made here;
            // the crop screen opens once it is granted.
            if (requirePermissions) {
                pickedImageUri = imageUri
                // The runtime permission request API exists only from Android M.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        201
                    )
                }
            } else {
                // Request code 10 sends the crop result to the else branch below, which draws the
                // preview.
                val intentImage = Intent(this, CropPhotoActivity::class.java)
                intentImage.putExtra("image_uri", imageUri.toString())
                startActivityForResult(intentImage, 10)
            }
        } else {
            // The result code is not checked for request 10; the preview appears only when the
            // crop screen has left a path in RestConstant.mCurrentFilePath.
            if (requestCode == 10) {
                try {
                    if (RestConstant.mCurrentFilePath != null) {
                        // isGallery is set true here and set false again after a successful send
                        // or when the attachment is removed.
                        binding.isGallery = true
                        val requestOptions = RequestOptions().transforms(
                            CenterCrop(), RoundedCorners(16)
                        )

                        // The preview is drawn from the cropped image held statically by
                        // CropPhotoActivity, not from the file path.
                        Glide.with(binding.ivForumGallery).load(CropPhotoActivity.myImage)
                            .apply(requestOptions)
                            .into(binding.ivForumGallery)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // storage (201): crop the image picked before
        if (requestCode == 201 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            val intentImage = Intent(this, CropPhotoActivity::class.java)
            intentImage.putExtra("image_uri", pickedImageUri.toString())
            startActivityForResult(intentImage, 10)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.setResource(viewModel.commentList)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_black)

        intent.apply {
            // getStringExtra returns null when the extra is missing, and toString() then yields
            // the text "null" as the id.
            val forumId = getStringExtra("forum_id").toString()
            viewModel.forumId = forumId
            // page is reset before _forumId is assigned, so the load that value starts begins at
            // page 1.
            viewModel.page = 1
            viewModel._forumId.value = forumId
        }

        // The comment input is hidden while the stored user has a null or empty token.
        userPreference.userFlow.asLiveData().observe(this@CommentActivity) { user: User ->
            val hasNoToken = user.token.isNullOrEmpty()
            binding.cyComment.visibility = if (hasNoToken) View.GONE else View.VISIBLE
        }

        viewModel.commentList.observe(this) {
            if (it is Resource.Success){
                // After the first page, page becomes 2, so the next load-more call asks for page 2
                // and a success there makes it 3.
                viewModel.page += 1
                if (it.data?.forum != null) {
                    binding.toolbar.title = it.data?.forum?.lesson?.title

                    Glide.with(binding.ivProfileComment)
                        .load(it.data?.forum?.user?.photo)
                        .error(R.drawable.img_default_profile)
                        .placeholder(R.drawable.img_default_profile)
                        .circleCrop()
                        .into(binding.ivProfileComment)

                    binding.tvUserNameComment.text = it.data?.forum?.user?.name

                    var date = ""
                    // A null date becomes the text "null", which fails to parse; the
                    // ParseException is caught and the date label stays empty.
                    val dateString = it.data?.forum?.date.toString()
                    try {
                        // The 24-hour pattern yyyy-MM-dd'T'HH:mm:ss is reformatted to
                        // day-month-year with a 12-hour clock and an AM/PM marker.
                        date = SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss",
                            ).parse(
                                dateString
                            )!!
                        )
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    binding.tvDateTime.text = date

                    // isText and isPhoto are binding flags that follow whether the post has text
                    // or a photo.
                    if (it.data?.forum?.content?.text == null){
                        binding.isText = false
                    }else{
                        binding.isText = true
                        binding.tvDescription.text = it.data?.forum?.content?.text
                    }

                    if (it.data?.forum?.content?.photo == null) {
                        binding.isPhoto = false
                    } else {
                        binding.isPhoto = true
                        // Photo URLs are BASE_URL plus "files/img/" plus the file name; the
                        // full-size viewer below builds comment photo URLs the same way.
                        imageUrl = "${RestConstant.BASE_URL}files/img/" + it.data?.forum?.content?.photo?.name
                        val requestOptions = RequestOptions().transforms(
                            CenterCrop(), RoundedCorners(16)
                        )
                        Glide.with(binding.tvThumbnailComment).load(imageUrl)
                            .error(R.drawable.img_default)
                            .placeholder(R.drawable.img_default)
                            .apply(requestOptions)
                            .into(binding.tvThumbnailComment)
                    }
                }

                // A fresh load replaces the whole adapter list with the first page, which also
                // covers the reload after a delete.
                commentAdapter.submitList(it.data?.comment)

                infiniteScroll?.apply {
                    // Loading more is enabled again after a fresh load, even if an empty page had
                    // turned it off.
                    mInfiniteLoadingStatus = true
                }
            }
        }

        viewModel.addComment.observe(this) {
            if (it is Resource.Success) {
                this@CommentActivity.hideKeyboard()
                binding.setIsNewChatComing(true)
                // The shared attachment state is cleared so the next send is text-only unless a
                // new photo is cropped.
                CropPhotoActivity.myImage = null
                binding.isGallery = false
                RestConstant.mCurrentFilePath = null

                // currentList is copied because ListAdapter exposes it read-only; submitting a new
                // list instance lets the diff see the appended comment.
                val list: MutableList<CommentItem> = commentAdapter.currentList.toMutableList()
                it.data?.let { comment -> list.add(comment) }
                commentAdapter.submitList(list)
                runOnUiThread {
                    binding.appbarToolbar.setExpanded(false)
                    // Scrolls to the new last index; with 5 items that is position 4.
                    binding.rvUserReply.smoothScrollToPosition(list.size - 1)
                    binding.tdMessageForum.setText("")
                }

                RestConstant.mCurrentFilePath = null
            }
        }

        viewModel.deleteComment.observe(this) {
            // This runs on every emission of deleteComment, not only on success.
            viewModel.page = 1
            // Re-emit the current forum id to reload the comments
            viewModel._forumId.value = viewModel._forumId.value
        }

        viewModel.infiniteScroll.observe(this@CommentActivity) {
            if (it is Resource.Success) {
                infiniteScroll?.hideUiLoadMore()
                // An empty page turns off further load-more calls and leaves page unchanged.
                if (it.data?.comment?.size == 0) {
                    infiniteScroll?.mInfiniteLoadingStatus = false
                } else {
                    // page rises only when the page returned comments, so an empty answer is asked
                    // for again only after a fresh load.
                    viewModel.page += 1
                    val list: MutableList<CommentItem> =
                        commentAdapter.currentList.toMutableList()
                    it.data?.comment?.let { comments -> list.addAll(comments) }
                    commentAdapter.submitList(list)
                }
            }
            // The item count binding is refreshed on every emission, including ones that are not a
            // success.
            binding.setItemCount(commentAdapter.itemCount)
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rvUserReply.apply {
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = commentAdapter
        }

        // Built after the adapter is attached, with this activity as the callback that receives
        // onLoadMoreData.
        infiniteScroll = InfiniteScrollRecyclerView(
            binding.rvUserReply, layoutManager, binding.icLoadMore, this
        ).apply {
            mInfiniteLoadingStatus = true
        }

        binding.ivSend.setOnClickListener {
            // A comment needs text or a cropped image; with neither, only the warning toast is
            // shown.
            if (binding.tdMessageForum.text.isNullOrEmpty() && CropPhotoActivity.myImage == null) {
                Toast.makeText(
                    this@CommentActivity,
                    resources.getString(R.string.warning_message),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Taps are blocked for 1500 ms while a spinner replaces the send icon, so a double
                // tap cannot send twice.
                binding.ivSend.isClickable = false
                val profileCircularProgress = CircularProgressDrawable(this@CommentActivity)
                profileCircularProgress.apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                    start()
                }
                binding.ivSend.setImageDrawable(profileCircularProgress)

                this.hideKeyboard()
                // The photo path is added to the request only while a cropped image exists.
                if (CropPhotoActivity.myImage != null) {
                    viewModel.setAddCommentRq(
                        AddCommentRq.Builder()
                            .idRef(viewModel.forumId.toString())
                            .textRef(binding.tdMessageForum.text.toString())
                            .photoRef(RestConstant.mCurrentFilePath.toString())
                            .build()
                    )
                } else {
                    viewModel.setAddCommentRq(
                        AddCommentRq.Builder()
                            .idRef(viewModel.forumId.toString())
                            .textRef(binding.tdMessageForum.text.toString())
                            .build()
                    )
                }
                Handler().postDelayed({
                    binding.ivSend.isClickable = true
                }, 1500)
            }
        }

        // The chooser returns with PICK_IMAGE_CHOOSER_REQUEST_CODE to onActivityResult.
        binding.ivGallery.setOnClickListener(View.OnClickListener {
            if (CropImage.isExplicitCameraPermissionRequired(this)) {
                CropImage.startPickImageActivity(this)
            } else {
                CropImage.startPickImageActivity(this)
            }
        })

        // When confirmed, the dialog sets _deleteCommentRq, and its result reaches the
        // deleteComment observer, which reloads from page 1.
        commentAdapter.itemDeleteClicked = { view: View, position: Int ->
            val dialog = this@CommentActivity.showDialogMessage()
            dialog.message = resources?.getString(R.string.delete_msg)
            dialog.setTextBtnPos("បាទ")
            dialog.setWithBtnNeg("ទេ")
            dialog.setOnNegClickListener { }
            dialog.setOnPosClickListener {
                // position is read against the adapter's list at the moment the dialog is confirmed.
                val idComment = commentAdapter.currentList[position].id.toString()
                viewModel._deleteCommentRq.value = DeleteCommentRq.Builder()
                    .idRef(idComment)
                    .build()
            }
            dialog.show(false)
        }

        // Opens the tapped comment's photo full size with a fade transition.
        commentAdapter.itemViewPhotoClicked = { view: View, position: Int ->
            val imageUrlFull = "${RestConstant.BASE_URL}files/img/" + commentAdapter.currentList[position].content?.photo?.name
            val intent = Intent(this@CommentActivity, ViewPhotoActivity::class.java)
            intent.putExtra("url", imageUrlFull)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        binding.tvThumbnailComment.setOnClickListener {
            val intent = Intent(this@CommentActivity, ViewPhotoActivity::class.java)
            intent.putExtra("url", imageUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        // Clears the same three pieces of attachment state that a successful send clears.
        binding.ivRemoveGallery.setOnClickListener(View.OnClickListener {
            CropPhotoActivity.myImage = null
            binding.isGallery = false
            RestConstant.mCurrentFilePath = null
        })
    }

    /**
     * The base class gets the layout for the binding from here.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_comment
    }

    /**
     * Setting the forum id on _infiniteScroll asks for the next page; its result reaches the
     * infiniteScroll observer, which uses and advances viewModel.page.
     */
    override fun onLoadMoreData() {
        viewModel._infiniteScroll.value = viewModel.forumId.toString()
    }
}
