/*
 * Base type for the forum screen's binding; it only passes its arguments to ViewDataBinding.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityForumBinding extends ViewDataBinding {
  public ActivityForumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
