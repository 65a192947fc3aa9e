/*
 * Abstract binding base for a loading dialog; it keeps the tvMsg view and the mMessage value, and
 * leaves setMessage to a concrete binding. Of the two views the constructor receives, only tvMsg
 * is stored.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingDialogBinding extends ViewDataBinding {
  public final TextView tvMsg;

  public String mMessage;

  public LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  public abstract void setMessage(String message);
}
