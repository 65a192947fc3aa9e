package com.dorbetor.elearning.hilt.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings declared in this module live as long as the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class RestApiModule {
}
