/*
 * Declares the course list item: download-state, like and video images, a progress bar, and title
 * and view-count text. Four bindable values, favorite, isPlaying, lastWatch and views, are kept in
 * public fields that the getters return. Each setter is abstract; the implementing class stores
 * the value and schedules the rebind that turns it into view changes.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.data.response.agent.LastWatch;

public abstract class ItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgDownloaded;

  @NonNull
  public final ImageView imgDownloading;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * Compared against 1 by the implementing class to choose the like icon.
   */
  public Integer mFavorite;

  /**
   * Boxed, so it can be null; the implementation unboxes null as false.
   */
  public Boolean mIsPlaying;

  /**
   * May be null; the implementation uses its presence to decide whether the progress bar is shown.
   */
  public LastWatch mLastWatch;

  public Integer mViews;

  /**
   * The eight views are fixed here; later binds only change their contents.
   */
  public ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDownload, ImageView imgDownloaded, ImageView imgDownloading, ImageView imgLike,
      ImageView imgVideo, ProgressBar progressBar, TextView tvTitle, TextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownload = imgDownload;
    this.imgDownloaded = imgDownloaded;
    this.imgDownloading = imgDownloading;
    this.imgLike = imgLike;
    this.imgVideo = imgVideo;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  public abstract void setFavorite(@Nullable Integer favorite);

  @Nullable
  public Integer getFavorite() {
    return mFavorite;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setLastWatch(@Nullable LastWatch lastWatch);

  @Nullable
  public LastWatch getLastWatch() {
    return mLastWatch;
  }

  public abstract void setViews(@Nullable Integer views);

  @Nullable
  public Integer getViews() {
    return mViews;
  }
}
