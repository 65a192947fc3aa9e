/*
 * Checks BadgeNotification.countUp. An argument of 3 adds one to the stored chat count and tells
 * badgesChatListener. Other arguments (1 and 5 here) add to the notification count and tell the
 * listener given to setListener. Counts are read and written through putInt and getInt on the
 * getInstance object. tearDown clears the static chat listener so it cannot fire in later tests.
 */
package com.dorbetor.elearning.util.onesignal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.util.onesignal.BadgeNotification.Key
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeNotificationTest {
    private val badges get() = BadgeNotification.getInstance(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun tearDown() {
        BadgeNotification.badgesChatListener = null
    }

    @Test
    fun chatPushCountsUpTheStoredChatBadgeAndTellsItsListener() {
        val counts = mutableListOf<Int>()
        BadgeNotification.badgesChatListener = object : BadgeNotification.BadgesChatListener {
            override fun countBadgesChat(count: Int) {
                counts.add(count)
            }
        }
        badges.putInt(Key.STORE_CHAT, 4)
        badges.countUp(3)
        // 4 stored plus one push gives 5, delivered in a single callback, and the notification
        // count stays at 0.
        assertEquals(listOf(5), counts)
        assertEquals(5, badges.getInt(Key.STORE_CHAT))
        assertEquals(0, badges.getInt(Key.STORE_NOTIFICATION))
    }

    @Test
    fun otherPushCountsUpTheNotificationBadge() {
        val counts = mutableListOf<Int>()
        BadgeNotification.setListener(object : BadgeNotification.BadgesNotificationListener {
            override fun countBadgesNotification(count: Int) {
                counts.add(count)
            }
        })
        badges.countUp(1)
        badges.countUp(5)
        // Both 1 and 5 count as non-chat pushes, each adding one, and the chat count stays 0.
        assertEquals(listOf(1, 2), counts)
        assertEquals(0, badges.getInt(Key.STORE_CHAT))
    }
}
