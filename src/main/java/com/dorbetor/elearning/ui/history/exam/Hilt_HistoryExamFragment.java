/*
 * Adds dependency injection to a BaseMVVMFragment for the exam history screen. The first attach
 * runs initializeComponentContext, which wraps the host context, builds a FragmentComponentManager
 * on demand inside generatedComponent, and injects the fragment once through
 * HistoryExamFragment_GeneratedInjector. getContext, the inflater and the default ViewModel
 * factory are routed through these wrappers, so the context is only usable after attach.
 */
package com.dorbetor.elearning.ui.history.exam;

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

public abstract class Hilt_HistoryExamFragment<T extends ViewDataBinding> extends BaseMVVMFragment<T>
    implements GeneratedComponentManager {
  /**
   * Set once on first attach and returned by getContext; never replaced afterwards.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test makes later calls cheap, the locked test prevents
    // a second manager.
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
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Supplies the ViewModel factory from the fragment's component rather than a plain default.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The superclass context is the raw host; calling the override here would return the null
      // wrapper.
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!injected) {
        // Injection below casts to HistoryExamFragment, so only that subclass can use this base
        // without ClassCastException.
        injected = true;
        ((HistoryExamFragment_GeneratedInjector) this.generatedComponent()).injectHistoryExamFragment((HistoryExamFragment) this);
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects a second attach to a different activity, since the stored wrapper still points at
    // the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
