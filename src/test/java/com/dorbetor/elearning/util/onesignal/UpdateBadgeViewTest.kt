/*
 * Checks that UpdateBadgeView writes a positive count as text on its TextView and shows it, and
 * hides the view with GONE when the count is 0.
 */
package com.dorbetor.elearning.util.onesignal

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateBadgeViewTest {

    @Test
    fun showsTheUnreadCountAndHidesAtZero() {
        val counter = TextView(ApplicationProvider.getApplicationContext<Application>())
        val badge = UpdateBadgeView(counter)
        badge.updateView(3)
        assertEquals("3", counter.text.toString())
        assertEquals(View.VISIBLE, counter.visibility)
        badge.updateView(0)
        // At zero only visibility is asserted, and the text is not checked.
        assertEquals(View.GONE, counter.visibility)
    }
}
