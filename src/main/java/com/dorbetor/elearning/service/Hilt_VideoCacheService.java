/*
 * Lazily builds a Hilt service component and injects the VideoCacheService subclass once, before
 * Service.onCreate runs. generatedComponent uses double-checked locking on componentManagerLock
 * with a volatile field, so concurrent callers share a single ServiceComponentManager.
 */
package com.dorbetor.elearning.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VideoCacheService extends Service implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public final Object generatedComponent() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new ServiceComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }
  
  public void onCreate() {
    // The flag ensures injection happens only once, even if onCreate is called again.
    if (!this.injected) {
      this.injected = true;
      ((VideoCacheService_GeneratedInjector)generatedComponent()).injectVideoCacheService((VideoCacheService)this);
    } 
    super.onCreate();
  }
}
