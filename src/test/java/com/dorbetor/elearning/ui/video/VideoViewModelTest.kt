/*
 * Checks how VideoViewModel picks a video file and a start position from a lesson, how it hands
 * watch progress to VideoCacheService, and how it learns the agent type from stored preferences.
 * The view model is built from the real RestApiModule and CourseRepo factories. Lessons are parsed
 * from JSON with Gson. playedLink feeds a lesson in and returns whatever youtubeLink emitted once
 * the main looper is drained.
 */
package com.dorbetor.elearning.ui.video

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.CourseRepo_Factory
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.hilt.module.RestApiModule
import com.dorbetor.elearning.service.VideoCacheService
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Built on first use, so the last test writes the agent type before the view model and its
     * preference exist.
     */
    private val viewModel by lazy {
        val module = RestApiModule()
        val preference = UserPreference_Factory.newInstance(app)
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson())
        VideoViewModel(CourseRepo_Factory.newInstance(module.provideCourseRestApi(retrofit), module.provideFavoriteRestApi(retrofit), preference))
    }

    private fun lesson(json: String) = Gson().fromJson(json, CourseItem::class.java)

    /**
     * The observer is attached before setCourseData so the emitted link is caught, and idling the
     * main looper runs the posted work. The result is null if nothing was emitted.
     */
    private fun playedLink(item: CourseItem): String? {
        var link: String? = null
        viewModel.youtubeLink.observeForever { link = it }
        viewModel.setCourseData(item, app)
        shadowOf(Looper.getMainLooper()).idle()
        return link
    }

    @Test
    fun theFirst540Or360FilePlaysFromTheSavedMarkInMilliseconds() {
        val link = playedLink(lesson("""{"_id":"l1","last_watch":{"mark":12},"files":[
            {"link":"v1080","height":1080},{"link":"v360","height":360},{"link":"v540","height":540}]}"""))
        assertEquals("v360", link)
        assertEquals(12_000L, viewModel.playbackPosition)
    }

    @Test
    fun withoutA540Or360FileTheLastFilePlaysFromTheStart() {
        // Neither height is present, so the last entry, v720, is picked. With no last_watch the
        // position stays 0.
        val link = playedLink(lesson("""{"_id":"l1","files":[{"link":"v1080","height":1080},{"link":"v720","height":720}]}"""))
        assertEquals("v720", link)
        assertEquals(0L, viewModel.playbackPosition)
    }

    @Test
    fun progressIsSavedInWholeSecondsAndNotUnderOneSecond() {
        viewModel.courseItem.value = lesson("""{"_id":"l1"}""")
        viewModel.duration = 125_400
        viewModel.playbackPosition = 999
        viewModel.saveVideoCache(app)
        assertNull(shadowOf(app).nextStartedService)

        viewModel.playbackPosition = 60_900
        viewModel.saveVideoCache(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(VideoCacheService::class.java.name, intent.component?.className)
        assertEquals("l1", intent.getStringExtra("EXTRA_LESSON_ID"))
        assertEquals(125, intent.getIntExtra("EXTRA_DURATION", 0))
        assertEquals(60, intent.getIntExtra("EXTRA_MARK", 0))
    }

    @Test
    fun aNewAgentIsKnownOnceTheStoredUserIsRead() {
        runBlocking { UserPreference_Factory.newInstance(app).updateAgentType(AgentType.NEW_AGENT) }
        // The flag is not asserted at once but waited for, because it only turns true after the
        // stored user has been read.
        AppRunner.waitFor { viewModel.isNewOldAgent }
    }
}
