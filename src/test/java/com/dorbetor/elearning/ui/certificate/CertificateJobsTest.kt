/*
 * End-to-end certificate tests against a stub server started before each test and stopped after
 * it. QuizJobsTest's helpers drive the quiz to a result. The tests check that a passed exam's
 * certificate is downloaded to a local file and shown full screen, that a result without one only
 * shows a toast, and that the certificates tab lists a past certificate with today's date.
 */
package com.dorbetor.elearning.ui.certificate

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.quiz.QuizJobsTest
import com.dorbetor.elearning.ui.viewphoto.ViewPhotoActivity
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CertificateJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCertificateOfAPassedExamIsDownloadedAndShownFullScreen() {
        // passTheExam leaves the quiz screen on a passing result, where the certificate link is
        // shown.
        val quiz = QuizJobsTest.passTheExam(server)
        quiz.findViewById<View>(R.id.tvCertificate).performClick()
        // follow returns the activity the tap started.
        val viewer = AppRunner.follow()
        assertTrue(viewer is ViewPhotoActivity)
        // The viewer receives a local file path under "url". Its bytes must equal the server's
        // certificate file, so the download finishes before the viewer opens.
        val file = File(viewer.intent.getStringExtra("url")!!)
        assertArrayEquals(URL(server.baseUrl() + "files/img/certificate.png").readBytes(), file.readBytes())
        AppRunner.waitFor { viewer.findViewById<ImageView>(R.id.ivMainImageViewer).drawable != null }
    }

    @Test
    fun aResultWithoutACertificateSaysSo() {
        val quiz = QuizJobsTest.openLessonQuiz(server)
        quiz.findViewById<View>(R.id.tvStart).performClick()
        // The test starts the quiz and moves the main looper's clock six minutes ahead without
        // answering. The quiz then ends, and its result reads 0/3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        AppRunner.waitFor { "0/3" in AppRunner.texts(quiz) }
        quiz.findViewById<View>(R.id.tvCertificate).performClick()
        AppRunner.idle()
        // The tap opens nothing. The test checks only the exact text of the latest toast.
        assertEquals("មិនមាន Certificate", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCertificatesTabListsTheServersCertificatesWithTheirDates() {
        // D1001 passed the certificate exam earlier.
        QuizJobsTest.send(server, "quiz/certificate/result", "token-u1", """{"quiz":{"x1":"x11","x2":"x21","x3":"x32"}}""")
        val main = AppRunner.signIn("D1001")
        main.findViewById<View>(R.id.nav_certificate).performClick()
        AppRunner.waitFor { "Agent certificate exam" in AppRunner.texts(main) }
        // The expected date is today in UTC, formatted dd-MMM-yyyy, because the certificate was
        // earned just above in this test.
        assertTrue(AppRunner.texts(main).toString(), SimpleDateFormat("dd-MMM-yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()) in AppRunner.texts(main))
        // The tab also changes the activity title to "Certificate".
        assertEquals("Certificate", main.title)
    }
}
