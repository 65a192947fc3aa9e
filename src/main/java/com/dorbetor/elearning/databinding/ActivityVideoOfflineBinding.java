/*
 * Declares the binding type for the offline video layout. It holds the player, close icon,
 * progress bar and ConstraintLayout root as final fields assigned in the constructor, plus a view
 * model field behind an abstract setter and a getter that returns it.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorbetor.elearning.ui.download.videooffline.VideoOfflineViewModel;

public abstract class ActivityVideoOfflineBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerOffline;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlExoPlayerOffline;

  /**
   * getViewModel reads this field; only subclasses write it, through setViewModel.
   */
  public VideoOfflineViewModel mViewModel;

  public ActivityVideoOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerOffline, ImageView ivVideoClose, ProgressBar progressBar,
      ConstraintLayout rlExoPlayerOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerOffline = exoPlayerOffline;
    this.ivVideoClose = ivVideoClose;
    this.progressBar = progressBar;
    this.rlExoPlayerOffline = rlExoPlayerOffline;
  }

  public abstract void setViewModel(@Nullable VideoOfflineViewModel viewModel);

  @Nullable
  public VideoOfflineViewModel getViewModel() {
    return mViewModel;
  }
}
