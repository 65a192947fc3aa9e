/*
 * Adds injection to a CommentActivity subclass. generatedComponent lazily builds one
 * ActivityComponentManager, with double-checked locking on componentManagerLock, and onCreate asks
 * its component to inject the activity once, before super.onCreate.
 */
package com.dorbetor.elearning.ui.video.comment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.activity.BaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CommentActivity<T extends ViewDataBinding> extends BaseMVVMActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check never observes a partly built manager.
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
    // ViewModels requested without an explicit factory are created through the activity's
    // component.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The flag keeps injection to once per instance, and placing it before super.onCreate means
    // injected members exist for anything the superclass does there.
    if (!injected) {
      injected = true;
      // This cast fails unless the component implements the injector interface, and the next one
      // fails unless this object is a CommentActivity.
      CommentActivity_GeneratedInjector injector = (CommentActivity_GeneratedInjector) generatedComponent();
      CommentActivity injectedActivity = (CommentActivity) this;
      injector.injectCommentActivity(injectedActivity);
    }
    super.onCreate(bundle);
  }
}
