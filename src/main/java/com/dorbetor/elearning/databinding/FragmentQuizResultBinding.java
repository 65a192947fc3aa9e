/*
 * Declares the views and the single data variable of a quiz result screen: a card, a result image
 * and text views for the score, the pass or fail label and the follow-up actions, bound to a
 * LiveData of a Resource wrapping the quiz result. The subclass implements setResource and decides
 * which of these views are shown.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.data.response.quiz.result.QuizResultResponse;
import com.dorbetor.elearning.data.type.Resource;

public abstract class FragmentQuizResultBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvExamAgain;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLearnAgain;

  @NonNull
  public final TextView tvPassOrFail;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUsername;

  /**
   * Observed LiveData that may be null; its current value is read when a rebind follows a change.
   */
  @Bindable
  public LiveData<Resource<QuizResultResponse>> mResource;

  /**
   * Every view passed in except vSep is kept as a field.
   */
  public FragmentQuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgResult, TextView tvBack, TextView tvCertificate,
      TextView tvExamAgain, TextView tvId, TextView tvLearnAgain, TextView tvPassOrFail,
      TextView tvPoint, TextView tvResult, TextView tvUsername, View vSep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgResult = imgResult;
    this.tvBack = tvBack;
    this.tvCertificate = tvCertificate;
    this.tvExamAgain = tvExamAgain;
    this.tvId = tvId;
    this.tvLearnAgain = tvLearnAgain;
    this.tvPassOrFail = tvPassOrFail;
    this.tvPoint = tvPoint;
    this.tvResult = tvResult;
    this.tvUsername = tvUsername;
  }

  /**
   * The implementation registers an observer on the LiveData, so later value changes also trigger
   * a rebind, not only this call.
   */
  public abstract void setResource(@Nullable LiveData<Resource<QuizResultResponse>> resource);
}
