/*
 * Provides Hilt injection for the native PDF viewer fragment, layered over BaseAskPerFragment and
 * triggered from onAttach. The first call to initializeComponentContext stores a
 * FragmentContextWrapper around the host context in componentContext. It then injects
 * PdfViewerNativeFragment via the component that generatedComponent creates on demand; later calls
 * find the wrapper set and do nothing. getContext and onGetLayoutInflater expose wrapped contexts,
 * onAttach(Activity) refuses a move to another activity, and ViewModels come from Hilt's fragment
 * factory.
 */
package com.dorbetor.elearning.ui.navdocument.viewpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorbetor.elearning.base.fragment.BaseAskPerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PdfViewerNativeFragment<T extends ViewDataBinding> extends BaseAskPerFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the lock-free first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Context getContext() {
        // Returns null until initializeComponentContext has run on the first attach.
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is needed here since this class's getContext would return the
            // still-null componentContext.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((PdfViewerNativeFragment_GeneratedInjector) generatedComponent()).injectPdfViewerNativeFragment((PdfViewerNativeFragment) this);
            }
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public void onAttach(Activity activity) {
        // Starts true so the first attach, when componentContext is still null, passes the check
        // below.
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment must not be re-attached to a different activity
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws when sameActivity is false, for example when the fragment is attached to a new
        // activity while componentContext still wraps the old one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
