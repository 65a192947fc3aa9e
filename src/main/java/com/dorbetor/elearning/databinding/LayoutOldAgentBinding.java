/*
 * Abstract binding base for the old-agent layout; its constructor takes the RecyclerView but
 * passes only the component, root and local field count to ViewDataBinding.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutOldAgentBinding extends ViewDataBinding {
  public LayoutOldAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOldAgent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
