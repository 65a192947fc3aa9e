/*
 * Tests a lesson's video screen against a stub server. It covers watching and saving progress, the
 * neighbour course buttons, likes, a lesson with no file and the lesson's PDF document. Each test
 * signs in as D2001, opens lesson l4, then checks both the screen and what the server holds, read
 * back over HTTP. The test itself carries out the saves the app hands to VideoCacheService and the
 * downloads it gives DownloadManager, standing in for the system. tearDown releases the static
 * player and deletes the PDF, so no test leaves state for the next.
 */
package com.dorbetor.elearning.ui.video

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.service.VideoCacheService
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.util.FileUtil
import com.dorbetor.elearning.util.exo.ExoplayerManager
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class VideoJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
        // A PDF left by an earlier test would make the document open at once, so it is removed
        // before each test.
        File(pdfPath(ApplicationProvider.getApplicationContext())).delete()
    }

    @After
    fun tearDown() {
        server.stop()
        // The app's player is static: a screen left open by a test must not hand it to the next one.
        ExoplayerManager.player?.release()
        ExoplayerManager.player = null
        File(pdfPath(ApplicationProvider.getApplicationContext())).delete()
    }

    /** The jobs' shared steps: tap shown texts, ask the server. */
    companion object {
        /**
         * Searches depth-first in child order and returns the first TextView with exactly this
         * text that is shown, or null. isShown also requires every ancestor to be visible.
         */
        fun find(root: View, text: String): View? = when {
            root is TextView && root.text.toString() == text && root.isShown -> root
            root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
            else -> null
        }

        /** Taps a shown text as a user would: the click lands on the nearest clickable view holding it. */
        fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

        /**
         * Waits for the text, climbs to the nearest clickable ancestor, clicks it, then idles so
         * the click's work runs. An IllegalStateException from the wait becomes an AssertionError
         * listing the texts on screen.
         */
        fun tap(root: View, text: String) {
            var v: View? = null
            try {
                AppRunner.waitFor { v = find(root, text); v != null }
            } catch (e: IllegalStateException) {
                throw AssertionError("\"$text\" not in ${AppRunner.texts(root)}")
            }
            while (!v!!.isClickable) v = v!!.parent as View
            v!!.performClick()
            AppRunner.idle()
        }

        /** The row of [list] that shows [text]. */
        fun row(list: RecyclerView, text: String): View {
            var r: View? = null
            // Only laid-out children are searched, so the row must be on screen; the wait allows
            // for rows still being bound.
            AppRunner.waitFor { r = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, text) != null }; r != null }
            return r!!
        }

        /** Signs in as D2001 (old agent, l4 a favourite at 60 s) and opens "Knowing the product" from Home. */
        fun openLesson(): VideoActivity {
            tap(AppRunner.signIn("D2001"), "Knowing the product")
            // The cast fails the test if the tap opens anything but VideoActivity.
            return AppRunner.follow() as VideoActivity
        }

        /**
         * Sends a GET, or a form-encoded POST when form is given, with the token in the xtoken
         * header, and parses the body as one JSON object.
         */
        fun ask(server: StubServer, path: String, token: String = "token-u2", form: String? = null): JsonObject {
            val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            c.setRequestProperty("xtoken", token)
            if (form != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                c.outputStream.use { it.write(form.toByteArray()) }
            }
            // HttpURLConnection's inputStream throws on an error status, so a failed request fails
            // the test here.
            return JsonParser().parse(c.inputStream.bufferedReader().readText()).asJsonObject
        }

        /**
         * Finds the lesson by _id in the course's lesson list; first throws if it is not there.
         */
        fun lessonOnServer(server: StubServer, course: String, lesson: String): JsonObject =
            ask(server, "video/lesson?course_id=$course").getAsJsonObject("data").getAsJsonArray("list")
                .map { it.asJsonObject }.first { it["_id"].asString == lesson }

        /** Lets time pass (the player's clock included) until [done] holds. */
        fun play(done: () -> Boolean) {
            // Moves the main looper forward in 100 ms steps and sleeps 10 ms between them, so both
            // scheduled work and the player's real-time work advance. It gives up after 60 s of
            // wall time.
            val end = System.currentTimeMillis() + 60_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun watchingALessonPlaysIts540pFileCountsAViewAndSavesTheProgressOnLeaving() {
        val video = openLesson()
        AppRunner.waitFor { video.findViewById<TextView>(R.id.tvTitle).text == "Knowing the product" }
        AppRunner.waitFor { ExoplayerManager.player?.currentMediaItem != null }
        // The uri being played must be the 540p file.
        assertTrue(ExoplayerManager.player!!.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("files/video/video_540.mp4"))
        // Opening the lesson counts one view on the server.
        AppRunner.waitFor { lessonOnServer(server, "c3", "l4")["view"].asInt == 1 }

        // The system runs each save the app starts.
        val runSaves = {
            generateSequence { shadowOf(video.application).nextStartedService }.forEach {
                // Each service intent the app started is run in turn as VideoCacheService, until
                // none is left.
                Robolectric.buildService(VideoCacheService::class.java, it).create().startCommand(0, 1)
            }
        }
        // Plays until the player passes 62 000 ms; the saved mark, in seconds, is then expected to
        // be at least 62.
        play { ExoplayerManager.player!!.currentPosition > 62_000 }
        runSaves()
        // Fifty idle-and-sleep rounds give the app's own work time to settle before the screen is
        // left.
        repeat(50) { AppRunner.idle(); Thread.sleep(20) }
        // Leaving the screen starts another save, which runSaves carries out; the server's
        // last_watch mark must then reach 62.
        video.onBackPressed()
        runSaves()
        AppRunner.waitFor { lessonOnServer(server, "c3", "l4").getAsJsonObject("last_watch")["mark"].asInt >= 62 }
        AppRunner.waitFor { video.isFinishing }
    }

    @Test
    fun aLessonWithoutAVideoLinkShowsTheEmptyUrlMessage() {
        // The server's lesson l5 has no video file.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        // The store's lesson method and files field are private, so reflection empties l5's files
        // before the lesson list loads.
        val l5 = store.javaClass.getDeclaredMethod("lesson", String::class.java).apply { isAccessible = true }.invoke(store, "l5")
        l5.javaClass.getDeclaredField("files").apply { isAccessible = true }.set(l5, ArrayList<Any>())
        val video = openLesson()
        AppRunner.waitFor { video.findViewById<TextView>(R.id.tvTitle).text == "Knowing the product" }

        // Tapping the lesson with no file must show the empty-url toast.
        tap(video, "Closing a sale")
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == video.getString(R.string.empty_url_video) }
    }

    @Test
    fun nextAndPreviousOpenTheNeighbourCourses() {
        val video = openLesson()
        val pre = video.findViewById<View>(R.id.rlPre)
        // Sales skills is the first old-agent course: no previous one.
        AppRunner.waitFor { video.viewModel.preNextCourse.value is Resource.Success }
        // The enabled state is read only after preNextCourse has succeeded, since earlier reads
        // would race the load.
        assertFalse(pre.isEnabled)
        assertTrue(video.findViewById<View>(R.id.rlNext).isEnabled)

        // Next opens Money transfer, after which only previous is enabled; previous leads back to
        // the first course.
        tap(video, video.getString(R.string.next))
        AppRunner.waitFor { video.findViewById<TextView>(R.id.tvTitle).text == "Money transfer" }
        AppRunner.waitFor { pre.isEnabled && !video.findViewById<View>(R.id.rlNext).isEnabled }
        pre.performClick()
        AppRunner.waitFor { video.findViewById<TextView>(R.id.tvTitle).text == "Knowing the product" }
    }

    @Test
    fun theHeartLikesAndUnlikesTheLessonOnTheServer() {
        val video = openLesson()
        val list = video.findViewById<RecyclerView>(R.id.rvCourse)
        val tvLike = video.findViewById<TextView>(R.id.tvLike)
        // The lesson starts liked on the server, so the label first reads liked.
        AppRunner.waitFor { tvLike.text == video.getString(R.string.liked) }
        // The list is rebuilt as the lesson loads; the heart is taken from the row once it is bound.
        fun heart(): ImageView {
            var h: ImageView? = null
            AppRunner.waitFor { h = row(list, "Knowing the product").findViewById(R.id.imgLike); h != null }
            return h!!
        }

        heart().performClick()
        AppRunner.waitFor { tvLike.text == video.getString(R.string.like) }
        // Each tap flips both the label and the server's is_favorite, from 1 to 0 and back.
        AppRunner.waitFor { lessonOnServer(server, "c3", "l4")["is_favorite"].asInt == 0 }

        heart().performClick()
        AppRunner.waitFor { tvLike.text == video.getString(R.string.liked) }
        AppRunner.waitFor { lessonOnServer(server, "c3", "l4")["is_favorite"].asInt == 1 }
        // Once liked again, the heart's drawable must come from img_liked.
        assertEquals(R.drawable.img_liked, shadowOf(heart().drawable).createdFromResId)
    }

    /**
     * Where the app keeps the downloaded document, built by FileUtil from the app name's pdf
     * folder and a file named after the lesson title.
     */
    private fun pdfPath(context: Context) =
        FileUtil.getFullDownloadedFilePath(context, context.getString(R.string.app_name) + "/pdf/", "Knowing the product.pdf")

    @Test
    fun theLessonDocumentDownloadsAndShowsItsPages() {
        // Both storage permissions are granted up front, so the download starts without a
        // permission request.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val video = openLesson()
        tap(video, video.getString(R.string.document))
        // A device's download ids start at 1; Robolectric's start at 0, so an earlier download takes 0.
        val manager = video.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(DownloadManager.Request(Uri.parse(server.baseUrl() + "files/img/logo.png")))
        tap(video, video.getString(R.string.download))

        // The system's DownloadManager fetches the file and announces it, as the device would.
        val pdfUrl = lessonOnServer(server, "c3", "l4")["pdf"].asString
        var id = -1L
        // Finds the document's request by its uri among ids 1 to 1000; the wait allows time for
        // the app to enqueue it after the tap.
        AppRunner.waitFor { id = (1L..1000L).firstOrNull { shadowOf(manager).getRequest(it)?.let { r -> shadowOf(r).uri.toString() } == pdfUrl } ?: -1L; id > 0 }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        // The server's file is written to the request's destination and the request is marked
        // successful; then the completion broadcast goes out with its id.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        video.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        val pdf = video.findViewById<PDFView>(R.id.pdfViewer)
        // The stub PDF has one page, so a page count of 1 shows it opened.
        AppRunner.waitFor { pdf.pageCount == 1 }
        // The download's destination must be pdfPath, the same place the already-downloaded test
        // writes to.
        assertEquals(File(pdfPath(video)).path, request.destination.path)

        // Leaving the lesson keeps the finished download (removing it would delete the file).
        AppRunner.close(video)
        assertNotNull(shadowOf(manager).getRequest(id))
    }

    @Test
    fun anAlreadyDownloadedDocumentOpensAtOnce() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The file is in place before the lesson opens.
        File(pdfPath(app)).apply { parentFile!!.mkdirs() }.writeBytes(URL(server.baseUrl() + "files/pdf/lesson.pdf").readBytes())
        val video = openLesson()
        tap(video, video.getString(R.string.document))

        val pdf = video.findViewById<PDFView>(R.id.pdfViewer)
        AppRunner.waitFor { pdf.pageCount == 1 }
        // No download request at all means the document was read from disk.
        assertEquals(0, shadowOf(video.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).requestCount)
    }
}
