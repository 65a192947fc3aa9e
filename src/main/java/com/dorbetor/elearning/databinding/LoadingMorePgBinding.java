/*
 * Holds typed references to the five views of a load-more footer: a retry button, a progress bar,
 * a container and two error text views. The constructor first sets up the base binding with the
 * given component, root and local field count, then stores the views passed in by a subclass. The
 * class binds no data itself.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingMorePgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorDes;

  public LoadingMorePgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRetry, ProgressBar progressBar, LinearLayout rootLoading,
      TextView tvError, TextView tvErrorDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.rootLoading = rootLoading;
    this.tvError = tvError;
    this.tvErrorDes = tvErrorDes;
  }
}
