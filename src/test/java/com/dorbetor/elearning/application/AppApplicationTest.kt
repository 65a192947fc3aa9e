/*
 * Robolectric tests of what the application does when a push notification is opened. The helper
 * wraps an anonymous OSNotification, whose only override is its additional data, in an opened
 * result and hands it to the app's listener. Each test then reads the next activity Robolectric
 * recorded as started. A payload with id, title and type must open MainActivity with an
 * AlarmNotification under "NOTI_OBJECT". A payload with only a title must open nothing.
 */
package com.dorbetor.elearning.application

import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.response.notification.AlarmNotification
import com.dorbetor.elearning.ui.main.MainActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class AppApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<AppApplication>()

    /**
     * The action type is Opened, so the listener handles this as a user tap. A null argument gives
     * a notification with no additional data at all.
     */
    private fun tap(data: JSONObject?) = app.notificationEventListener(
        OSNotificationOpenedResult(
            object : OSNotification() {
                override fun getAdditionalData() = data
            },
            OSNotificationAction(OSNotificationAction.ActionType.Opened, null)
        )
    )

    @Test
    fun tappedPushOpensMainWithItsNotification() {
        tap(JSONObject("""{"id":"n7","title":"Exam","type":3}"""))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The extra is read back as a Serializable and cast, so the assertion also proves it was
        // put in as an AlarmNotification.
        val notification = started.getSerializableExtra("NOTI_OBJECT") as AlarmNotification
        assertEquals("n7", notification.id)
        assertEquals(3, notification.type)
        assertTrue(notification.is_notification())
    }

    @Test
    fun pushWithoutItsDataOpensNothing() {
        tap(JSONObject("""{"title":"Exam"}"""))
        // Robolectric returns null here when no activity was started, so this also holds if the
        // listener returns without doing anything.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
