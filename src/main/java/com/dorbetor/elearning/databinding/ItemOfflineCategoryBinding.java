/*
 * Abstract binding that holds an ImageView, a RelativeLayout and a TextView of an offline list
 * row, supplied once by a subclass constructor.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOfflineCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVideoOffline;

  @NonNull
  public final RelativeLayout rlDeleteVideo;

  @NonNull
  public final TextView tvTitleOffline;

  /**
   * The three views must come in this order; the superclass gets only component, root and
   * observed-field count.
   */
  public ItemOfflineCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVideoOffline, RelativeLayout rlDeleteVideo, TextView tvTitleOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVideoOffline = imgVideoOffline;
    this.rlDeleteVideo = rlDeleteVideo;
    this.tvTitleOffline = tvTitleOffline;
  }
}
