/*
 * Abstract fragment base that connects Hilt injection to DiscussFragment. On attach,
 * initializeComponentContext wraps the host context once and then asks the lazily built fragment
 * component to inject the concrete DiscussFragment, which is this object cast down. getContext
 * returns that wrapper, and layout inflaters are wrapped the same way, so the fragment and its
 * views resolve through the fragment component. ViewModels are created by Hilt's fragment factory.
 */
package com.dorbetor.elearning.ui.discuss;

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

/**
 * Hilt base that injects {@link DiscussFragment} the first time it is attached.
 */
public abstract class Hilt_DiscussFragment<T extends ViewDataBinding> extends BaseMVVMFragment<T> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Built lazily by double-checked locking on componentManagerLock; volatile so another thread
   * never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set just before the inject call, so injection runs at most once for this instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until onAttach has run initializeComponentContext; after that it is the wrapper, not
    // the host's raw context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void initializeComponentContext() {
    // A repeated attach finds the wrapper already set and skips both wrapping and injection.
    if (componentContext == null) {
      // super.getContext() gives the host's own context; this.getContext() would return the
      // still-null field.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((DiscussFragment_GeneratedInjector) generatedComponent()).injectDiscussFragment(((DiscussFragment) this));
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated here find the fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The first attach passes because no wrapper exists yet; a later attach must come from the
    // same activity the wrapper was built around, or checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
