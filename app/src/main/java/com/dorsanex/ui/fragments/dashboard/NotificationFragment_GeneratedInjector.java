/*
 * Declares one method that accepts an existing NotificationFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface NotificationFragment_GeneratedInjector {
    void injectNotificationFragment(NotificationFragment notificationFragment);
}
