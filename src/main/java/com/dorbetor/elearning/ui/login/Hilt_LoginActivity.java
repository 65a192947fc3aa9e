/*
 * Adds Hilt injection to the login activity. In onCreate, before the base class runs, it takes the
 * component from generatedComponent, casts it to LoginActivity_GeneratedInjector and injects
 * LoginActivity's fields. The component manager is built lazily, once, under componentManagerLock.
 * The injected flag limits injection to one pass per instance, and ViewModels come from Hilt's
 * activity factory.
 */
package com.dorbetor.elearning.ui.login;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.activity.BaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginActivity<T extends ViewDataBinding> extends BaseMVVMActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first check in generatedComponent never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    public Hilt_LoginActivity() {
    }

    public void onCreate(Bundle bundle) {
        if (!this.injected) {
            this.injected = true;
            ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
        }
        super.onCreate(bundle);
    }
}
