/*
 * Abstract binding base for the no-data layout; it keeps the tvNotFound view and the mDescription
 * value, and leaves setDescription to the concrete binding, which rebinds the message text.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoDataBinding extends ViewDataBinding {
  public final TextView tvNotFound;

  public String mDescription;

  public LayoutNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoData, TextView tvNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotFound = tvNotFound;
  }

  public abstract void setDescription(String description);
}
