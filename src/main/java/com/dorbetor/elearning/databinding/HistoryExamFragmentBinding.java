/*
 * Base binding for the exam history list screen. It exposes the RecyclerView that displays the
 * entries, and holds a retry callback, a LiveData resource of exam history entries and a
 * HistoryExamViewModel. Setting these is left to abstract setters. Each getter returns whatever
 * its field currently holds, which is null until something assigns it.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetor.elearning.data.response.historyexam.GetDataHisExam;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.history.exam.HistoryExamViewModel;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

/**
 * Declares setters for callBack, resource and viewModel.
 */
public abstract class HistoryExamFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDisplayHistoryExam;

  /**
   * These fields are public and mutable, so any code can assign them. The getters below return
   * them unchanged, possibly null.
   */
  public RetryCallback mCallBack;

  public LiveData<Resource<List<GetDataHisExam>>> mResource;

  public HistoryExamViewModel mViewModel;

  public HistoryExamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDisplayHistoryExam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDisplayHistoryExam = rvDisplayHistoryExam;
  }

  public abstract void setCallBack(@Nullable RetryCallback callBack);

  public abstract void setResource(@Nullable LiveData<Resource<List<GetDataHisExam>>> Resource);

  public abstract void setViewModel(@Nullable HistoryExamViewModel viewModel);

  @Nullable
  public RetryCallback getCallBack() {
    return mCallBack;
  }

  @Nullable
  public LiveData<Resource<List<GetDataHisExam>>> getResource() {
    return mResource;
  }

  @Nullable
  public HistoryExamViewModel getViewModel() {
    return mViewModel;
  }
}
