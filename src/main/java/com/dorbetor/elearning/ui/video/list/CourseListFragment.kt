package com.dorbetor.elearning.ui.video.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.data.room.AppDatabase
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FragmentVideoListBinding
import com.dorbetor.elearning.ui.video.VideoViewModel
import com.dorbetor.elearning.util.FileUtil
import com.dorbetor.elearning.util.ForumCallBack
import com.dorbetor.elearning.util.download.VideoDwdListener
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The video tab: the course's lessons. Picking one plays it in VideoActivity (through the shared
 * VideoViewModel), tells the forum tab its lesson id and lets the user like or download it.
 */
@AndroidEntryPoint
class CourseListFragment : Hilt_CourseListFragment<FragmentVideoListBinding>() {

    private val viewModel: VideoViewModel by activityViewModels()

    @Inject
    lateinit var courseAdapter: CourseAdapter

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var userPreference: UserPreference

    private var userId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_video_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCourse.adapter = courseAdapter

        userPreference.userFlow.asLiveData().observe(viewLifecycleOwner) { userId = it.id }

        viewModel.course.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                val list = it.data?.list ?: emptyList()
                viewModel._dataList.value = list
                it.data?.course?.order?.let { order -> viewModel._order.value = order }
                // The lesson watched last (or the one opened) plays; otherwise the first one.
                val item = list.firstOrNull { course -> course.id == (viewModel.lastWatchCourseId ?: viewModel.lessonId) }
                    ?: list.firstOrNull()
                courseAdapter.submitList(list) {
                    item?.let { course -> playCourse(course) }
                }
            }
        }

        courseAdapter.itemClicked = { _, position ->
            if (position != RecyclerView.NO_POSITION) {
                // Saves the progress of the lesson playing now before switching.
                viewModel.submitPreviousVideo.value = true
                playCourse(courseAdapter.currentList[position])
            }
        }

        courseAdapter.itemFavoriteClicked = { _, position ->
            if (position != RecyclerView.NO_POSITION) {
                val item = courseAdapter.currentList[position]
                if (item.favorite == 1) viewModel._addFavorite.value = item.id else viewModel._removeFavorite.value = item.id
                if (item.isPlaying) viewModel._isLiked.value = item.favorite == 1
            }
        }

        courseAdapter.itemDownloadClicked = { _, position ->
            if (position != RecyclerView.NO_POSITION) download(position)
        }

        // VideoActivity moved isPlaying to the next lesson at the end of a video.
        viewModel.isAutoPlayStart.observe(viewLifecycleOwner) {
            showPlaying()
        }
    }

    private fun playCourse(item: CourseItem) {
        courseAdapter.currentList.forEach { it.isPlaying = it === item }
        viewModel.setCourseData(item, requireContext())
        showPlaying()
    }

    /**
     * Redraws the rows, scrolls to the playing lesson and hands its id to the forum tab.
     */
    private fun showPlaying() {
        courseAdapter.notifyDataSetChanged()
        val index = courseAdapter.currentList.indexOfFirst { it.isPlaying }
        if (index != -1) {
            binding.rvCourse.scrollToPosition(index)
            ForumCallBack.id = courseAdapter.currentList[index].id.toString()
            ForumCallBack.positionFragment?.onPositionFragment()
        }
    }

    /**
     * Downloads the lesson's video (540p/360p, else the last file) for offline viewing; the
     * finished lesson is stored in the database that the download screen lists.
     */
    private fun download(position: Int) {
        val item = courseAdapter.currentList[position]
        val url = (item.files?.firstOrNull { it.height == 540 || it.height == 360 } ?: item.files?.lastOrNull())?.link ?: return
        val dirPath = FileUtil.getFullDownloadedFilePath(requireContext(), "video/", "")
        val fileName = "${item.id}.mp4"
        var downloadId = 0
        downloadId = PRDownloader.download(url, dirPath, fileName).build()
            .setOnProgressListener { progress ->
                if (progress.totalBytes > 0) {
                    VideoDwdListener.dwdListener?.onVideoDwdProgress(downloadId, progress.currentBytes * 100 / progress.totalBytes)
                }
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    item.file_path = dirPath + fileName
                    item.user_id = userId
                    item.download_id = downloadId
                    item.download_status = 3
                    appDatabase.videoDao().insertAll(item)
                    VideoDwdListener.dwdListener?.onVideoDwdComplete(downloadId)
                }

                override fun onError(error: Error) {
                    VideoDwdListener.dwdListener?.onVideoDwdError(downloadId, error)
                }
            })
        VideoDwdListener.dwdListener?.onVideoStartResumeDwd(downloadId, position)
    }
}
