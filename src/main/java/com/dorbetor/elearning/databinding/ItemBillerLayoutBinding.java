/*
 * Holds the biller list item's icon and title views as public final fields set once at
 * construction; no bindable variables are declared.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBillerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBillerList;

  @NonNull
  public final TextView tvBillerTitle;

  public ItemBillerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBillerList, TextView tvBillerTitle) {
    // Only the root, the binding component and the field count go to ViewDataBinding; the two
    // views are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBillerList = ivBillerList;
    this.tvBillerTitle = tvBillerTitle;
  }
}
