/*
 * Declares the binding type for a layout with a toolbar, keeping the toolbar view as a non-null
 * public final field assigned once in the constructor.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityQuizBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  public ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
