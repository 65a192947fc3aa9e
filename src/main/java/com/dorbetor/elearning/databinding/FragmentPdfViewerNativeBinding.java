/*
 * Declares the views and data variables of a PDF screen binding: a PDFView plus three nullable
 * inputs, namely the downloading state, whether the file exists and the PDF content string.
 * Subclasses implement the setters, and each getter returns whatever the last setter stored, or
 * null before any call.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentPdfViewerNativeBinding extends ViewDataBinding {

  @NonNull
  public final PDFView pdfViewer;

  @Bindable
  public Boolean mIsDownloading;

  @Bindable
  public Boolean mIsFileExist;

  @Bindable
  public String mPdfContent;

  /**
   * Of the views passed in, only pdfViewer is kept as a field.
   */
  public FragmentPdfViewerNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDownload, ImageView imgPDF, PDFView pdfViewer, ProgressBar progressBar,
      TextView tvPdfDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfViewer = pdfViewer;
  }

  public abstract void setIsDownloading(@Nullable Boolean isDownloading);

  public abstract void setIsFileExist(@Nullable Boolean isFileExist);

  public abstract void setPdfContent(@Nullable String pdfContent);

  @Nullable
  public Boolean getIsDownloading() {
    return mIsDownloading;
  }

  @Nullable
  public Boolean getIsFileExist() {
    return mIsFileExist;
  }

  @Nullable
  public String getPdfContent() {
    return mPdfContent;
  }
}
