package com.dorbetor.elearning.util.onesignal

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

/**
 * Starts OneSignal push. A tapped push goes to the listener; a push that arrives while the app is
 * open counts up its badge. The OneSignal app id is not in the sources: it is read from the system
 * property "elearning.onesignal.app.id", and without it OneSignal does not register.
 */
class NotificationManage(context: Context, listener: NotificationListener) {

    init {
        OneSignal.initWithContext(context)
        System.getProperty(APP_ID_PROPERTY)?.let { OneSignal.setAppId(it) }
        OneSignal.setNotificationOpenedHandler { listener.notificationEventListener(it) }
        OneSignal.setNotificationWillShowInForegroundHandler { event ->
            val type = event.notification.additionalData?.optInt("type") ?: 0
            // the listeners update views, so they run on the main thread
            Handler(Looper.getMainLooper()).post {
                BadgeNotification.getInstance(context).countUp(type)
            }
            event.complete(event.notification)
        }
        playerId = OneSignal.getDeviceState()?.userId
    }

    interface NotificationListener {
        fun notificationEventListener(notification: OSNotificationOpenedResult)
    }

    companion object {
        private const val APP_ID_PROPERTY = "elearning.onesignal.app.id"

        var playerId: String? = null
    }
}
