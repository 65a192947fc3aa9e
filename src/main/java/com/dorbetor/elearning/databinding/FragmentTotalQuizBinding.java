/*
 * Base binding for the quiz summary screen. It holds the title, question count, pass point,
 * duration count and start views, and stores a retry callback, three Integer values and a LiveData
 * resource of the quiz response. The abstract setters are implemented by
 * FragmentTotalQuizBindingImpl, which records each value, marks it dirty and requests a rebind.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.data.response.quiz.QuizResponse;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.util.callback.RetryCallback;

public abstract class FragmentTotalQuizBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDurationCount;

  @NonNull
  public final TextView tvPassPoint;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields keep the last values passed to the setters; executeBindings in the subclass reads
   * them when formatting texts and choosing visibility.
   */
  public RetryCallback mCallback;

  public Integer mDuration;

  public Integer mPassPoint;

  public Integer mQuestion;

  public LiveData<Resource<QuizResponse>> mResource;

  public FragmentTotalQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescription, TextView tvDuration, TextView tvDurationCount, TextView tvPass,
      TextView tvPassPoint, TextView tvQuestion, TextView tvQuestionCount, TextView tvStart,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDurationCount = tvDurationCount;
    this.tvPassPoint = tvPassPoint;
    this.tvQuestionCount = tvQuestionCount;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  public abstract void setDuration(@Nullable Integer Duration);

  public abstract void setPassPoint(@Nullable Integer PassPoint);

  public abstract void setQuestion(@Nullable Integer Question);

  public abstract void setResource(@Nullable LiveData<Resource<QuizResponse>> Resource);
}
