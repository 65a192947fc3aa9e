/*
 * Gives a TotalQuizFragment subclass its dependency injection. On first attach,
 * initializeComponentContext wraps the host context and has a lazily built fragment component
 * inject the fragment. Both onAttach overloads call initializeComponentContext, and its null check
 * turns repeats into no-ops. getContext, onGetLayoutInflater and the default ViewModel factory
 * then all go through that same component.
 */
package com.dorbetor.elearning.ui.quiz.total;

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

public abstract class Hilt_TotalQuizFragment<T extends ViewDataBinding> extends BaseMVVMFragment<T> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check never sees a partly constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This re-check under the lock keeps threads that raced past the first check from creating
        // a second manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // This stays null until attach has run initializeComponentContext.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels obtained without an explicit factory come from this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The fragment-aware wrapper around the raw host context is built once and kept for the life
      // of the instance.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        // This cast fails unless the component implements the injector interface, and the next one
        // fails unless this object is a TotalQuizFragment.
        TotalQuizFragment_GeneratedInjector injector = (TotalQuizFragment_GeneratedInjector) generatedComponent();
        TotalQuizFragment injectedFragment = (TotalQuizFragment) this;
        injector.injectTotalQuizFragment(injectedFragment);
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
    // The inflater is wrapped too, so views inflated here can resolve dependencies through this
    // fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // This rejects reattaching to a different activity: if componentContext already belongs to
    // activity A and the new activity is B, it throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
