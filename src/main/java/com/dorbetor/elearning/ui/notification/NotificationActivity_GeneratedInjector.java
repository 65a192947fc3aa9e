/*
 * Cast target in Hilt_NotificationActivity.onCreate for injecting a NotificationActivity's fields.
 */
package com.dorbetor.elearning.ui.notification;

public interface NotificationActivity_GeneratedInjector {
    void injectNotificationActivity(NotificationActivity notificationActivity);
}
