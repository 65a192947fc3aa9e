package com.dorbetor.elearning.ui.quiz

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.service.VideoCacheService
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.login.LoginActivity
import com.dorbetor.elearning.ui.video.VideoJobsTest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuizJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /** Steps the quiz and certificate jobs share. */
    companion object {
        /** What the user's own earlier use of the app left on the server. */
        fun send(server: StubServer, path: String, token: String, json: String? = null) {
            val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            c.setRequestProperty("xtoken", token)
            if (json != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(json.toByteArray()) }
            }
            assertEquals(200, c.responseCode)
        }

        fun find(v: View, text: String): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
            else -> null
        }

        /** Taps the shown text (its nearest clickable ancestor, as a finger would). */
        fun tap(activity: Activity, text: String) {
            var v: View? = null
            AppRunner.waitFor { v = find(activity.window.decorView, text); v != null }
            while (!v!!.isClickable) v = v!!.parent as View
            v!!.performClick()
        }

        /** Says yes to the quiz prompt and waits for the intro of a quiz of [count] questions. */
        fun acceptPrompt(count: Int): Activity {
            var yes: View? = null
            AppRunner.waitFor {
                yes = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById(R.id.tvYesQuiz) }
                yes != null
            }
            yes!!.performClick()
            val quiz = AppRunner.follow()
            AppRunner.waitFor { "$count questions" in AppRunner.texts(quiz) }
            return quiz
        }

        /** D2001 watched "Knowing the product" (3 questions, 5 minutes, pass mark 2) to its end. */
        fun openLessonQuiz(server: StubServer): Activity {
            send(server, "video/stop_watch?lesson_id=l4&mark=150&duration=150", "token-u2")
            tap(AppRunner.signIn("D2001"), "Knowing the product")
            AppRunner.follow()
            return acceptPrompt(3)
        }

        /** Starts, picks each answer in turn, tapping Next, and Submit on the last page. */
        fun answer(quiz: Activity, vararg answers: String) {
            quiz.findViewById<View>(R.id.tvStart)?.performClick()
            for (answer in answers) {
                var row: View? = null
                AppRunner.waitFor { row = find(quiz.window.decorView, answer); row != null }
                // The row's vClick lies over the check box and takes the finger.
                (row!!.parent as View).findViewById<View>(R.id.vClick).performClick()
                AppRunner.idle()
                val button = if (quiz.findViewById<View>(R.id.tvNext).isShown) R.id.tvNext else R.id.tvSubmit
                quiz.findViewById<View>(button).performClick()
            }
        }

        /**
         * D1001, a new agent, has watched every new-agent lesson but the last minute of "Greeting a
         * customer"; the lesson plays to its end, the app saves it and the server's exam status
         * lets the exam be offered. Returns the exam's result screen after a pass.
         */
        fun passTheExam(server: StubServer): Activity {
            send(server, "video/stop_watch?lesson_id=l1&mark=120&duration=120", "token-u1")
            send(server, "video/stop_watch?lesson_id=l2&mark=90&duration=90", "token-u1")
            send(server, "video/stop_watch?lesson_id=l3&mark=148&duration=150", "token-u1")
            tap(AppRunner.signIn("D1001"), "Serving customers")
            val video = AppRunner.follow()
            val app = shadowOf(video.application)
            var save: android.content.Intent? = null
            val end = System.currentTimeMillis() + 60_000
            while (save == null) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                save = app.nextStartedService
            }
            // The system runs the save the app asked for.
            Robolectric.buildService(VideoCacheService::class.java, save).create().startCommand(0, 1)
            val quiz = acceptPrompt(3)
            assertTrue("10 minutes" in AppRunner.texts(quiz))
            answer(quiz, "The customer's ID", "With a smile", "In the safe")
            AppRunner.waitFor { "3/3" in AppRunner.texts(quiz) }
            return quiz
        }
    }

    @Test
    fun aLessonQuizIsAnsweredAndSubmittedAndShowsTheServersScore() {
        val quiz = openLessonQuiz(server)
        val intro = AppRunner.texts(quiz)
        assertTrue(intro.toString(), "5 minutes" in intro && "2/3" in intro)
        quiz.findViewById<View>(R.id.tvStart).performClick()
        AppRunner.waitFor { quiz.findViewById<View>(R.id.tvNext)?.isShown == true }
        quiz.findViewById<View>(R.id.tvNext).performClick()
        AppRunner.idle()
        assertEquals("សូមជ្រើសរើសចម្លើយជាមុនសិន!", ShadowToast.getTextOfLatestToast())

        answer(quiz, "The product", "Nobody", "Before the sale")
        AppRunner.waitFor { "2/3" in AppRunner.texts(quiz) }
        assertTrue("Congratulations, you passed the exam" in AppRunner.texts(quiz))

        // Turning the device shows the same result again without sending the answers a second time.
        quiz.recreate()
        var turned: Activity? = null
        AppRunner.waitFor {
            turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull { it.javaClass == quiz.javaClass }
            turned != null && turned !== quiz && "2/3" in AppRunner.texts(turned!!)
        }
        assertEquals(1, VideoJobsTest.ask(server, "report/my-quiz").getAsJsonArray("data").size())
    }

    @Test
    fun theTimerSubmitsTheQuizAtZero() {
        val quiz = openLessonQuiz(server)
        quiz.findViewById<View>(R.id.tvStart).performClick()
        AppRunner.waitFor { quiz.findViewById<View>(R.id.tvNext)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        AppRunner.waitFor { "0/3" in AppRunner.texts(quiz) }
        assertTrue("You did not pass the exam" in AppRunner.texts(quiz))
    }

    @Test
    fun aNewAgentPassingTheOfferedExamGetsACertificateAndSignsInAgainAsAnOldAgent() {
        val quiz = passTheExam(server)
        assertTrue(quiz.findViewById<View>(R.id.tvCertificate).isShown)
        quiz.findViewById<View>(R.id.tvBack).performClick()
        // The screens left open behind the quiz also react to the sign-out; the re-login is the one
        // that carries the remembered reference id.
        val app = shadowOf(quiz.application)
        var relogin: android.content.Intent? = null
        AppRunner.waitFor { relogin = app.nextStartedActivity?.takeIf { it.getStringExtra("EXTRA_AUTO_LOGIN") == "D1001" }; relogin != null }
        while (app.nextStartedActivity != null) Unit
        AppRunner.launch(LoginActivity::class.java, relogin)
        // The login runs by itself with the remembered reference id, and the home is an old agent's.
        val main = AppRunner.follow()
        AppRunner.waitFor { "Sales skills" in AppRunner.texts(main) }
    }
}
