/*
 * Declares the views and bindable variables of a loading-state layout: a retry button, a progress
 * bar and two error texts, plus a retry callback and a Resource whose state drives them.
 * Subclasses must implement the two setters, which are how callers change mCallback and mResource
 * so that the layout is bound again.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.util.callback.RetryCallback;

public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorDes;

  @Bindable
  public RetryCallback mCallback;

  @Bindable
  public Resource mResource;

  public LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRetry, ProgressBar progressBar, TextView tvError, TextView tvErrorDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.tvError = tvError;
    this.tvErrorDes = tvErrorDes;
  }

  /**
   * The callback may be null; in the shown implementation a retry click then does nothing.
   */
  public abstract void setCallback(@Nullable RetryCallback callback);

  public abstract void setResource(@Nullable Resource resource);
}
