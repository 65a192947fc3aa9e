/*
 * Runs the home screen jobs against the stub server: sign-in through the screens, the banner and
 * announcement dialog, the unread badges, the two course layouts for new and old agents, retry
 * after a failed load, and the badge refresh after reading. Helpers find rows by their text among
 * the RecyclerView children currently laid out, and drain started intents until the video screen
 * appears. One test puts a MockWebServer between the app and the stub to drop home requests on
 * demand; tearDown shuts that proxy down, when one was made, before stopping the stub.
 */
package com.dorbetor.elearning.ui.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.ui.notification.NotificationActivity
import com.dorbetor.elearning.ui.video.VideoActivity
import com.dorbetor.elearning.util.constants.RestConstant
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    private var proxy: MockWebServer? = null

    @After
    fun tearDown() {
        proxy?.shutdown()
        server.stop()
    }

    /**
     * Home asks for permissions on start. The test grants every requested one in the shadow app
     * and answers with an all-zero result array, zero being PERMISSION_GRANTED, so Home proceeds
     * as if the user allowed them.
     */
    private fun signIn(refId: String): MainActivity {
        val main = AppRunner.signIn(refId) as MainActivity
        // the user allows what Home asks for (microphone, storage, camera)
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(main.application).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        return main
    }

    /**
     * A depth-first search returns every view with the id under root, root first. An empty list
     * while the view is absent lets callers use firstOrNull.
     */
    private fun views(root: View, id: Int): List<View> = when {
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun bell(main: Activity) = main.findViewById<TextView>(R.id.tvCartNumber)

    /**
     * getBadge returns null until the navigation view has created a badge for the discuss item.
     */
    private fun chatBadge(main: Activity) = main.findViewById<BottomNavigationView>(R.id.botNavView).getBadge(R.id.nav_discuss)

    /**
     * Only attached children are scanned, so the row must already be laid out; first throws when
     * no row holds the text.
     */
    private fun rowWith(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppRunner.texts(it) }

    /** Progress shown on the card whose title is [title]. */
    private fun progressOf(list: RecyclerView, title: String) =
        rowWith(list, title).findViewById<ProgressBar>(R.id.progressBar).progress

    /** A lesson watched on another device: the server keeps its progress. */
    private fun watched(token: String, lessonId: String, mark: Int, duration: Int) {
        // Posts a form body straight to the stub, for example 60 of 120 seconds of lesson l1 for
        // token-u1, before the app reads progress.
        val body = FormBody.Builder().add("lesson_id", lessonId).add("mark", "$mark").add("duration", "$duration").build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "video/stop_watch").header("xtoken", token)
            .post(body).build()).execute().close()
    }

    /** "notifications,chat" as the server counts them now. */
    private fun unreadOnServer(token: String): String {
        val json = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "home").header("xtoken", token).build())
            .execute().use { it.body!!.string() }
        val data = com.google.gson.JsonParser().parse(json).asJsonObject["data"].asJsonObject
        // Reads both counts from the data object of the home JSON, giving for example "3,2" for
        // D2001 before anything is read.
        return "${data["unread_notification"]},${data["unread_chat"]}"
    }

    /** The video screen the app starts next (other screens started meanwhile are passed over). */
    private fun startedVideo(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var next: Intent? = null
        // nextStartedActivity pops one intent per call, so each poll consumes and drops non-video
        // intents until the VideoActivity intent turns up.
        AppRunner.waitFor { next = app.nextStartedActivity; next?.component?.className == VideoActivity::class.java.name }
        return next!!
    }

    @Test
    fun homeShowsBannerAnnouncementAndUnreadCounts() {
        val main = signIn("D2001")
        // The announcement dialog and the bell both appear only after the home response arrives,
        // so the test waits for both.
        AppRunner.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && bell(main)?.isShown == true }
        val dialog = AppRunner.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue("Welcome" in dialog && "New lessons are ready this month." in dialog)
        assertTrue(main.findViewById<View>(R.id.imgAds).isShown)
        assertEquals("3", bell(main).text.toString())
        assertEquals(2, chatBadge(main)!!.number)
        assertTrue(chatBadge(main)!!.isVisible)
    }

    @Test
    fun aFailedHomeLoadShowsRetryAndRetryLoadsIt() {
        var offline = true
        // Between the app and the server: home requests fail, as on a dropped connection, until offline is cleared.
        proxy = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // DISCONNECT_AT_START closes the socket before any response, so the app sees a
                    // failed request rather than an error body.
                    if (offline && request.path!!.startsWith("/home")) {
                        return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                    }
                    // The stub's base URL already ends with a slash, so the recorded path loses
                    // its leading one. A GET is forwarded without a body because OkHttp refuses a
                    // body on GET.
                    val forward = Request.Builder().url(server.baseUrl() + request.path!!.removePrefix("/"))
                        .method(request.method!!, if (request.method == "GET") null else request.body.readByteArray().toRequestBody(null))
                    // Connection-level headers are left for OkHttp to set for the new connection.
                    // Only the stub's body is copied back, with MockResponse's default 200 status.
                    request.headers.forEach { (name, value) -> if (name !in setOf("Host", "Accept-Encoding", "Content-Length", "Connection")) forward.header(name, value) }
                    return OkHttpClient().newCall(forward.build()).execute().use { MockResponse().setBody(it.body!!.string()) }
                }
            }
            start()
        }
        // Pointing the app at the proxy before sign-in makes its requests pass through the
        // dispatcher above.
        RestConstant.BASE_URL = proxy!!.url("/").toString()
        val main = signIn("D2001")
        val home = main.findViewById<View>(R.id.imgAds).parent as View
        AppRunner.waitFor { views(home, R.id.btnRetry).firstOrNull()?.isShown == true }
        assertFalse(main.findViewById<View>(R.id.imgAds).isShown)

        offline = false
        // With offline cleared, the retry's home request is forwarded to the stub, and the banner
        // and bell appear.
        views(home, R.id.btnRetry).first().performClick()
        AppRunner.waitFor { main.findViewById<View>(R.id.imgAds).isShown && bell(main)?.isShown == true }
        assertEquals("3", bell(main).text.toString())
    }

    @Test
    fun aNewAgentSeesTheNewAgentCoursesWithProgressAndTapOpensTheCourse() {
        watched("token-u1", "l1", 60, 120)
        val main = signIn("D1001")
        val list = main.findViewById<RecyclerView>(R.id.rvNewAgent)
        AppRunner.waitFor { "Serving customers" in AppRunner.texts(list) }
        assertEquals(25, progressOf(list, "Getting started"))
        assertEquals(0, progressOf(list, "Serving customers"))
        // A new agent gets the new-agent list while the unwatched list stays hidden.
        assertFalse(main.findViewById<View>(R.id.rvUnWatch).isShown)

        list.getChildAt(0).performClick()
        val video = startedVideo()
        assertEquals("c1", video.getStringExtra("EXTRA_COURSE_ID"))
        // Tapping the first course card opens course c1, resuming at l1, the lesson watched before
        // sign-in.
        assertEquals("l1", video.getStringExtra("EXTRA_LAST_WATCH_COURSE_ID"))
    }

    @Test
    fun anOldAgentSeesUnwatchedLessonsAndCategoriesWithProgressAndTapOpensTheLesson() {
        val main = signIn("D2001")
        val unwatched = main.findViewById<RecyclerView>(R.id.rvUnWatch)
        val related = main.findViewById<RecyclerView>(R.id.rvRelatedVideo)
        AppRunner.waitFor { "Products" in AppRunner.texts(related) && "Knowing the product" in AppRunner.texts(unwatched) }
        assertEquals(40, progressOf(unwatched, "Knowing the product"))
        val productVideos = rowWith(related, "Products").findViewById<RecyclerView>(R.id.rvVideo)
        assertEquals(0, progressOf(productVideos, "Money transfer"))
        assertFalse(main.findViewById<View>(R.id.rvNewAgent).isShown)

        productVideos.getChildAt(0).performClick()
        val video = startedVideo()
        assertEquals("c4", video.getStringExtra("EXTRA_COURSE_ID"))
        // The first video of the Products row opens lesson l6 within course c4.
        assertEquals("l6", video.getStringExtra("EXTRA_LESSON_ID"))
    }

    @Test
    fun theBadgesFollowTheServerCountsAfterReadingTheChatAndANotification() {
        val main = signIn("D2001")
        AppRunner.waitFor { bell(main)?.text.toString() == "3" }
        // Opening the discuss tab reads the chat, which is why the chat badge is hidden at the
        // end.
        main.findViewById<View>(R.id.nav_discuss).performClick()
        AppRunner.waitFor { "Your new lessons are ready." in AppRunner.texts(main) }
        main.findViewById<View>(R.id.nav_home).performClick()
        AppRunner.waitFor { bell(main)?.isShown == true }

        main.findViewById<View>(R.id.ivCartMenu).performClick()
        // The notification screen is started for a result; the intent is kept so the result can be
        // handed back to main by hand.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val notifications = AppRunner.follow() as NotificationActivity
        val list = notifications.findViewById<RecyclerView>(R.id.rvNotification)
        AppRunner.waitFor { "Office closed on Monday" in AppRunner.texts(notifications) }
        rowWith(list, "Office closed on Monday").performClick()
        // Reading the notification lowers the server's notification count from 3 to 2 before the
        // result is delivered.
        AppRunner.waitFor { unreadOnServer("token-u2").startsWith("2,") }
        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null)
        // Only after the cancelled result comes back does the bell show the server's new count.
        AppRunner.waitFor { bell(main).text.toString() == "2" }
        assertFalse(chatBadge(main)!!.isVisible)
    }
}
