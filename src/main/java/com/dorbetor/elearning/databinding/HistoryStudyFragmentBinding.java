/*
 * Base binding for the study history screen. It exposes an ExpandableListView, and holds a retry
 * callback, a LiveData resource of study history items and a HistoryStudyViewModel. The three
 * abstract setters are the declared way to supply these values. The getters only read back the
 * current fields, so they return null before any assignment.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.data.response.historystudy.ListDataHistory;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.history.study.HistoryStudyViewModel;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

/**
 * Declares setters for callBack, resource and viewModel.
 */
public abstract class HistoryStudyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * These fields are public and writable from outside. The getters below return them as they are,
   * so callers must handle null.
   */
  public RetryCallback mCallBack;

  public LiveData<Resource<List<ListDataHistory>>> mResource;

  public HistoryStudyViewModel mViewModel;

  public HistoryStudyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
  }

  public abstract void setCallBack(@Nullable RetryCallback callBack);

  public abstract void setResource(@Nullable LiveData<Resource<List<ListDataHistory>>> Resource);

  public abstract void setViewModel(@Nullable HistoryStudyViewModel viewModel);

  @Nullable
  public RetryCallback getCallBack() {
    return mCallBack;
  }

  @Nullable
  public LiveData<Resource<List<ListDataHistory>>> getResource() {
    return mResource;
  }

  @Nullable
  public HistoryStudyViewModel getViewModel() {
    return mViewModel;
  }
}
