/*
 * Shows one notification: the id from the navigation arguments is set on the view model, and each
 * successful result fills the binding's photo, title, text, formatted date and PDF fields. If the
 * notification has a PDF that is not yet on disk with storage permission, permission is asked, and
 * permissionGranted enqueues a DownloadManager download to a fixed app folder. A receiver
 * registered for download completion reloads the PDF viewer when the enqueued id finishes.
 * onDestroy unregisters that receiver and drops an unfinished download.
 */
package com.dorbetor.elearning.ui.notification.detail

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.DetailNotificationFragmentBinding
import com.dorbetor.elearning.util.FileUtil
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.permission.AppPermission
import com.dorbetor.elearning.util.permission.AppPermissionsFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject

@AndroidEntryPoint
class DetailNotificationFragment : Hilt_DetailNotificationFragment<DetailNotificationFragmentBinding>(),
    OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    val viewModel by viewModels<DetailNotificationViewModel>()
    private var notificationId: String? = null
    private val args: DetailNotificationFragmentArgs by navArgs()
    /**
     * Id of the enqueued DownloadManager request; it stays 0 until permissionGranted enqueues one,
     * and the receiver ignores broadcasts while it is 0.
     */
    private var downloadId = 0L
    lateinit var downloadManager: DownloadManager
    @Inject
    lateinit var permissionsFactory: AppPermissionsFactory
    /**
     * Lazy so the injected permissionsFactory is read only on first use, after Hilt has injected
     * it.
     */
    private val storagePermission: AppPermission by lazy {
        permissionsFactory.getPermission(AppPermissionsFactory.STORAGE)
    }

    val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent) {
            if (downloadId == 0L) return
            val referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
            // Only the completion of this fragment's own request reloads the viewer, via
            // isPDFFileExist.
            if (referenceId == downloadId) {
                isPDFFileExist()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.detail_notification_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        notificationId = args.notificationId
        binding.viewModel = viewModel
        binding.resource = viewModel.getNotificationData

        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        requireContext().registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // Sets the id the view model works from; toString turns a null id into the text "null".
        viewModel._notificationData.value = notificationId.toString()

        // Only Resource.Success updates the screen here; other states are ignored by this
        // observer.
        viewModel.getNotificationData.observe(viewLifecycleOwner, {
                when (it) {
                    is Resource.Success -> {
                        val data = it.data
                        val linkPhoto = data?.content?.photo
                        // Each isEmpty flag is set true when its value is present and false when
                        // it is null, for the photo, title and text alike.
                        if (linkPhoto!=null){
                            binding.isEmptyPhoto =true
                            Glide.with(requireContext()).asDrawable().load(linkPhoto).into(binding.ivPhotoDetailNotification)
                        }else{
                            binding.isEmptyPhoto = false
                        }

                        val detailTitle = data?.title
                        if (detailTitle!=null){
                            binding.isEmptyTitle = true
                            binding.title = detailTitle
                        }else{
                            binding.isEmptyTitle = false
                        }

                        val description = data?.content?.text
                        if (description != null) {
                            binding.isEmptyText = true
                            binding.description = description
                        }else{
                            binding.isEmptyText = false
                        }

                        // A value in the form yyyy-MM-dd'T'HH:mm:ss is shown as yyyy-MM-dd HH:mm,
                        // dropping the T and the seconds; a null date becomes the text "null",
                        // fails to parse, and, like any unparseable value, leaves the date empty.
                        val date = data?.date.toString()
                        var formattedDate = ""
                        try {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date).let { parsedDate ->
                                formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm").format(parsedDate)
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            formattedDate = ""
                        }
                        binding.date = formattedDate

                        // The file name comes from the title, so a null title gives "null.pdf";
                        // permissionGranted saves under this same name and isPDFFileExist looks it
                        // up by it.
                        viewModel.currentPDFName = data?.title + ".pdf"
                        viewModel.currentPDF = data?.content?.pdf
                        binding.pdfContent = viewModel.currentPDF
                        binding.isPdfFile = viewModel.currentPDF != null
                        // isPDFFileExist also loads the viewer when the file is there; its result
                        // is false without storage permission even if the file exists.
                        binding.isFileExist = isPDFFileExist()
                        // Asks for storage permission only for a PDF that is not already usable;
                        // permissionGranted, below, is the override that starts the download.
                        if (viewModel.currentPDF != null && binding.isFileExist != true) askPermission(storagePermission, AppPermissionsFactory.STORAGE)
                    }
                    else -> {

                    }
                }
        })

        binding.tvViewPdf.setOnClickListener {
            val pdfViewerArgs = PdfViewerFragmentArgs(viewModel.currentPDF)
            val bundle = Bundle()
            // The viewer screen receives the PDF URL under the key pdf_url, which is null when the
            // notification has no PDF.
            bundle.putString("pdf_url", pdfViewerArgs.pdfUrl)
            findNavController().navigate(R.id.action_detailNotificationFragment_to_pdfViewerFragment, bundle)
        }

        binding.callBack = object : RetryCallback {
            override fun retry() {
                // Re-assigning the current id lets observers of _notificationData run again,
                // retrying the load.
                viewModel._notificationData.value = viewModel._notificationData.value
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onActivityCreated.
        requireContext().unregisterReceiver(onDownloadComplete)
        // Cancels the enqueued download so it does not keep running after the fragment is gone; a
        // finished one is kept, as remove would delete its file.
        if (downloadManager.getUriForDownloadedFile(downloadId) == null) downloadManager.remove(downloadId)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun permissionGranted(requestCode: Int) {
        // Marks the file as present before the download finishes; isDownloading stays true until
        // isPDFFileExist finds the file.
        binding.isFileExist = true
        val pdfPath: String =
            FileUtil.getFullDownloadedFilePath(requireContext(), "${getString(R.string.app_name)}/pdf/", viewModel.currentPDFName)
        val pdfFile = File(pdfPath)
        val request: DownloadManager.Request =
            DownloadManager.Request(Uri.parse(viewModel.currentPDF!!))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(pdfFile))
                .setTitle("Downloading")

        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Kept so the completion receiver can match this request and onDestroy can cancel it.
        downloadId = downloadManager.enqueue(request)
        binding.isDownloading = true
    }

    /**
     * Loads the stored PDF into the viewer when present, with this fragment as page, load and
     * error listener and a 10 dp page gap; otherwise it clears the viewer.
     */
    fun isPDFFileExist(): Boolean {
        val pdfPath: String =
            FileUtil.getFullDownloadedFilePath(requireContext(), "${getString(R.string.app_name)}/pdf/", viewModel.currentPDFName)
        val pdfFile = File(pdfPath)
        if (pdfFile.exists()) {
            binding.isDownloading = false
            binding.pdfViewer.fromFile(pdfFile)
                .apply {
                    onPageChange(this@DetailNotificationFragment)
                    enableAnnotationRendering(true)
                    onLoad(this@DetailNotificationFragment)
                    scrollHandle(DefaultScrollHandle(activity))
                    spacing(10) // in dp
                    onPageError(this@DetailNotificationFragment)
                    load()
                }
        } else {
            binding.pdfViewer.recycle()
        }

        // True only when the file exists and storage permission is held.
        return pdfFile.exists() && storagePermission.isPermissionGranted(requireContext())
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
//     Do Nothing
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun loadComplete(nbPages: Int) {
        binding.pdfViewer.pageFillsScreen()
    }

}
