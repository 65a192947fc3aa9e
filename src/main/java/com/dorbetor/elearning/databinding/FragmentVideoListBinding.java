/*
 * Base binding for a course video list that exposes the root FrameLayout as onTest and the course
 * RecyclerView, with no bindable variables.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout onTest;

  @NonNull
  public final RecyclerView rvCourse;

  public FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout onTest, RecyclerView rvCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onTest = onTest;
    this.rvCourse = rvCourse;
  }
}
