/*
 * Typed navigation arguments for PdfViewerFragment, rebuilt from a Bundle by fromBundle.
 */
package com.dorbetor.elearning.ui.notification.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class PdfViewerFragmentArgs(
    val pdfUrl: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfViewerFragmentArgs {
            bundle.classLoader = PdfViewerFragmentArgs::class.java.classLoader
            val __pdfUrl : String?
            if (bundle.containsKey("pdf_url")) {
                __pdfUrl = bundle.getString("pdf_url")
            } else {
                throw IllegalArgumentException("Required argument \"pdf_url\" is missing and does not have an android:defaultValue")
            }
            return PdfViewerFragmentArgs(__pdfUrl)
        }
    }
}
