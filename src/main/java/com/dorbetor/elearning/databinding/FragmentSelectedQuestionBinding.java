/*
 * Base binding for a question card that exposes the question TextView and the answer RecyclerView;
 * it declares no bindable variables.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectedQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvQuestion;

  public FragmentSelectedQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAnswer, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnswer = rvAnswer;
    this.tvQuestion = tvQuestion;
  }
}
