/*
 * Serves as the application base class that builds the root dependency component and injects the
 * application object before its own startup runs. The component manager holds the supplier and
 * hands back the component whenever it is requested.
 */
package com.dorbetor.elearning.application;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AppApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds the root component with this application as its context module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_AppApplication.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppApplication_GeneratedInjector) generatedComponent()).injectAppApplication((AppApplication)this);
        // Injection runs first, so the application's fields are already set when the parent
        // onCreate executes.
        super.onCreate();
    }
}
