/*
 * Drives the document screen end to end through AppRunner against a StubServer. The first test
 * signs in as D2001, opens the document drawer item, loads a second page, searches on Enter, pulls
 * to refresh and opens a row's PDF. Robolectric's DownloadManager shadow does not fetch anything,
 * so the test finds the request the app enqueued, writes the served bytes to its destination and
 * broadcasts the completion the screen waits for. Those files are collected in written and deleted
 * in tearDown, which also stops the server.
 */
package com.dorbetor.elearning.ui.navdocument

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.FragmentDocumentListBindingImpl
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.navdocument.viewpdf.PdfViewerNativeFragment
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
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {
    /**
     * A fresh stub server is started by each setUp.
     */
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

    /**
     * Reads names from the adapter's current list rather than from views, so rows that are off
     * screen count too.
     */
    private fun titles(rv: RecyclerView) = (rv.adapter as DocmentListAdapter).currentList.map { it.name }

    @Test
    fun theDrawerListsPagesSearchesOnEnterRefreshesAndOpensADocumentsPdf() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The system's download ids start at 1, the shadow's at 0: an earlier download takes 0.
        (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/")))
        val menu = AppRunner.openDrawerItem(AppRunner.signIn("D2001"), R.id.navDocument)
        AppRunner.waitFor { "Agent guide" in AppRunner.texts(menu) }
        val rv = menu.findViewById<RecyclerView>(R.id.rvDisplayDocument)
        // The first page holds 10 documents.
        assertEquals(10, rv.adapter!!.itemCount)
        // Scrolling far past the end asks for the next page. Reaching 12 rows with 12 distinct
        // names means it added 2 new documents and repeated none.
        rv.scrollBy(0, 100_000)
        AppRunner.waitFor { rv.adapter!!.itemCount == 12 }
        assertEquals(12, titles(rv).toSet().size)

        val search = menu.findViewById<EditText>(R.id.etSearch)
        search.setText("guide")
        // Sends a full Enter press, key down then key up, the way a keyboard would.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        AppRunner.waitFor { rv.adapter!!.itemCount == 5 }
        // Five rows remain, and the message lists every title if any of them does not end with
        // guide.
        assertTrue(titles(rv).toString(), titles(rv).all { it!!.endsWith("guide") })

        val sr = menu.findViewById<SwipeRefreshLayout>(R.id.srRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(sr)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRunner.waitFor { rv.adapter!!.itemCount == 10 }
        // The refresh brings back the first page of 10 and clears the search text.
        assertEquals("", search.text.toString())

        rv.scrollToPosition(0)
        AppRunner.idle()
        // Scrolling to the top and idling first makes sure a view holder for position 0 exists
        // before it is clicked.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.idle()
        // The viewer is the primary navigation fragment of the nav_host_menu host, which lets the
        // test read the url it opened.
        val viewer = (menu as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_menu)!!
            .childFragmentManager.primaryNavigationFragment as PdfViewerNativeFragment
        assertTrue(viewer.url!!.endsWith("files/pdf/guide.pdf"))

        // The downloading label stays on screen until the completion broadcast arrives.
        assertTrue(menu.getString(R.string.downloading) in AppRunner.texts(menu))
        // The system's DownloadManager: fetch the enqueued request into its destination, then announce it.
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Takes the lowest id from 1 to 20 that has a request; it throws if none does.
        val id = (1L..20L).first { dm.getRequest(it) != null }
        val request = shadowOf(dm.getRequest(id))
        // Whatever AppRunner.track returns for the destination file is added to written, so
        // tearDown deletes it.
        val file = File(request.destination.path!!).also { written += AppRunner.track(it) }
        file.parentFile!!.mkdirs()
        // Fetches the URL the app enqueued from the stub server and writes those bytes where the
        // app expects the download.
        file.writeBytes(URL(request.uri.toString()).readBytes())
        // The broadcast carries the same id, which is how the app matches it to its own download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppRunner.idle()
        // A page count above zero shows the viewer has read the written file.
        AppRunner.waitFor { viewer.binding.pdfViewer.pageCount > 0 }
        assertFalse(menu.getString(R.string.downloading) in AppRunner.texts(menu))
        assertTrue(file.path.endsWith("/pdf/guide.pdf"))
    }

    @Test
    fun theLoadingStateFollowsTheListAndASearchThatFindsNothingShowsNoData() {
        val menu = AppRunner.openDrawerItem(AppRunner.signIn("D2001"), R.id.navDocument)
        AppRunner.waitFor { "Agent guide" in AppRunner.texts(menu) }
        val binding = ((menu as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_menu)!!
            .childFragmentManager.primaryNavigationFragment as DocumentListFragment).binding as FragmentDocumentListBindingImpl
        // The two included views from the generated binding, named here loading and noData.
        val loading = binding.mboundView21!!.root
        val noData = binding.mboundView22!!.root
        assertEquals(View.GONE, loading.visibility)
        // Once the list has loaded, neither view is shown.
        assertEquals(View.GONE, noData.visibility)

        binding.etSearch.setText("no such paper")
        // Only key down is sent here, and it alone starts the search.
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        AppRunner.waitFor { binding.rvDisplayDocument.adapter!!.itemCount == 0 }
        // A search that returns zero rows makes the no-data view visible.
        assertEquals(View.VISIBLE, noData.visibility)
    }
}
