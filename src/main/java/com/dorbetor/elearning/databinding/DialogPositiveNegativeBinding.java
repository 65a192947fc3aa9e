/*
 * Declares the binding for a two-button dialog: title, message and negative and positive button
 * TextViews inside a ConstraintLayout field named view, plus four String variables for their text.
 * Subclasses implement the setters. No getters are declared, so callers read the public m-fields
 * directly, and those are null until set.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPositiveNegativeBinding extends ViewDataBinding {
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView tvMsg;

  public final TextView tvTitle;

  /**
   * Handle to the ConstraintLayout container that holds the dialog's title, message and buttons.
   */
  public final ConstraintLayout view;

  /**
   * Text meant for tvMsg. It stays null until setMessage is called.
   */
  public String mMessage;

  public String mTextBtnNeg;

  public String mTextBtnPos;

  public String mTitle;

  public DialogPositiveNegativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, TextView tvMsg,
      TextView tvTitle, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  public abstract void setMessage(String message);

  public abstract void setTextBtnNeg(String textBtnNeg);

  public abstract void setTextBtnPos(String textBtnPos);

  public abstract void setTitle(String title);
}
