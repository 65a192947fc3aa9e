package com.downloader

import android.app.Application
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PRDownloaderTest {
    private val server = MockWebServer().also { it.start() }

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = server.shutdown()

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theFileIsWrittenWithProgressAndCompletionOnTheMainThread() {
        val body = ByteArray(100_000) { (it % 251).toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(body)))
        val progress = mutableListOf<Progress>()
        val threads = mutableSetOf<Thread>()
        var complete = false
        val id = PRDownloader.download(server.url("/files/video/a.mp4").toString(), folder.root.path + "/video/", "a.mp4").build()
            .setOnProgressListener { progress.add(it); threads.add(Thread.currentThread()) }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    complete = true
                    threads.add(Thread.currentThread())
                }

                override fun onError(error: Error) = throw AssertionError("no error expected")
            })
        awaitMain { complete }

        assertTrue(complete)
        assertTrue(id > 0)
        assertArrayEquals(body, File(folder.root, "video/a.mp4").readBytes())
        assertEquals(100_000L, progress.last().currentBytes)
        assertEquals(100_000L, progress.last().totalBytes)
        assertEquals(setOf(Looper.getMainLooper().thread), threads)
    }

    @Test
    fun aServerErrorIsReportedAndNotCompleted() {
        server.enqueue(MockResponse().setResponseCode(404))
        var error: Error? = null
        var complete = false
        PRDownloader.download(server.url("/files/video/missing.mp4").toString(), folder.root.path, "b.mp4").build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    complete = true
                }

                override fun onError(e: Error) {
                    error = e
                }
            })
        awaitMain { error != null }

        assertTrue(error != null)
        assertFalse(complete)
    }
}
