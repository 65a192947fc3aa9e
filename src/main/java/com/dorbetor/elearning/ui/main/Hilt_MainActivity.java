/*
 * Injects MainActivity's fields through Hilt when the activity is created, before
 * BaseMVVMActivity's own onCreate runs. It uses the component from a lazily built
 * ActivityComponentManager, cast to MainActivity_GeneratedInjector. The injected flag stops a
 * second injection on the same instance, and getDefaultViewModelProviderFactory routes ViewModel
 * creation to Hilt's activity factory.
 */
package com.dorbetor.elearning.ui.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.activity.BaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseMVVMActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under componentManagerLock so two threads that both saw null build
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    public Hilt_MainActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Done before super.onCreate so injected fields are already set for anything the base
        // class calls.
        if (!this.injected) {
            this.injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
        super.onCreate(bundle);
    }
}
