/*
 * Shows a PDF given by the "pdf_url" argument, downloading it first when no local copy exists.
 * onViewCreated registers a download-complete receiver, derives the file name from the URL, tries
 * to open an existing copy and asks for storage permission; permissionGranted then enqueues a
 * DownloadManager request into the app's "pdf" folder. When the broadcast for that download
 * arrives, isPDFFileExist opens the file in the viewer. Both the download and the check build the
 * same path from the app name and pdfName, so they must agree for the downloaded file to be found.
 */
package com.dorbetor.elearning.ui.navdocument.viewpdf

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.FragmentPdfViewerNativeBinding
import com.dorbetor.elearning.util.FileUtil
import com.dorbetor.elearning.util.permission.AppPermission
import com.dorbetor.elearning.util.permission.AppPermissionsFactory

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

@AndroidEntryPoint
class PdfViewerNativeFragment : Hilt_PdfViewerNativeFragment<FragmentPdfViewerNativeBinding>(),
    OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    /**
     * Lazy because permissionsFactory is an injected field that is not set at construction; the
     * first read happens in onViewCreated, after injection.
     */
    private val storagePermission: AppPermission by lazy {
        permissionsFactory.getPermission(STORAGE_PERMISSION_REQUEST_CODE)
    }

    @Inject
    lateinit var permissionsFactory: AppPermissionsFactory
    private lateinit var downloadManager: DownloadManager
    /**
     * Zero means no request has been enqueued yet, and the receiver ignores every broadcast while
     * it stays zero.
     */
    private var downloadId: Long = 0
    var url: String? = null
    var pdfName: String? = null

    /**
     * Registered in onViewCreated and unregistered in onDestroy, so it only hears completions
     * while this fragment exists.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent) {
            if (downloadId == 0L) return

            //Fetching the download id received with the broadcast
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            // The broadcast fires for any download on the device; only the id returned by enqueue
            // here leads to opening the file.
            if (id == downloadId) {
                isPDFFileExist()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf_viewer_native
    }

    /**
     * Marks the file as present before it is written, then downloads url with a hidden
     * notification straight to the path isPDFFileExist later checks.
     */
    override fun permissionGranted(requestCode: Int) {
        binding.isFileExist = true
        val fullPath =
            FileUtil.getFullDownloadedFilePath(
                requireContext(),
                getString(R.string.app_name) + "/pdf/",
                pdfName.toString()
            )
        val downloadedFile = File(fullPath)
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationUri(Uri.fromFile(downloadedFile))
            .setTitle(
                "Downloading"
            )
        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Stored so the receiver can match the completion broadcast and onDestroy can remove this
        // request.
        downloadId = downloadManager.enqueue(request)
        binding.isDownloading = true
    }


    /**
     * Opens the local copy in the viewer if it exists, otherwise clears the viewer; the result is
     * true only when the file exists and storage permission is granted.
     */
    fun isPDFFileExist(): Boolean {
        val fullPath =
            FileUtil.getFullDownloadedFilePath(
                requireContext(),
                getString(R.string.app_name) + "/pdf/",
                pdfName.toString()
            )
        val downloadedFile = File(fullPath)
        if (downloadedFile.exists()) {
            binding.isDownloading = false
            val configurator = binding.pdfViewer
                .fromFile(downloadedFile)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(DefaultScrollHandle(activity))
                .spacing(10)
                .onPageError(this)
            // The viewer calls loadComplete, onPageChange and onPageError on this fragment because
            // it was passed as each listener above.
            configurator.load()
        } else {
            binding.pdfViewer.recycle()
        }
        return downloadedFile.exists() && storagePermission.isPermissionGranted(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(onDownloadComplete)
        downloadManager.remove(downloadId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        requireContext().registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        url = arguments?.getString("pdf_url")
        url?.let {
            val downloadedFile = File(it)
            // The name is the last URL segment, so a url ending in "/files/guide.pdf" gives
            // "guide.pdf".
            pdfName = downloadedFile.name
            binding.pdfContent = it
            binding.isFileExist = isPDFFileExist()
        }

        // Asked after the first file check, so an existing copy is shown before any download
        // starts.
        askPermission(storagePermission, STORAGE_PERMISSION_REQUEST_CODE)
    }

    override fun loadComplete(nbPages: Int) {
        binding.pdfViewer.pageFillsScreen()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    override fun onPageError(page: Int, t: Throwable?) {

    }

    companion object {
        private const val STORAGE_PERMISSION_REQUEST_CODE = 132
    }
}
