/*
 * Checks that the Fragment extension startVideoActivity starts VideoActivity with each argument
 * under the extra key that VideoActivity reads. A view-less fragment is added with commitNow, so
 * it is attached at once and can start activities. The started intent is read back from the host
 * activity's shadow.
 */
package com.dorbetor.elearning.util

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorbetor.elearning.ui.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoActivityStarterTest {

    @Test
    fun opensVideoActivityWithTheExtrasItReads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()

        // The positional arguments map in order to EXTRA_COURSE_ID, EXTRA_LESSON_ID and
        // EXTRA_NEW_OLD_AGENT.
        fragment.startVideoActivity("course1", "lesson1", true,
            currentVideoId = "watch1", title = "Sales skills", thumbnail = "http://h/files/img/c.png")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component?.className)
        assertEquals("course1", intent.getStringExtra("EXTRA_COURSE_ID"))
        assertEquals("lesson1", intent.getStringExtra("EXTRA_LESSON_ID"))
        assertEquals(true, intent.getBooleanExtra("EXTRA_NEW_OLD_AGENT", false))
        assertEquals("watch1", intent.getStringExtra("EXTRA_LAST_WATCH_COURSE_ID"))
        assertEquals("Sales skills", intent.getStringExtra("EXTRA_TITLE"))
        assertEquals("http://h/files/img/c.png", intent.getStringExtra("EXTRA_THUMBNAIL"))
    }
}
