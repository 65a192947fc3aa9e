/*
 * Holds the progress bar and web view of the PDF viewer layout, with no bindable variables.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final WebView wvNotification;

  /**
   * The caller supplies both views, already found in the inflated layout, and they are kept as
   * final fields.
   */
  public FragmentPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbProgress, WebView wvNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbProgress = pbProgress;
    this.wvNotification = wvNotification;
  }
}
