/*
 * Declares the download button and PDF viewer references plus three bindable variables: a
 * downloading flag, a file-exists flag and the PDF content string. The setters are abstract, so
 * the implementing class can mark dirty state and rebind. The getters return the stored values,
 * which may be null.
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

public abstract class FragmentDocumentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final PDFView pdfViewer;

  /**
   * The flags are boxed Booleans, so null is possible; the implementing class unboxes null to
   * false.
   */
  @Bindable
  public Boolean mIsDownloading;

  @Bindable
  public Boolean mIsFileExist;

  @Bindable
  public String mPdfContent;

  /**
   * The base constructor receives the local field count, which is the number of observables the
   * subclass may register.
   */
  public FragmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDownload, ImageView imgPDF, PDFView pdfViewer, ProgressBar progressBar,
      TextView tvPdfDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.pdfViewer = pdfViewer;
  }

  public abstract void setIsDownloading(@Nullable Boolean isDownloading);

  @Nullable
  public Boolean getIsDownloading() {
    return mIsDownloading;
  }

  public abstract void setIsFileExist(@Nullable Boolean isFileExist);

  @Nullable
  public Boolean getIsFileExist() {
    return mIsFileExist;
  }

  public abstract void setPdfContent(@Nullable String pdfContent);

  @Nullable
  public String getPdfContent() {
    return mPdfContent;
  }
}
