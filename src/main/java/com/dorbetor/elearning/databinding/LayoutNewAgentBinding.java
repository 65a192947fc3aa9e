/*
 * Abstract binding base for the new-agent layout; its constructor takes the RecyclerView but
 * passes only the component, root and local field count to ViewDataBinding.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutNewAgentBinding extends ViewDataBinding {
  public LayoutNewAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNewAgent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
