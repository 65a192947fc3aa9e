/*
 * Declares the binding type for the main app bar layout, keeping the toolbar and the included
 * content layout's binding as non-null final fields assigned in the constructor.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainBinding inclContent;

  @NonNull
  public final Toolbar toolbar;

  public AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ContentMainBinding inclContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclContent = inclContent;
    this.toolbar = toolbar;
  }
}
