/*
 * Exercises the notification screens end to end through AppRunner and a StubServer. Tapping
 * ivCartMenu on the main screen opens a paged list where unread rows are grey, and refresh and
 * infinite scroll reload its pages. Tapping a row opens a detail that marks it read and shows or
 * hides its PDF. The get helper calls the server directly as another device of the same user, to
 * mark one notification read beforehand and to read unread flags back. PDF downloads are completed
 * by hand on Robolectric's DownloadManager shadow, and the files written that way are deleted in
 * tearDown.
 */
package com.dorbetor.elearning.ui.notification

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.notification.detail.DetailNotificationFragment
import com.dorbetor.elearning.ui.notification.list.ListNotificationFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private lateinit var server: StubServer
    private val written = mutableListOf<File>()

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    /** Removes what the test wrote as the system's DownloadManager under the app's fixed /sdcard path. */
    @After
    fun tearDown() {
        written.forEach { it.delete() }
        server.stop()
    }

    /** GET on the server as the logged-in user's other device (seeded token of D2001). */
    private fun get(path: String): String = (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
        setRequestProperty("xtoken", "token-u2")
        inputStream.bufferedReader().readText()
    }

    /**
     * Signs in, waits for ivCartMenu, clicks it and follows the activity it starts. It returns
     * once the title given as first shows up, so the list has loaded. The default is the last
     * title the first test adds.
     */
    private fun openList(first: String = "Notice 9"): Activity {
        val main = AppRunner.signIn("D2001")
        AppRunner.waitFor { main.findViewById<View>(R.id.ivCartMenu) != null }
        main.findViewById<ImageView>(R.id.ivCartMenu).performClick()
        return AppRunner.follow().also { list -> AppRunner.waitFor { first in AppRunner.texts(list) } }
    }

    /**
     * The current destination of the nav_notification host, used to reach the list or detail
     * fragment that is showing.
     */
    private fun shown(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_notification)!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Scrolls each position into view and idles so its holder is bound, then returns the item view
     * of the first row whose texts include title. Kotlin's first throws when no row matches.
     */
    private fun row(rv: RecyclerView, title: String): View {
        val i = (0 until rv.adapter!!.itemCount).first { i ->
            rv.scrollToPosition(i); AppRunner.idle()
            rv.findViewHolderForAdapterPosition(i)?.itemView?.let { title in AppRunner.texts(it) } == true
        }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun theBellOpensThePagedListWithUnreadRowsMarkedAndATypeOneRowOpensItsDetail() {
        // After these ten additions, page one holds 10 rows and scrolling adds the seeded ones for
        // 13 in all.
        repeat(10) { server.addNotification(2, "Notice $it", "Text $it", null) }
        get("notification/read?id=n2")
        val list = openList()
        val rv = list.findViewById<RecyclerView>(R.id.rvNotification)
        assertEquals(10, rv.adapter!!.itemCount)

        rv.scrollBy(0, 100_000)
        AppRunner.waitFor { rv.adapter!!.itemCount == 13 }
        val grey = ContextCompat.getColor(list, R.color.colorGrey002)
        assertEquals(grey, (row(rv, "New rules for agents").background as ColorDrawable).color)
        val office = row(rv, "Office closed on Monday")
        // A row that is already read does not get the unread grey.
        assertFalse(grey == (office.background as ColorDrawable).color)

        // This notification shows up only after the list is refreshed.
        server.addNotification(2, "Fresh notice", "New", null)
        val sr = list.findViewById<SwipeRefreshLayout>(R.id.srNotification)
        // The frame that lays the refreshed list out has not come yet when the user taps a row it took out.
        rv.suppressLayout(true)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(sr)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh brings the list back to its first page of 10 rows.
        AppRunner.waitFor { rv.adapter!!.itemCount == 10 }
        // office is a view captured before the refresh and still attached because layout is
        // suppressed. The check that follows shows that clicking it opens no detail.
        office.performClick()
        AppRunner.idle()
        rv.suppressLayout(false)
        // Releasing layout lets the list redraw; the wait lasts until the new notification has its
        // own row.
        AppRunner.waitFor { rv.adapter!!.itemCount == 10 && "Fresh notice" in AppRunner.texts(row(rv, "Fresh notice")) }
        assertFalse("The office is closed for the holiday." in AppRunner.texts(list))

        rv.scrollBy(0, 100_000)
        // 14 is the earlier 13 plus the fresh notification.
        AppRunner.waitFor { rv.adapter!!.itemCount == 14 }
        val listed = shown(list) as ListNotificationFragment
        // Keeps the page-one resource object so a reload can be told apart from it by identity.
        val pageOne = listed.binding.resource!!.value
        row(rv, "New rules for agents").performClick()
        AppRunner.waitFor { "Please read the new rules." in AppRunner.texts(list) }

        // Back on the list, page one loads again and scrolling down loads page two, not a later one.
        list.onBackPressed()
        // The reload counts only as a Success that is a different object from the one kept
        // earlier.
        AppRunner.waitFor { listed.binding.resource!!.value.let { it is Resource.Success && it !== pageOne } }
        // Looked up again after going back rather than reusing rv.
        val again = list.findViewById<RecyclerView>(R.id.rvNotification)
        AppRunner.waitFor { again.adapter!!.itemCount == 10 }
        // The list comes back where it was left, at its end: the user scrolls up a little and down again.
        again.scrollBy(0, -200)
        again.scrollBy(0, 100_000)
        AppRunner.waitFor { again.adapter!!.itemCount == 14 }
    }

    @Test
    fun theDetailShowsTheNotificationMarksItReadAndShowsItsPdfOrHidesThePdfControls() {
        // The Robolectric application, whose DownloadManager the test completes by hand.
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The system's download ids start at 1, the shadow's at 0: an earlier download takes 0.
        (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/")))
        val list = openList("App updated")
        // Opening this row's detail must mark n1 read on the server, which the check below
        // confirms.
        row(list.findViewById(R.id.rvNotification), "New rules for agents").performClick()
        AppRunner.waitFor { "Please read the new rules." in AppRunner.texts(list) }

        val detail = shown(list) as DetailNotificationFragment
        val texts = AppRunner.texts(list)
        // The date has the yyyy-MM-dd form, here some day from 2021-05-01 to 2021-05-09. The
        // message lists every text if the check fails.
        assertTrue(texts.toString(), "New rules for agents" in texts && texts.any { it.startsWith("2021-05-0") })
        assertTrue(list.findViewById<View>(R.id.ivPhotoDetailNotification).isShown)
        // This notification has a PDF, so the View PDF control is shown.
        assertTrue(list.findViewById<View>(R.id.tvViewPdf).isShown)
        // Reads page one from the server as the other device and picks n1 out of its data array by
        // _id; unread 0 shows the read reached the server.
        val n1 = JsonParser().parse(get("notification?p=1")).asJsonObject["data"].asJsonArray
            .map { it.asJsonObject }.first { it["_id"].asString == "n1" }
        assertEquals(0, n1["unread"].asInt)

        // The system's DownloadManager: fetch the enqueued request into its destination, then announce it.
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Takes the lowest id from 1 to 20 that has a request.
        val id = (1L..20L).first { dm.getRequest(it) != null }
        val request = shadowOf(dm.getRequest(id))
        val file = File(request.destination.path!!).also { written += AppRunner.track(it) }
        file.parentFile!!.mkdirs()
        file.writeBytes(URL(request.uri.toString()).readBytes())
        // Unlike the document test, the request is marked successful before the broadcast, so any
        // status query on that id sees a finished download.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppRunner.idle()
        AppRunner.waitFor { detail.binding.pdfViewer.pageCount > 0 }
        // The destination file is named after the notification's title.
        assertTrue(file.path.endsWith("/pdf/New rules for agents.pdf"))

        list.onBackPressed()
        // Waits until the list is back and the detail fragment has been removed.
        AppRunner.waitFor { "App updated" in AppRunner.texts(list) && !detail.isAdded }
        // Leaving the screen keeps the finished download: removing it would delete its file.
        assertTrue(dm.getRequest(id) != null)
        row(list.findViewById(R.id.rvNotification), "Office closed on Monday").performClick()
        AppRunner.waitFor { "The office is closed for the holiday." in AppRunner.texts(list) }
        // A notification without a PDF leaves the View PDF control hidden.
        assertFalse(list.findViewById<View>(R.id.tvViewPdf).isShown)
    }
}
