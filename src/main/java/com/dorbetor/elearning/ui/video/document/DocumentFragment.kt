/*
 * Shows the PDF for the current course item from the app's download folder, and otherwise offers a
 * button that asks for storage permission and queues a DownloadManager download to that same path.
 * Each courseItem emission from the shared view model sets the PDF name and URL, then checks for
 * the file. A broadcast receiver registered in onActivityCreated waits for download completion.
 * When the completed ID matches the one this fragment queued, it loads the file into the viewer.
 * onDestroy unregisters the receiver and removes the download if it has not finished.
 */
package com.dorbetor.elearning.ui.video.document

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.FragmentDocumentBinding
import com.dorbetor.elearning.ui.video.VideoActivity
import com.dorbetor.elearning.ui.video.VideoViewModel
import com.dorbetor.elearning.util.FileUtil
import com.dorbetor.elearning.util.permission.AppPermissionsFactory

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

/**
 * Shows the course PDF and downloads it on request.
 */

@AndroidEntryPoint
class DocumentFragment : Hilt_DocumentFragment<FragmentDocumentBinding>(),OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener {

    /**
     * The cast fails unless the fragment is hosted by VideoActivity.
     */
    private val frParent by lazy { requireActivity() as VideoActivity }
    /**
     * This is the host activity's own view model, so currentPDFName and currentPDF written here
     * are stored on the activity's model.
     */
    val viewModel: VideoViewModel by lazy { frParent.viewModel }
    @Inject
    lateinit var permissionsFactory: AppPermissionsFactory

    /**
     * Created on first use, which is after Hilt has injected permissionsFactory.
     */
    @delegate:RequiresApi(api = Build.VERSION_CODES.M)
    private val storagePermission by lazy { permissionsFactory.getPermission(AppPermissionsFactory.STORAGE) }
    /**
     * Zero means nothing has been queued yet, and the receiver ignores every completion while it
     * is zero.
     */
    private var downloadId = 0L
    private lateinit var downloadManager : DownloadManager


    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            if(downloadId!=0L) {
                // A missing extra gives 0, which never matches a queued nonzero ID.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                if (downloadId == id)
                    // The result is ignored; the call is made only to load the finished file and
                    // clear the downloading flag.
                    isPDFFileExist()
            }
        }
    }

    /**
     * Builds the path from the app-name folder plus "/pdf/" and currentPDFName (a course titled
     * "Intro" gives ".../pdf/Intro.pdf"). It loads the file if present or recycles the viewer if
     * not. It returns true only when the file exists and storage permission is granted.
     */
    private fun isPDFFileExist():Boolean{
        val fullPath = FileUtil.getFullDownloadedFilePath(requireContext(), getString(
            R.string.app_name)+"/pdf/", viewModel.currentPDFName)
        val file = File(fullPath)
        if (file.exists()) {
            binding.setIsDownloading(false)
                // The viewer reports page changes, load completion and page errors back to this
                // fragment and puts 10 units of spacing between pages.
                binding.pdfViewer.fromFile(file)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(DefaultScrollHandle(activity))
                    .spacing(10)
                    .onPageError(this)
                    .load()
        }else{
            // Releases whatever document the viewer held, so an earlier course's PDF is not left
            // on screen.
            binding.pdfViewer.recycle()
        }

        return file.exists() && storagePermission.isPermissionGranted(requireContext())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_document
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
    }

    override fun loadComplete(nbPages: Int) {
        // Fits the page to the screen once loading ends.
        binding.pdfViewer.pageFillsScreen()
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    /**
     * Required because storagePermission is declared for API 23 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clicking only asks for the permission; the download request itself is built in
        // permissionGranted.
        binding.btnDownload.setOnClickListener {
            askPermission(storagePermission,AppPermissionsFactory.STORAGE)
        }
        // Assigned here so onDestroy can use it even if no download was ever started.
        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Registered on the context rather than tied to the view, which is why onDestroy must
        // unregister it.
        requireContext().registerReceiver(onDownloadComplete,IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        viewModel.courseItem.observe(viewLifecycleOwner, {
            viewModel.currentPDFName  = "${it?.title}.pdf"
            viewModel.currentPDF  = it?.pdf
            binding.pdfContent = viewModel.currentPDF
            // This flag is false when the permission is missing, even if the file is already on
            // disk.
            binding.isFileExist = isPDFFileExist()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(onDownloadComplete)
        // Cancels the download this fragment enqueued if it has not finished; removing a finished
        // one would also delete the downloaded file.
        if (downloadManager.getUriForDownloadedFile(downloadId) == null) downloadManager.remove(downloadId)
    }

    /**
     * Marks the file as present right away and queues a download with a hidden notification to the
     * exact path isPDFFileExist checks. It stores the returned ID so the receiver can recognise
     * this download's completion.
     */
    override fun permissionGranted(requestCode: Int) {
        binding.isFileExist = true
        val fullPath = FileUtil.getFullDownloadedFilePath(requireContext(), getString(
            R.string.app_name)+"/pdf/", viewModel.currentPDFName)
        val file = File(fullPath)
        val uriRequest = DownloadManager.Request(Uri.parse(viewModel.currentPDF))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationUri(Uri.fromFile(file))
            .setTitle("Downloading")
        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager.enqueue(uriRequest)
        // Cleared again by isPDFFileExist once the matching completion broadcast arrives.
        binding.isDownloading = true
    }
}
