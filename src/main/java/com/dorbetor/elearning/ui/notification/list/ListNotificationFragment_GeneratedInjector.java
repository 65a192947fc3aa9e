package com.dorbetor.elearning.ui.notification.list;

/**
 * Called by Hilt_ListNotificationFragment, at most once per fragment instance, guarded by its
 * injected flag.
 */
public interface ListNotificationFragment_GeneratedInjector {
  void injectListNotificationFragment(ListNotificationFragment listNotificationFragment);
}
