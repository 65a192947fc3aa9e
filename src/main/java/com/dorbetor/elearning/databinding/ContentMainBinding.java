/*
 * Base binding for the main content layout. It accepts the fragment container view but keeps no
 * field for it, and it declares no variables.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContentMainBinding extends ViewDataBinding {
  public ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
