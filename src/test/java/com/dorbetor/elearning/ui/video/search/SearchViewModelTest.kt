/*
 * Checks that SearchViewModel sends its keyword as the s query to video/search and exposes the
 * parsed lessons as Resource.Success. The view model is wired from the real RestApiModule and
 * SearchRepo factories, with RestConstant.BASE_URL pointed at a local MockWebServer that answers
 * one queued response.
 */
package com.dorbetor.elearning.ui.video.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.SearchRepo_Factory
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
class SearchViewModelTest {
    private val server = MockWebServer().also { it.start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun eachKeywordIsSentAndItsLessonsListed() {
        RestConstant.BASE_URL = server.url("/").toString()
        val module = RestApiModule()
        val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>())
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson())
        val viewModel = SearchViewModel(SearchRepo_Factory.newInstance(module.provideSearchRestApi(retrofit), preference))
        // An empty observer keeps search active so its value updates.
        viewModel.search.observeForever { }
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":[{"_id":"l1","title":"Greeting","course":{"_id":"c1"}}]}"""))

        viewModel.loadSearch("greet")

        // Polls for up to 10 seconds, idling the main looper so posted values land. On timeout the
        // assertions below fail.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.search.value !is Resource.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // takeRequest returns the first request the server recorded, here the search call.
        assertEquals("/video/search?s=greet", server.takeRequest().path)
        val lesson = viewModel.search.value!!.data!!.single()
        assertEquals("Greeting", lesson.title)
        assertEquals("c1", lesson.course?.id)
    }
}
