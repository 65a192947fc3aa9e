/*
 * Shows the signed-in user's chat as a paged list, sends text, image and voice messages through
 * DiscussViewModel, and receives new messages over a socket. Writing a page number into _chatList
 * or _loadMoreList starts a load. getChatList then replaces the list, while getInfiniteScrollList
 * puts older items on top, and page advances after each non-empty result. A successful send is
 * emitted on the socket, and the relayed copy comes back through setSocketListener, which appends
 * it. Voice items play from a local file or are downloaded first, and the image and voice flows
 * pass their file path through the shared RestConstant.mCurrentFilePath.
 */
package com.dorbetor.elearning.ui.discuss

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImage
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.discuss.DiscussItem
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.DiscussFragmentBinding
import com.dorbetor.elearning.ui.cropphoto.CropPhotoActivity
import com.dorbetor.elearning.ui.viewphoto.ViewPhotoActivity
import com.dorbetor.elearning.util.ItemOffsetDecoration
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.detectkeyboard.DetectorKeyboard
import com.dorbetor.elearning.util.socket.SocketIo
import com.dorbetor.elearning.util.voice.DownloadVoice
import com.dorbetor.elearning.util.voice.VoiceMedia
import com.dorbetor.elearning.util.voice.VoiceRecorder
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * The fragment itself implements the socket, recorder, download and playback callbacks, so each
 * helper reports back here; the voice helpers keep it in static listener fields, so the last
 * fragment assigned gets their callbacks.
 */
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class DiscussFragment : Hilt_DiscussFragment<DiscussFragmentBinding>(), SwipeRefreshLayout.OnRefreshListener,
        SocketIo.OnSocketListener, VoiceRecorder.onStopRecordListener, DownloadVoice.OnDownloadVoiceListener, VoiceMedia.OnUpdateProgressVoice, LifecycleObserver {

    @Inject
    lateinit var userPreference: UserPreference
    @Inject
    lateinit var discussAdapter: DiscussAdapter
    val viewModel: DiscussViewModel by viewModels()
    /**
     * Next page number to request; it becomes 2 after the first page arrives and rises by one
     * after each non-empty older page.
     */
    private var page = 1
    /**
     * Allows load-more requests; set true once the first page is shown and false when an older
     * page comes back empty.
     */
    private var mInfiniteScrollStatus: Boolean = false
    private var mPastVisibleItems: Int = 0
    private var mVisibleItemCount: Int = 0
    private var mTotalItemCount: Int = 0
    private var mVoiceMedia: VoiceMedia? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    @Inject
    lateinit var itemOffsetDecoration: ItemOffsetDecoration
    private var socketIo: SocketIo? = null
    private var mChatUserId: String? = null
    /**
     * Checked after a successful send to decide whether the recorded file at
     * RestConstant.mCurrentFilePath is deleted.
     */
    var mVoiceRecorder: VoiceRecorder? = null
    /**
     * Set back to null by ButtonSheetVoiceDismissListener when the dialog closes.
     */
    var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Counts non-admin socket messages for this user since the last successful send. Only the
     * first of them is added to the list, so a send shows once however many sockets relay it.
     */
    private var isCountChat = 0
    /**
     * The picked image, kept while the storage permission it needs is requested (code 201).
     */
    private var mPickedImageUri: Uri? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        page = 1
        mInfiniteScrollStatus = false

        mVoiceMedia = VoiceMedia()

        // Each user emission gives the adapter its sender id and opens a SocketIo with that user's
        // token; incoming messages then reach setSocketListener.
        userPreference.userFlow.asLiveData().observe(viewLifecycleOwner) { user ->
            mChatUserId = user.id
            discussAdapter.senderId = user.id
            socketIo = SocketIo(user.token)
            //Register this fragment as listener and listen to incoming messages
            socketIo?.onReceiving(this)
        }

        val discussFragmentBinding = binding
        discussFragmentBinding.viewModel = viewModel
        discussFragmentBinding.resource = viewModel.getChatList

        // Writing page 1 into _chatList starts the first-page load, whose result arrives through
        // getChatList below.
        lifecycleScope.launchWhenCreated {
            //First page for paging call api
            viewModel._chatList.value = page
        }

        //Get screen width
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Half the screen width is kept in a shared constant; a 1080 px wide screen gives 540.
        RestConstant.mChatWidth = displayMetrics.widthPixels / 2

        //Get view root for listener to detector keyboard
        DetectorKeyboard(discussFragmentBinding.rlChat)

        linearLayoutManager = LinearLayoutManager(context)
        discussFragmentBinding.rvDisplayChat.apply {
            layoutManager = linearLayoutManager
            // The decoration is an injected field that outlives the view, so it is removed before
            // being added to avoid stacking its offsets twice when the view is re-created.
            removeItemDecoration(itemOffsetDecoration)
            addItemDecoration(itemOffsetDecoration)
            // Without an animator, the frequent single-row refreshes from voice progress redraw in
            // place.
            itemAnimator = null
            adapter = this@DiscussFragment.discussAdapter
        }

        //Observe list of chat of user signed in when open and change fragment
        viewModel.getChatList.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    resource.data.let {
                        // The first page is in, so the next load-more asks for page 2.
                        page++
                        val mReverseList = resource.data?.reversed()
                        discussAdapter.submitList(mReverseList)

                        requireActivity().runOnUiThread {
                            // Scrolls to the end of the list so the last item is in view after the
                            // first page loads.
                            discussFragmentBinding.rvDisplayChat.smoothScrollToPosition(discussAdapter.currentList.size)
                        }
                        // Only from here on can scrolling up request older pages.
                        mInfiniteScrollStatus = true
                    }
                }
                else -> {}
            }
        }

        //Observe infinite scroll list of chat of user signed in when scroll to top
        viewModel.getInfiniteScrollList.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    discussFragmentBinding.pbChatLoadMore.visibility = View.GONE
                    resource.data.let {
                        // An empty page means there is nothing older, so load-more stops until the
                        // first page is loaded again.
                        if (resource.data?.size == 0) {
                            mInfiniteScrollStatus = false
                        } else {
                            page++
                            val mData: MutableList<DiscussItem> = discussAdapter.currentList.toMutableList()
                            val mReverseList = resource.data?.reversed()
                            if (mReverseList != null) {
                                // Older items go in at index 0, above what is shown: a current
                                // list [c, d] and response [b, a] become [a, b, c, d].
                                mData.addAll(0, mReverseList)
                            }
                            discussAdapter.submitList(mData)
                        }
                    }
                }
                else -> {}
            }
            // The binding receives the item count after every load-more emission, whatever its
            // state.
            discussFragmentBinding.itemCount = discussAdapter.itemCount
        }

        //Observe send chat
        viewModel.addChat.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    discussFragmentBinding.ivVoidChat
                    //Show image view button void chat
                    discussFragmentBinding.isNewChatComing = true
                    // The relayed copy of this message is the next one to show.
                    isCountChat = 0

                    //Call and trigger refresh data when send action done
                    socketIo?.apply {
                        // The message is not added to the list here: sending it on the socket as
                        // "sent" under data_object makes it come back through setSocketListener,
                        // which appends it. Gson serializes the response and JSONObject parses
                        // that text so it nests as an object.
                        mSocket?.connect()
                        mSocket?.emit(
                            "sent",
                            JSONObject().put("data_object", JSONObject(Gson().toJson(resource.data)))
                        )
                    }

                    // The recorded voice file is removed once its message is sent.
                    if (mVoiceRecorder != null) {
                        val mCurrentFilePath = RestConstant.mCurrentFilePath.toString()
                        try {
                            File(mCurrentFilePath).delete()
                        } catch (e: Exception) {
                            "${e.message}"
                        }
                    }
                    // Clearing the path stops a later crop result from sending this same file
                    // again, because the code 10 branch only sends when the path is non-null.
                    RestConstant.mCurrentFilePath = null
                }

                else -> {}
            }
        }

        discussFragmentBinding.rvDisplayChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only upward scrolls (negative dy) can trigger loading older pages.
                if (dy < 0) {
                    mVisibleItemCount = discussFragmentBinding.rvDisplayChat.childCount
                    mTotalItemCount = linearLayoutManager!!.itemCount
                    // mPastVisibleItems is total minus the last visible position, so the test
                    // below reduces to childCount >= last visible position. With 10 children and
                    // last visible 9 it loads; with last visible 39 of 40 it does not.
                    mPastVisibleItems = mTotalItemCount - linearLayoutManager!!.findLastVisibleItemPosition()
                    //Check load more infinite scroll for chat
                    if (mInfiniteScrollStatus) {
                        if ((mVisibleItemCount + mPastVisibleItems) >= mTotalItemCount) {
                            discussFragmentBinding.pbChatLoadMore.visibility = View.VISIBLE
                            // Hands the current page number to the view model, which requests the
                            // next older page.
                            viewModel._loadMoreList.value = page
                        }
                    }
                }
            }
        })

        discussFragmentBinding.callBack = object : RetryCallback {
            override fun retry() {
                // Re-assigning the same value makes the LiveData emit again, which re-runs the
                // first-page request; paging then starts again after that page.
                page = 1
                viewModel._chatList.value = viewModel._chatList.value
            }
        }

        //Action click button send message
        discussFragmentBinding.ivSendChat.setOnClickListener(ClickHandler(0, this))

        //Action click button send image
        discussFragmentBinding.ivGalleryChat.setOnClickListener(ClickHandler(1, this))

        //Action click button voice icon for record voice sound
        discussFragmentBinding.ivVoidChat.setOnClickListener(ClickHandler(2, this))

        // The callback's second argument is the position in currentList. For a photo named a.jpg
        // with width 300 the viewer gets BASE_URL + "files/img/a.jpg?w=300".
        discussAdapter.itemViewPhotoClicked = { _, item ->
            val mPhoto = discussAdapter.currentList[item].content?.photo
            val photoName = mPhoto?.name
            val photoWidth = mPhoto?.width
            val intent = Intent(context, ViewPhotoActivity::class.java)
            intent.putExtra(
                "url",
                "${RestConstant.BASE_URL}files/img/${photoName}?w=$photoWidth"
            )
            startActivity(intent)
        }

        // Playing needs audio, read-storage and write-storage permissions. If any is missing, four
        // permissions including camera are requested with code 300, and this tap does nothing
        // more; the user taps again after granting.
        discussAdapter.itemVoiceClicked = { _, item ->
            if ((ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) ||
                        (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED) ||
                        (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED)
            ) {
                // Runtime permission requests only exist from Android M; older versions grant at
                // install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ), 300
                    )
                }
            } else {
                val mSound = discussAdapter.currentList[item].content?.sound
                val mSoundName = mSound?.name
                val mTimer = mSound?.duration
                if (mVoiceMedia != null) {
                    val externalStoragePublicDirectory =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                    // Makes sure a "Chat Voice" folder exists under the public Music directory;
                    // mkdir creates only this last level.
                    val mMyCacheDirectory =
                        File(externalStoragePublicDirectory.absolutePath, "Chat Voice")
                    if (!mMyCacheDirectory.exists())
                        mMyCacheDirectory.mkdir()

                    // A file with the sound's name in mVoiceMedia.mPathFile is played at once;
                    // otherwise it is downloaded first and played from downloaded().
                    val mAudioFile = File(mVoiceMedia!!.mPathFile, mSoundName.toString())
                    if (mAudioFile.exists()) {
                        mVoiceMedia?.onPlay(mSoundName.toString(), mTimer, item)
                        if (mVoiceMedia != null)
                            // Registers this fragment for progress callbacks, which refresh the
                            // playing row.
                            VoiceMedia.mOnUpdateProgressVoice = this
                    } else {
                        // Without a duration, no download is created and the tap has no effect.
                        val mDownloadVoice = mTimer?.let { DownloadVoice(mSoundName.toString(), it, item) }
                        // The sound is fetched from BASE_URL + "files/sound/" + its name; when the
                        // download finishes, downloaded() is called on this fragment.
                        mDownloadVoice?.execute("${RestConstant.BASE_URL}files/sound/$mSoundName")
                        if (mDownloadVoice != null)
                            DownloadVoice.mOnDownloadVoiceListener = this
                    }
                }
            }
        }
    }

    override fun downloading(fileName: String, mItem: Int) {
    }

    override fun downloaded(fileName: String, mChatVoiceTime: Int, mItem: Int) {
        // Plays the downloaded file and refreshes progress for its row, as the local-file path
        // above does.
        mVoiceMedia?.onPlay(fileName, mChatVoiceTime, mItem)
        if (mVoiceMedia != null)
            VoiceMedia.mOnUpdateProgressVoice = this
    }

    //Callback process voice step by step then response to value of data change new value
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onUpdateProgressVoiceCallBack(mProgress: Long?, mItem: Int) {
        // A null progress keeps the last tracked duration, but the row at mItem is still redrawn.
        if (mProgress != null)
            discussAdapter.trackVoiceDuration = mProgress
        discussAdapter.notifyItemRangeChanged(mItem, 1)
    }

    //Action request permission of android
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A granted code 300 result is only logged; the voice item that asked for it is not
        // replayed.
        if ((requestCode == 300) && (grantResults.size == 3) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
            Timber.d("permission allowed")
        } else if (requestCode == 201 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // Storage granted: the image picked before is cropped now.
            val intent = Intent(context, CropPhotoActivity::class.java)
            // Resumes the image flow started in onActivityResult with the URI saved before the
            // permission request.
            intent.putExtra("image_uri", mPickedImageUri.toString())
            startActivityForResult(intent, 10)
        }
    }

    //Callback path of file from record audio done
    override fun onStopRecordingCallBack(mChatVoiceTitle: String, fileUrl: String) {
        // Keeping the path lets the addChat success handler delete the recording once the message
        // is sent.
        RestConstant.mCurrentFilePath = fileUrl
        viewModel.doOnClick(
            type = "voice",
            text = "",
            pathPhoto = "",
            pathSound = RestConstant.mCurrentFilePath.toString(),
            duration = mChatVoiceTitle.toString()
        )
    }

    //Callback time of voice audio record done
    override fun onCountTimeLessOneSecond() {
        Toast.makeText(
            requireContext(),
            "\u179f\u17c6\u179b\u17c1\u1784\u1785\u17b6\u1794\u17cb\u1796\u17b8\u17e2\u179c\u17b7\u1793\u17b6\u1791\u17b8\u17a1\u17be\u1784\u1791\u17c5",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPlayVoiceComplete(mItem: Int) {
        // The adapter learns which row finished playing and redraws just that row.
        discussAdapter.voiceCurrentPosition = mItem
        discussAdapter.isVoiceComplete = true
        discussAdapter.notifyItemRangeChanged(mItem, 1)
    }

    override fun onRefresh() {
        // Swipe-to-refresh reloads from the first page, like the retry callback.
        page = 1
        viewModel._chatList.value = viewModel._chatList.value
    }

    override fun getLayoutId(): Int = R.layout.discuss_fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Images pass through three steps: the chooser result, an optional storage request (code
        // 201), then CropPhotoActivity (code 10), whose result is handled in the branch below.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            when (resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    val mImageUri: Uri = CropImage.getPickImageResultUri(requireActivity(), data)
                    // for multiple images control security wrong files
                    if (CropImage.isReadExternalStoragePermissionsRequired(requireActivity(), mImageUri)) {
                        // request read storage permission
                        mPickedImageUri = mImageUri
                        // Below Android M no request is made here, so the picked image is not
                        // cropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            this.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 201)
                        }
                    } else {
                        //Start activity for crop image and get url data of image cropped
                        val intent = Intent(context, CropPhotoActivity::class.java)
                        intent.putExtra("image_uri", mImageUri.toString())
                        startActivityForResult(intent, 10)
                    }
                }
            }
        } else if (requestCode == 10) {
            try {
                // The cropped path is read from the shared RestConstant.mCurrentFilePath rather
                // than from data, for any resultCode; a null path sends nothing.
                if (RestConstant.mCurrentFilePath != null) {
                    viewModel.doOnClick(
                        type = "image",
                        text = "",
                        pathPhoto = RestConstant.mCurrentFilePath.toString(),
                        pathSound = "",
                        duration = ""
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("LogNotTimber")
    override fun setSocketListener(mJsonObject: JSONObject?) {
        // Messages for other chat users are ignored. Admin messages are always appended. This
        // user's own messages go through isCountChat: after a send resets it to 0, the first relay
        // makes it 1 and is shown, and a second relay makes it 2 and is skipped.
        val mResponseChat: DiscussItem = Gson().fromJson(mJsonObject.toString(), DiscussItem::class.java)
        if (mResponseChat.chat_user_id == mChatUserId) {
            if (mResponseChat.is_admin == 1) {
                receivedChat(mResponseChat)
            } else {
                if (++isCountChat == 1) {
                    receivedChat(mResponseChat)
                }
            }
        }
    }

    /**
     * A copy of currentList gets the new message at the end, and the copy is submitted as the new
     * list.
     */
    private fun receivedChat(mResponseChat: DiscussItem) {
        val addNewChat: MutableList<DiscussItem> = discussAdapter.currentList.toMutableList()
        addNewChat.add(mResponseChat)
        discussAdapter.submitList(addNewChat)
        // The view calls are posted to the UI thread because this runs from the socket callback;
        // the input field is cleared on admin messages as well.
        requireActivity().runOnUiThread {
            binding.rvDisplayChat.smoothScrollToPosition(discussAdapter.currentList.size)
            binding.tdMessage.setText("")
        }
    }


    override fun onDestroyView() {
        // The fragment can outlive its view, so paging, scroll state and the message counter start
        // over for the next view.
        page = 1
        mInfiniteScrollStatus = false
        mPastVisibleItems = 0
        mVisibleItemCount = 0
        mTotalItemCount = 0
        isCountChat = 0
        if (socketIo != null) {
            // The socket is disconnected and closed so it stops delivering messages to a fragment
            // without a view.
            socketIo?.mSocket?.disconnect()
            socketIo?.mSocket?.close()
            Log.i("socket", "=disconnect")
        }
        if (mVoiceMedia != null) {
            // Releases the media player and resets mOneTimeOnly.
            mVoiceMedia?.mMediaPlayer?.release()
            mVoiceMedia?.mOneTimeOnly = 0
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (mVoiceMedia != null) {
            // Playback pauses when the fragment leaves the foreground, and mOneTimeOnly is reset.
            if (mVoiceMedia?.mMediaPlayer != null) {
                mVoiceMedia?.mOneTimeOnly = 0
                mVoiceMedia?.mMediaPlayer?.pause()
            }
        }
    }
}
