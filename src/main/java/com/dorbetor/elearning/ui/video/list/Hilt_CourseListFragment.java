/*
 * Hilt base for the course list fragment. On first attach it wraps the host context, creates its
 * component lazily and injects the fragment exactly once. getContext hands out the wrapper rather
 * than the raw host, so it is null before attach. Layout inflation and ViewModel creation are
 * routed through Hilt: inflaters get a fragment-bound context wrapper, and the default factory is
 * Hilt's.
 */
package com.dorbetor.elearning.ui.video.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.fragment.BaseMVVMFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CourseListFragment<T extends ViewDataBinding> extends BaseMVVMFragment<T> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Volatile so a manager published by one thread is seen complete by another without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock; without it two threads could each construct a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void initializeComponentContext() {
    // Makes repeated attach calls harmless, since only the first one builds the wrapper.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext=new ViewComponentManager.FragmentContextWrapper(context,this);
      // Kept apart from the wrapper check so the fragment is never injected twice.
      if (!injected) {
        injected = true;
        ((CourseListFragment_GeneratedInjector) generatedComponent()).injectCourseListFragment((CourseListFragment) this);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater =  super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater,this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects reattachment to a different activity than the one the current wrapper wraps. A null
    // wrapper, as on first attach, always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
