/*
 * Gives typed access to the navigation header's action image, profile image and username text. The
 * static bind methods attach a binding to a header view that is already inflated, by passing the
 * view and the layout id nav_header_main to the base lookup; the one-argument form uses the
 * default component from DataBindingUtil.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.R;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvUsername;

  public NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAction, ImageView imgProfile, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAction = imgAction;
    this.imgProfile = imgProfile;
    this.tvUsername = tvUsername;
  }

  /**
   * Binds a header inflated by NavigationView itself (app:headerLayout).
   */
  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding for this view and layout; the cast narrows it
    // to this type.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
