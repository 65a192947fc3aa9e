/*
 * Declares the single injection entry point for the application object.
 */
package com.dorbetor.elearning.application;

public interface AppApplication_GeneratedInjector {
  void injectAppApplication(AppApplication appApplication);
}
