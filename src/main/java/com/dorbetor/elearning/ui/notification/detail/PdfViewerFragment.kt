/*
 * Shows the PDF whose URL arrives under "pdf_url" in the fragment arguments by loading it in a
 * WebView through the embedded Google Docs viewer. A WebViewClient shows the progress bar when
 * each page starts and hides it when the page finishes. onDestroy tears the WebView down.
 */
package com.dorbetor.elearning.ui.notification.detail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dorbetor.elearning.R
import com.dorbetor.elearning.base.fragment.BaseMVVMFragment
import com.dorbetor.elearning.databinding.FragmentPdfViewerBinding

class PdfViewerFragment : BaseMVVMFragment<FragmentPdfViewerBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_pdf_viewer

    /**
     * Releases the WebView's child views, history and cache, including files cached on disk,
     * before destroying it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.wvNotification.apply {
            removeAllViews()
            clearHistory()
            clearCache(true)
            destroy()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the argument is absent, the whole setup is skipped and the WebView loads nothing.
        val pdfUrl = arguments?.getString("pdf_url")

        pdfUrl?.let {
            binding.pbProgress.visibility = View.VISIBLE
            val webView: WebView = binding.wvNotification
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.pbProgress.visibility = View.GONE
                }

                // Redirects or later loads inside the viewer show the bar again, so it tracks
                // every page rather than only the first.
                override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                    super.onPageStarted(view, url, bitmap)
                    binding.pbProgress.visibility = View.VISIBLE
                }

            }
            // The PDF is rendered through the embedded Google Docs viewer
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=${it}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
