/*
 * Declares the views of a question screen: duration, page-count, next and submit text views and a
 * ViewPager2 for the questions, with no data variables.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentQuestionBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ViewPager2 vpQuestion;

  /**
   * The image and title views are accepted but not stored as fields.
   */
  public FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDuration, TextView tvDuration, TextView tvNext, TextView tvPageCount,
      TextView tvSubmit, TextView tvTitle, ViewPager2 vpQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDuration = tvDuration;
    this.tvNext = tvNext;
    this.tvPageCount = tvPageCount;
    this.tvSubmit = tvSubmit;
    this.vpQuestion = vpQuestion;
  }
}
