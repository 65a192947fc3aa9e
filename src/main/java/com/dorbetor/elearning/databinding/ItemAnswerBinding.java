/*
 * Declares the answer list item's checkbox and click-area views and one bindable String, answer.
 * The implementing class supplies setAnswer and keeps the value in mAnswer.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAnswerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final View vClick;

  /**
   * Last value given to setAnswer; null before the first call.
   */
  public String mAnswer;

  public ItemAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cb, View vClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.vClick = vClick;
  }

  public abstract void setAnswer(@Nullable String answer);
}
