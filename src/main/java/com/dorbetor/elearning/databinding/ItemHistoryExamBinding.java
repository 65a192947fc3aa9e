/*
 * Declares the row binding for an exam-history item. It keeps five TextViews and six bindable
 * values (score, progress, date, title, time and average), while concrete subclasses supply the
 * setters. Each getter returns whatever was last stored in its field, or null before any set. In
 * ItemHistoryExamBindingImpl each setter also sets a dirty bit and requests a rebind; writing one
 * of the public fields directly does neither, so the views are not refreshed.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHistoryExamBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvHisExamAverage;
    @NonNull
    public final TextView tvHisExamDate;
    @NonNull
    public final TextView tvHisExamScore;
    @NonNull
    public final TextView tvHisExamTime;
    @NonNull
    public final TextView tvHisExamTitle;

    @Bindable
    public String mScore;
    /**
     * Boxed so it can be null; ItemHistoryExamBindingImpl turns null into 0 before the value
     * reaches the progress bar.
     */
    @Bindable
    public Integer mProgress;
    @Bindable
    public String mDate;
    @Bindable
    public String mTitle;
    @Bindable
    public String mTime;
    @Bindable
    public String mAverage;

    /**
     * Receives ten views from the subclass but keeps only the five TextViews. The three ImageViews
     * and the plain View are not stored here.
     */
    public ItemHistoryExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivHisExam, ImageView ivHisExamScore, ImageView ivHisExamTime,
                                     TextView tvHisExamAverage, TextView tvHisExamDate, TextView tvHisExamScore,
                                     TextView tvHisExamTime, TextView tvHisExamTitle, View vwHisExamTime) {
        // _localFieldCount is the number of observable fields the binding watches;
        // ItemHistoryExamBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHisExamAverage = tvHisExamAverage;
        this.tvHisExamDate = tvHisExamDate;
        this.tvHisExamScore = tvHisExamScore;
        this.tvHisExamTime = tvHisExamTime;
        this.tvHisExamTitle = tvHisExamTitle;
    }

    /**
     * The getters below only reflect a new value when the subclass setter writes it into the
     * matching m-field, as ItemHistoryExamBindingImpl does before flagging the change.
     */
    public abstract void setScore(@Nullable String score);
    public abstract void setProgress(@Nullable Integer progress);
    public abstract void setDate(@Nullable String date);
    public abstract void setTitle(@Nullable String title);
    public abstract void setTime(@Nullable String time);
    public abstract void setAverage(@Nullable String average);

    @Nullable
    public String getScore() {
        return mScore;
    }

    @Nullable
    public Integer getProgress() {
        return mProgress;
    }

    @Nullable
    public String getDate() {
        return mDate;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getTime() {
        return mTime;
    }

    @Nullable
    public String getAverage() {
        return mAverage;
    }
}
