/*
 * Adds injection to SplashActivity. generatedComponent lazily builds an ActivityComponentManager
 * under double-checked locking, and onCreate injects the activity once before the superclass runs.
 */
package com.dorbetor.elearning.ui.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.activity.BaseBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashActivity extends BaseBasicActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked read in generatedComponent sees a fully built manager.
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
    // ViewModels requested without an explicit factory are built through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The flag limits injection to once per instance, and it comes before super.onCreate so
    // injected members are set for anything the superclass does there.
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
    }
    super.onCreate(bundle);
  }
}
