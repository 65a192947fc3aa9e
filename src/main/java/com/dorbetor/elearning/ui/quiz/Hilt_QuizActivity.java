/*
 * Builds dependency injection into QuizActivity on top of BaseMVVMActivity. generatedComponent
 * creates an ActivityComponentManager on first use. onCreate casts that component to
 * QuizActivity_GeneratedInjector and injects the activity once, before the base onCreate runs.
 * View models come from the library's activity factory.
 */
package com.dorbetor.elearning.ui.quiz;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.activity.BaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_QuizActivity<T extends ViewDataBinding> extends BaseMVVMActivity<T> implements GeneratedComponentManager {

    /**
     * Created once, under componentManagerLock. It is volatile so an unlocked read never sees a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking after creation. The inner check prevents two managers when
        // first calls race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Ensures the activity is injected only once even if onCreate runs again on the same instance.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements this interface and this
            // object is a QuizActivity.
            QuizActivity_GeneratedInjector injector = ((QuizActivity_GeneratedInjector) generatedComponent());
            injector.injectQuizActivity((QuizActivity) this);
        }
        // Injection comes first so injected fields are already set while BaseMVVMActivity.onCreate
        // and anything it calls run.
        super.onCreate(bundle);
    }
}
