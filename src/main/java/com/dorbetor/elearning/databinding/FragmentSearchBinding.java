/*
 * Declares the views and data variables of a search screen: a search EditText, a back image, a
 * results RecyclerView and two included bindings for the loading and no-data states, plus a retry
 * callback and a LiveData of a Resource holding a course list. Subclasses implement both setters,
 * and each getter returns whatever was last stored, or null before any call.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorbetor.elearning.data.response.agent.CourseItem;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public abstract class FragmentSearchBinding extends ViewDataBinding {

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  /**
   * The included layouts are held as their own bindings rather than as plain views.
   */
  @NonNull
  public final LoadingStateBinding inclLoadState;

  @NonNull
  public final LayoutNoDataBinding inclNoData;

  @NonNull
  public final RecyclerView rvList;

  @Bindable
  public RetryCallback mCallback;

  @Bindable
  public LiveData<Resource<List<CourseItem>>> mResource;

  /**
   * The AppBarLayout is accepted but not stored as a field.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablSearch, EditText edtSearch, ImageView imgBack, LoadingStateBinding inclLoadState,
      LayoutNoDataBinding inclNoData, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.inclLoadState = inclLoadState;
    this.inclNoData = inclNoData;
    this.rvList = rvList;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  public abstract void setResource(@Nullable LiveData<Resource<List<CourseItem>>> resource);

  @Nullable
  public LiveData<Resource<List<CourseItem>>> getResource() {
    return mResource;
  }
}
