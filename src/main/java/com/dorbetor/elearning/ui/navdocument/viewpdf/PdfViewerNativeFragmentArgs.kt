/*
 * Reads the fragment's "pdf_url" argument out of a Bundle; the key must be present, though its
 * value may be null.
 */
package com.dorbetor.elearning.ui.navdocument.viewpdf

import android.os.Bundle

import androidx.navigation.NavArgs

data class PdfViewerNativeFragmentArgs(
        val pdfUrl: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfViewerNativeFragmentArgs {
            bundle.setClassLoader(PdfViewerNativeFragmentArgs::class.java.classLoader)
            val __pdf_url : String?
            if (bundle.containsKey("pdf_url")) {
                __pdf_url = bundle.getString("pdf_url")
            } else {
                // Only a missing key throws; a key mapped to null yields pdfUrl = null.
                throw IllegalArgumentException("Required argument \"pdf_url\" is missing and does not have an android:defaultValue")
            }
            return PdfViewerNativeFragmentArgs(__pdf_url)
        }
    }
}
