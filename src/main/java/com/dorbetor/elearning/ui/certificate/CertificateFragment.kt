/*
 * Shows the user's certificates in a list and lets each one be downloaded and opened as an image.
 * The view model's getList feeds the adapter, and a reload is started by setting the current value
 * of _certificateList again, both when the view is created and from the retry callback. Tapping
 * download checks storage permissions, then either opens a file already saved under that name or
 * starts a DownloadPhoto with this fragment as its listener. A progress dialog stays up until
 * downloaded() runs, and viewFile then opens the file in ViewPhotoActivity. viewFile needs the
 * DownloadPhoto set by the last tap to find the folder.
 */
package com.dorbetor.elearning.ui.certificate

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.app.ProgressDialog

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe

import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.CertificateFragmentBinding
import com.dorbetor.elearning.ui.viewphoto.ViewPhotoActivity
import com.dorbetor.elearning.util.ItemOffsetDecoration
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.downloadphoto.DownloadPhoto

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class CertificateFragment : Hilt_CertificateFragment<CertificateFragmentBinding>(),DownloadPhoto.OnDownloadListener {

    val viewModel: CertificateViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.certificate_fragment
    @Inject
    lateinit var certificateAdapter:CertificatAdapter
    @Inject
    lateinit var itemOffsetDecoration: ItemOffsetDecoration
    /**
     * Created only when a download starts, so it is null if a file was opened straight from disk.
     */
    var mProgressDialog: ProgressDialog? = null
    /**
     * Replaced on each download tap; viewFile reads its mDirectoryName to build the file path.
     */
    var downloadPhoto: DownloadPhoto? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // The layout gets the same Resource LiveData, so it can show loading and error states
        // while the adapter gets only successful data.
        binding.resource = viewModel.getList

        // Re-post the current value to trigger a reload
        val certificateList = viewModel._certificateList
        // Setting the value again, even when it is null, counts as a new emission, so switchMap
        // builds a new liveData block and calls the repo again.
        certificateList.value = certificateList.value
        activity?.title = getString(R.string.certificate)

        viewModel.getList.observe(viewLifecycleOwner) {
            // Loading and error states leave the adapter's current list as it is.
            if (it is Resource.Success) {
                certificateAdapter.submitList(it.data)
            }
        }

        binding.rvDisplayCertificate.let {
            // This runs on every view creation with the same injected decoration, so removing it
            // first keeps it from being added twice.
            it.removeItemDecoration(itemOffsetDecoration)
            it.addItemDecoration(itemOffsetDecoration)
            it.adapter = certificateAdapter
        }

        certificateAdapter.setOnItemClickListener { item, layoutBinding ->
        }

        certificateAdapter.itemDownloadClicked = { _, position ->
            if (checkPermission()) {
                // The item's certificatePath must be non-null, and its last path segment becomes
                // the local file name.
                val certificatePath = certificateAdapter.currentList[position].certificatePath!!
                val fileName = File(certificatePath).name
                downloadPhoto = DownloadPhoto(fileName)
                downloadPhoto!!.directoryFile()
                // A certificate already saved under this name opens without downloading.
                if (downloadPhoto!!.fileExists(fileName)) {
                    viewFile(fileName)
                } else {
                    // The listener is stored on the DownloadPhoto class rather than the instance,
                    // and it is set just before execute so downloaded() reaches this fragment.
                    DownloadPhoto.mOnDownloadListener = this
                    mProgressDialog = ProgressDialog(requireContext())
                    mProgressDialog!!.setMessage("Downloading")
                    mProgressDialog!!.show()
                    downloadPhoto!!.execute(certificatePath)
                }
            } else {
                // The download is not retried after the prompt, so the user has to tap again once
                // access is granted.
                permissionRequest()
            }
        }

        binding.callBack = object : RetryCallback {
            override fun retry() {
                val list = viewModel._certificateList
                list.value = list.value
            }
        }
    }

    private fun checkPermission(): Boolean {
        // Both read and write access must be granted for a download to start.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun permissionRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code 300 is matched in onRequestPermissionsResult.
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                300
            )
        }
    }

    override fun downloading(fileName: String) {
    }

    override fun downloaded(fileName: String) {
        // Safe call, since no dialog exists if no download was started.
        mProgressDialog?.dismiss()
        viewFile(fileName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 300) {
            // Both results must be granted, in the order read then write, as they were requested.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("permission allowed")
            }
        }
    }

    fun viewFile(path :  String) {
        try {
            // The path is the public Pictures folder, then the DownloadPhoto folder name, then the
            // file name.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + downloadPhoto?.mDirectoryName, path)
            val myIntent = Intent(componentContext, ViewPhotoActivity::class.java)
            myIntent.putExtra("url", file.toString())
            startActivity(myIntent)
        }
        catch (exc : Exception){
            exc.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
