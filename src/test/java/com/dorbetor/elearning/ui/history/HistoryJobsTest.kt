/*
 * Drives both history screens end to end against the stub server. Each test first records D2001's
 * own activity through send, then signs in through the screens, opens the matching drawer item and
 * waits for the rows the server returns. A fresh StubServer is started before each test and
 * stopped after it, so records from one test never reach the next.
 */
package com.dorbetor.elearning.ui.history

import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /** Signs D2001 in through the screens and picks [item] in the drawer. */
    private fun openFromDrawer(item: Int) = AppRunner.openDrawerItem(AppRunner.signIn("D2001"), item)

    @Test
    fun examHistoryShowsTheQuizTakenWithItsDateScoreTimeAndResult() {
        // D2001 took the quiz of "Knowing the product" in 95 s and got 2 of 3 (pass mark 2).
        send("quiz/lesson/result", """{"lesson_id":"l4","duration":95,"total":3,"quiz":{"q41":"a411","q42":"a422"}}""")
        // The history screen loads its rows asynchronously, so the test waits for the score text
        // before reading all texts once. 95 s shows as one minute 35 seconds, and 2 correct with a
        // pass mark of 2 shows as passed.
        val history = openFromDrawer(R.id.nav_history_of_test)
        AppRunner.waitFor { "2/3" in AppRunner.texts(history) }
        val texts = AppRunner.texts(history)
        assertTrue(texts.toString(), "Knowing the product" in texts && "01:35 នាទី" in texts && "Passed" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("កាលបរិច្ឆេទ ថ្ងៃ") })
        assertEquals("Exam history", history.title)
    }

    @Test
    fun studyHistoryShowsTheLessonWatchedThatDay() {
        // With a null body, send issues a plain GET, here recording 140 of 140 seconds watched for
        // lesson l5.
        send("video/stop_watch?lesson_id=l5&mark=140&duration=140", null)
        val history = openFromDrawer(R.id.nav_history_of_study)
        AppRunner.waitFor { "Watched 1 videos" in AppRunner.texts(history) }
        val list = history.findViewById<android.widget.ExpandableListView>(R.id.expandableListView)
        // Child rows exist only once their day group is expanded; before that, only the group's
        // watch count is shown.
        list.expandGroup(0)
        AppRunner.waitFor { "Closing a sale" in AppRunner.texts(history) }
    }

    /** What D2001's own earlier use of the app left on the server. */
    private fun send(path: String, json: String?) {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("xtoken", "token-u2")
        if (json != null) {
            // Setting doOutput makes HttpURLConnection send a POST; reading responseCode below is
            // what actually sends the request.
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        assertEquals(200, c.responseCode)
    }
}
