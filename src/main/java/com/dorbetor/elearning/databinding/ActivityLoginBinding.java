/*
 * Declares the login screen's binding with two stored views and the view model variable, and
 * leaves change tracking to ActivityLoginBindingImpl.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText tdRefId;

  @NonNull
  public final TextView tvClickLogin;

  /**
   * Null until setViewModel is called; getViewModel returns it directly.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Receives four views in the order the subclass casts them, but keeps only tdRefId and
   * tvClickLogin.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, EditText tdRefId, TextView tvClickLogin, TextView tvLabelLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tdRefId = tdRefId;
    this.tvClickLogin = tvClickLogin;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
