/*
 * Declares the video row's views, which are the ImageView tvVideoImage, the title, the favorite
 * and delete icons and a download ProgressBar. It also holds three bindable values: the title and
 * two Boolean visibility switches. The setters are abstract here and a subclass supplies them.
 * Each getter returns the field as last stored, which is null before any set.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivVideoDelete;

  @NonNull
  public final ProgressBar pbProgressDown;

  /**
   * This is an ImageView despite the tv prefix.
   */
  @NonNull
  public final ImageView tvVideoImage;

  @NonNull
  public final TextView tvVideoTitle;

  @Bindable
  public String mTitle;

  /**
   * Boxed, so it can hold null as well as true and false, like mVisibleFav.
   */
  @Bindable
  public Boolean mVisibleDelete;

  @Bindable
  public Boolean mVisibleFav;

  /**
   * The subclass must pass the five views in this order.
   */
  public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavorite, ImageView ivVideoDelete, ProgressBar pbProgressDown,
      ImageView tvVideoImage, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavorite = ivFavorite;
    this.ivVideoDelete = ivVideoDelete;
    this.pbProgressDown = pbProgressDown;
    this.tvVideoImage = tvVideoImage;
    this.tvVideoTitle = tvVideoTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVisibleDelete(@Nullable Boolean visibleDelete);

  @Nullable
  public Boolean getVisibleDelete() {
    return mVisibleDelete;
  }

  public abstract void setVisibleFav(@Nullable Boolean visibleFav);

  @Nullable
  public Boolean getVisibleFav() {
    return mVisibleFav;
  }
}
