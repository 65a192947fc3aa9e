/*
 * Builds dependency injection into QuestionFragment on top of BaseMVVMFragment. On attach,
 * initializeComponentContext wraps the host context in componentContext. It then injects the
 * fragment through QuestionFragment_GeneratedInjector, taken from a lazily created component.
 * getContext then returns that wrapper, and onGetLayoutInflater gives inflated views a
 * fragment-bound context.
 */
package com.dorbetor.elearning.ui.quiz.question;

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

public abstract class Hilt_QuestionFragment<T extends ViewDataBinding> extends BaseMVVMFragment<T> implements GeneratedComponentManager {

    /**
     * Lazily set by generatedComponent. Being volatile lets the unlocked check read it without
     * seeing a partly built object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The unlocked test keeps later calls cheap. The locked re-test makes sure racing first
        // calls build one manager only.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Null before attachment, which is also what getContext returns then.
     */
    public ContextWrapper componentContext;

    /**
     * Limits injection to one time per instance.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext is required here, since the override would return this field, which
            // is still null.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                // The component must implement QuestionFragment_GeneratedInjector and the runtime
                // class must be QuestionFragment, or a ClassCastException follows.
                QuestionFragment_GeneratedInjector injector = ((QuestionFragment_GeneratedInjector) generatedComponent());
                injector.injectQuestionFragment((QuestionFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Running this again has no effect once componentContext is set.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is re-created from a wrapper bound to this fragment, so inflated views
        // carry that context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An instance that was attached before and now attaches to a different activity fails with
        // IllegalStateException. A first or same-activity attach passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
