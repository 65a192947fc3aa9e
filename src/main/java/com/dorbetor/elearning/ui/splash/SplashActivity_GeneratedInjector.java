package com.dorbetor.elearning.ui.splash;

public interface SplashActivity_GeneratedInjector {
  /**
   * This is the single method a component uses to inject a SplashActivity.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
