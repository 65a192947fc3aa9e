/*
 * Declares the one method through which a DetailNotificationFragment receives its injected
 * dependencies.
 */
package com.dorbetor.elearning.ui.notification.detail;

public interface DetailNotificationFragment_GeneratedInjector {
  void injectDetailNotificationFragment(DetailNotificationFragment detailNotificationFragment);
}
