/*
 * Builds HomeViewModel by hand from the REST module and the generated repo and preference
 * factories, all pointed at a MockWebServer. It checks what the home and old-agent LiveData carry
 * after a trigger value is posted. Each test enqueues canned JSON, sets a trigger, polls until a
 * Success resource appears and then inspects the recorded requests.
 */
package com.dorbetor.elearning.ui.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.CourseRepo_Factory
import com.dorbetor.elearning.data.repo.CredentialRepo_Factory
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.hilt.module.RestApiModule
import com.dorbetor.elearning.util.constants.RestConstant
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own started server.
     */
    private val server = MockWebServer().also { it.start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The view model is lazy, so BASE_URL is set to this test's server only when a test first
     * touches the view model, before Retrofit is built from it.
     */
    private val viewModel by lazy {
        RestConstant.BASE_URL = server.url("/").toString()
        val module = RestApiModule()
        val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>())
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson())
        HomeViewModel(
            CourseRepo_Factory.newInstance(module.provideCourseRestApi(retrofit), module.provideFavoriteRestApi(retrofit), preference),
            CredentialRepo_Factory.newInstance(module.provideCredentialRestApi(retrofit), preference)
        )
    }

    /**
     * Polls for up to 10 s, idling the main looper so posted values are delivered and sleeping 10
     * ms between tries. After a timeout the last value is returned, and a null one fails on !!.
     */
    private fun <T> awaitSuccess(read: () -> Resource<T>?): Resource<T> {
        val end = System.currentTimeMillis() + 10_000
        while (read() !is Resource.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()!!
    }

    @Test
    fun everyPostLoadsTheOldAgentListsAgain() {
        // An observer keeps the LiveData active so that its value is kept for reading.
        viewModel.oldAgent.observeForever { }
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":{"unwatch":[{"_id":"l1"}],"list":[{"_id":"k1","video":[{"_id":"l2"}]}]}}"""))
        viewModel._loadOldAgent.value = true
        val first = awaitSuccess { viewModel.oldAgent.value }
        assertEquals("l1", first.data?.unwatch?.single()?.id)
        assertEquals("l2", first.data?.list?.single()?.video?.single()?.id)

        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":{"unwatch":[],"list":[]}}"""))
        // Setting the same true value again still fires a new load, since MutableLiveData notifies
        // its observers on every set.
        viewModel._loadOldAgent.value = true
        // The first Success is still held, so the wait looks for the empty unwatch list that only
        // the second response has.
        awaitSuccess { viewModel.oldAgent.value?.takeIf { it.data?.unwatch?.isEmpty() == true } }
        assertEquals(2, server.requestCount)
        // takeRequest returns the earliest recorded request, which is the first load's page 1.
        assertEquals("/video/course?p=1", server.takeRequest().path)
    }

    @Test
    fun homeCarriesBannerAnnouncementAndUnreadCounts() {
        viewModel.homeResponse.observeForever { }
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":{"banner":"http://h/files/img/banner.png",
            "announcement":{"title":"Hi","content":"Exam on Monday"},"unread_notification":2,"unread_chat":5}}"""))
        viewModel._loadHome.value = true
        val home = awaitSuccess { viewModel.homeResponse.value }.data!!
        assertEquals("http://h/files/img/banner.png", home.banner)
        assertEquals("Exam on Monday", home.announcement?.content)
        assertEquals(2, home.unread_notification)
        assertEquals(5, home.unread_chat)
        assertEquals("/home", server.takeRequest().path)
    }
}
