/*
 * Checks that DocumentListViewModel sends the search text and page it holds at the moment a load
 * is triggered, both for the first list and for an infinite-scroll page. Two replies are queued up
 * front and served in order. awaitSuccess observes a LiveData and pumps the main looper until a
 * Success arrives, then returns its data.
 */
package com.dorbetor.elearning.ui.navdocument

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.DocumentListRepo_Factory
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
class DocumentListViewModelTest {
    /**
     * Started when the instance is built, since there is no setUp, and shut down in tearDown.
     */
    private val server = MockWebServer().also { it.start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Skips Loading and error values. If no Success arrives within ten seconds, result stays null
     * and result!! throws.
     */
    private fun <T> awaitSuccess(live: LiveData<Resource<T>>): T? {
        var result: Resource<T>? = null
        // The observer both makes live active and records the first Success.
        live.observeForever { if (it is Resource.Success) result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.data
    }

    @Test
    fun listAndLoadMoreSendTheSearchAndPageHeldWhenTriggered() {
        RestConstant.BASE_URL = server.url("/").toString()
        val module = RestApiModule()
        val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>())
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson())
        val viewModel = DocumentListViewModel(DocumentListRepo_Factory.newInstance(module.provideDocumentListApi(retrofit)))
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":[{"_id":"d1","name":"Guide","file":"f.pdf"}]}"""))
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":[]}"""))

        viewModel.search.value = "guide"
        viewModel.getDocumentList()
        assertEquals("Guide", awaitSuccess(viewModel.documents)!!.single().name)
        // Page was never set here, yet the request carries page=1.
        assertEquals("/document?s=guide&page=1", server.takeRequest().path)

        viewModel.search.value = ""
        viewModel.page = 2
        // The search and page are changed before the trigger fires. The request then shows s= with
        // nothing and page=2, so both are read at trigger time, not when they were set.
        viewModel._infiniteScroll.value = viewModel.page
        // The second queued reply holds an empty array, which arrives as a list of size 0.
        assertEquals(0, awaitSuccess(viewModel.infiniteScroll)!!.size)
        assertEquals("/document?s=&page=2", server.takeRequest().path)
    }
}
