/*
 * Abstract activity base that connects Hilt injection to VideoOfflineActivity. onCreate asks the
 * lazily built activity component to inject the concrete activity, and the injected flag limits
 * this to once per instance. ViewModels are created by Hilt's activity factory.
 */
package com.dorbetor.elearning.ui.download.videooffline;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.activity.BaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base that injects {@link VideoOfflineActivity} before it is created.
 */
public abstract class Hilt_VideoOfflineActivity<T extends ViewDataBinding> extends BaseMVVMActivity<T> implements GeneratedComponentManager {
  /**
   * Built lazily by double-checked locking on componentManagerLock; volatile so another thread
   * never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (!injected) {
      injected = true;
      ((VideoOfflineActivity_GeneratedInjector) generatedComponent()).injectVideoOfflineActivity(((VideoOfflineActivity) this));
    }
    // Runs after injection, so the superclass's creation code can already use the injected fields.
    super.onCreate(savedInstanceState);
  }
}
