/*
 * Holds the detail screen's notification id and rebuilds it from a Bundle; the notification_id key
 * must be present, though its value may be null.
 */
package com.dorbetor.elearning.ui.notification.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailNotificationFragmentArgs(
    val notificationId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailNotificationFragmentArgs {
            bundle.setClassLoader(DetailNotificationFragmentArgs::class.java.classLoader)
            val __notificationId : String?
            if (bundle.containsKey("notification_id")) {
                __notificationId = bundle.getString("notification_id")
            } else {
              throw IllegalArgumentException("Required argument \"notification_id\" is missing and does not have an android:defaultValue")
            }
            return DetailNotificationFragmentArgs(__notificationId)
        }
    }
}
