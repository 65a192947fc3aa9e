/*
 * Defines the view-model-scoped component, exposing the entry point through which Hilt's
 * view-model factory obtains its view-model creators.
 */
package com.dorbetor.elearning.application;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppApplication_HiltComponents$ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent, ViewModelComponent {
}
