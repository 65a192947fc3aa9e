/*
 * Defines the service-scoped component; its sole injector interface fills the fields of the video
 * cache service.
 */
package com.dorbetor.elearning.application;

import com.dorbetor.elearning.service.VideoCacheService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppApplication_HiltComponents$ServiceC implements VideoCacheService_GeneratedInjector, GeneratedComponent,
    ServiceComponent {
}
