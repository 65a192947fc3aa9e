/*
 * Cast target in Hilt_PdfViewerNativeFragment for injecting a PdfViewerNativeFragment's fields.
 */
package com.dorbetor.elearning.ui.navdocument.viewpdf;

public interface PdfViewerNativeFragment_GeneratedInjector {
    void injectPdfViewerNativeFragment(PdfViewerNativeFragment pdfViewerNativeFragment);
}
