/*
 * Drives the search screen end to end against StubServer. It signs in, opens SearchActivity from
 * the toolbar on Home, types a keyword, then checks the listed titles and what a tap opens. The
 * second test puts a MockWebServer proxy between the app and the stub by pointing
 * RestConstant.BASE_URL at it. The proxy forwards every request and blanks the course of the first
 * search hit. setUp starts the stub, and tearDown stops it along with the proxy if a test made
 * one.
 */
package com.dorbetor.elearning.ui.video.search

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.video.VideoActivity
import com.dorbetor.elearning.util.constants.RestConstant
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var server: StubServer
    private var proxy: MockWebServer? = null

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() {
        proxy?.shutdown()
        server.stop()
    }

    /** Signs in as D2001 through the screens, taps the search action on Home and types [text]. */
    private fun search(text: String): Pair<SearchActivity, RecyclerView> {
        val main = AppRunner.signIn("D2001")
        // The search action lives on Home's toolbar, so the test waits until Home shows its
        // lessons before firing it.
        AppRunner.waitFor { "Sales skills" in AppRunner.texts(main) }
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionSearch, 0)
        val activity = AppRunner.follow() as SearchActivity
        activity.findViewById<EditText>(R.id.edtSearch).setText(text)
        return activity to activity.findViewById(R.id.rvList)
    }

    /** The video screen the app starts next (other screens started meanwhile are passed over). */
    private fun startedVideo(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var next: Intent? = null
        // Each nextStartedActivity call takes one intent off the queue, so other started screens
        // are consumed until a VideoActivity intent turns up.
        AppRunner.waitFor { next = app.nextStartedActivity; next?.component?.className == VideoActivity::class.java.name }
        return next!!
    }

    @Test
    fun typingShowsTheMatchingLessonsAndTappingOneOpensIt() {
        val (_, list) = search("product")
        AppRunner.waitFor { AppRunner.texts(list) == listOf("Knowing the product", "Money transfer") }

        // Child 1 is "Money transfer", whose course is c4.
        list.getChildAt(1).performClick()
        assertEquals("c4", startedVideo().getStringExtra("EXTRA_COURSE_ID"))
    }

    @Test
    fun aResultWithoutACourseIsNotClickable() {
        // The server in between drops the course of the first search hit.
        proxy = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // The body is read once up front. A GET is forwarded with a null body because
                    // OkHttp refuses a body on GET.
                    val body = request.body.readByteArray()
                    val forward = Request.Builder().url(server.baseUrl() + request.path!!.removePrefix("/"))
                        .method(request.method!!, if (request.method == "GET") null else body.toRequestBody(null))
                    // These headers are left for OkHttp to set for the forwarded call, since the
                    // values the app sent belong to its connection to the proxy.
                    request.headers.forEach { (name, value) ->
                        if (name !in setOf("Host", "Accept-Encoding", "Content-Length", "Connection")) forward.header(name, value)
                    }
                    var answer = OkHttpClient().newCall(forward.build()).execute().use { it.body!!.string() }
                    if (request.path!!.startsWith("/video/search")) {
                        val json = JsonParser().parse(answer).asJsonObject
                        // firstOrNull lets an empty result list pass through unchanged. Only the
                        // first hit loses its course.
                        json["data"].asJsonArray.firstOrNull()?.asJsonObject?.add("course", JsonNull.INSTANCE)
                        answer = json.toString()
                    }
                    return MockResponse().setBody(answer)
                }
            }
            start()
        }
        // Set before search() signs in, so the app's requests from then on go to the proxy.
        RestConstant.BASE_URL = proxy!!.url("/").toString()

        val (activity, list) = search("product")
        AppRunner.waitFor { AppRunner.texts(list) == listOf("Knowing the product", "Money transfer") }
        val app = shadowOf(activity.application)
        // Drains the intents already started so the assertNull below sees only what the first tap
        // starts.
        while (app.nextStartedActivity != null) Unit // the screens started so far
        list.getChildAt(0).performClick()
        // Lets any start caused by the tap happen before checking that none did.
        AppRunner.idle()
        assertNull(app.nextStartedActivity)
        list.getChildAt(1).performClick()
        assertEquals("c4", startedVideo().getStringExtra("EXTRA_COURSE_ID"))
    }
}
