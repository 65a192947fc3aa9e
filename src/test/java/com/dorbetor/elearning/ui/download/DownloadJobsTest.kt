/*
 * Drives the video download jobs: downloading a lesson from the course list, and listing, playing
 * and deleting saved videos on the drawer's downloads screen. Helpers find shown views by their
 * text and climb to the list row or the clickable card. Another helper finds fragments at any
 * depth of child fragment managers. The first test stops the server partway through to make a
 * download fail, so tearDown stops the server only while serverUp is true, and it deletes the
 * files the app wrote.
 */
package com.dorbetor.elearning.ui.download

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.data.room.AppDatabase
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.download.videooffline.VideoOfflineActivity
import com.dorbetor.elearning.ui.video.list.CourseAdapter
import com.dorbetor.elearning.ui.video.list.CourseListFragment
import com.dorbetor.elearning.util.FileUtil
import com.dorbetor.elearning.util.exo.ExoplayerManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    @get:Rule
    val temp = TemporaryFolder()
    private lateinit var server: StubServer
    private var serverUp = true
    /**
     * Files the app writes outside the temporary folder; tearDown deletes them.
     */
    private val written = mutableListOf<File>()

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    /** Removes what the app wrote under its fixed /sdcard path (a real host path under Robolectric). */
    @After
    fun tearDown() {
        written.forEach { it.delete() }
        if (serverUp) server.stop()
    }

    /**
     * Searches depth first and returns the first shown TextView whose text equals text exactly;
     * views that are not shown are skipped.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The shown view with [text] under [root]; with [inList], the list row holding it. */
    private fun row(root: View, text: String, inList: Boolean = true): View {
        var v: View? = null
        // Repeats the search until a match is shown.
        AppRunner.waitFor { v = find(root, text); v != null }
        // Climbs to the direct child of the RecyclerView, which is the row itself; with inList,
        // the text must sit inside a list.
        while (inList && v!!.parent !is RecyclerView) v = v!!.parent as View
        return v!!
    }

    /** Lets the clock run a frame so lists lay out their changed rows. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Searches each manager's fragments in order, going down into child managers, and returns the
     * first fragment of the given type.
     */
    private fun <F : Fragment> fragment(fm: FragmentManager, type: Class<F>): F? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else fragment(it.childFragmentManager, type) }

    @Test
    fun aLessonDownloadShowsProgressLandsOnStorageAndInRoomAndAFailureShowsItsMessageAndResets() {
        val main = AppRunner.signIn("D2001")
        var v = row(main.window.decorView, "Knowing the product", inList = false)
        // The home card's text is not clickable itself, so the climb stops at its first clickable
        // ancestor.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        val video = AppRunner.follow()
        AppRunner.waitFor { fragment((video as FragmentActivity).supportFragmentManager, CourseListFragment::class.java)?.view != null }
        val list = fragment((video as FragmentActivity).supportFragmentManager, CourseListFragment::class.java)!!
        val rv = list.binding.rvCourse
        val adapter = rv.adapter as CourseAdapter
        val statuses = mutableListOf<Int?>()
        // Records the download_status of the first changed row each time the adapter reports a
        // change, which gives the order of states the row went through.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                statuses += adapter.currentList[positionStart].download_status
            }
        })

        val lesson = row(rv, "Knowing the product")
        // The download target is tracked and added to written, so tearDown deletes it.
        written += AppRunner.track(File(FileUtil.getFullDownloadedFilePath(video, "video/", "l4.mp4")))
        lesson.findViewById<View>(R.id.imgDownload).performClick()
        // Each poll runs a frame so the changed row is laid out before its icons are checked.
        AppRunner.waitFor { frame(); row(rv, "Knowing the product").findViewById<View>(R.id.imgDownloaded).isShown }
        // The row changes twice, to status 2 and then 3, and the saved row for u2 points at a file
        // that is not empty.
        assertEquals(listOf(2, 3), statuses)
        assertFalse(row(rv, "Knowing the product").findViewById<View>(R.id.imgDownload).isShown)
        val saved = list.appDatabase.videoDao().getVideoList("u2").single()
        assertEquals("Knowing the product", saved.title)
        assertTrue(File(saved.file_path!!).length() > 0)

        // With the server down the next download fails, and serverUp keeps tearDown from stopping
        // the server a second time.
        server.stop()
        serverUp = false
        // Scrolling brings the second lesson's row into layout so it can be found and tapped.
        rv.scrollToPosition(1)
        frame()
        statuses.clear()
        row(rv, "Closing a sale").findViewById<View>(R.id.imgDownload).performClick()
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == "Downlaod againt.." }
        frame()
        // The failure gives one change, back to status 0; the download icon shows again, and Room
        // still holds only the first lesson.
        assertEquals(listOf(0), statuses)
        assertTrue(row(rv, "Closing a sale").findViewById<View>(R.id.imgDownload).isShown)
        assertEquals(1, list.appDatabase.videoDao().getVideoList("u2").size)
    }

    @Test
    fun theDrawerListsThisUsersDownloadsPlaysOneFromItsFileAndDeletesOneAfterConfirming() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val video = temp.newFile("l4.mp4").apply { writeBytes(ByteArray(519)) }
        // Seeds the database file named elearning.db with one video for u2 and one for u3, both
        // pointing at the same file, and closes it before the app signs in.
        Room.databaseBuilder(app, AppDatabase::class.java, "elearning.db").allowMainThreadQueries().build().apply {
            videoDao().insertAll(
                CourseItem().apply { id = "l4"; title = "Knowing the product"; file_path = video.path; user_id = "u2"; download_status = 3 },
                CourseItem().apply { id = "l6"; title = "Money transfer"; file_path = video.path; user_id = "u3"; download_status = 3 })
            close()
        }
        val menu = AppRunner.openDrawerItem(AppRunner.signIn("D2001"), R.id.nav_downloaded_video)
        val rv = menu.findViewById<RecyclerView>(R.id.rvDisplayDown)
        val downloaded = row(rv, "Knowing the product")
        // Only the signed-in user's video is listed.
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals(menu.getString(R.string.downloaded_videos), menu.title.toString())

        downloaded.performClick()
        val player = AppRunner.follow() as VideoOfflineActivity
        // Playback starts from the stored file path.
        assertEquals(video.path, ExoplayerManager.player!!.currentMediaItem!!.playbackProperties!!.uri.path)
        player.findViewById<View>(R.id.ivVideoClose).performClick()
        assertTrue(player.isFinishing)

        downloaded.findViewById<View>(R.id.rlDeleteVideo).performClick()
        AppRunner.idle()
        // Deleting needs the dialog's yes button. Afterwards the list is empty and the file is
        // gone.
        row(ShadowDialog.getLatestDialog().window!!.decorView, menu.getString(R.string.yes), inList = false).performClick()
        AppRunner.waitFor { frame(); rv.adapter!!.itemCount == 0 }
        assertFalse(video.exists())
        val shown = fragment((menu as FragmentActivity).supportFragmentManager, DownloadFragment::class.java)!!
        // Only u2's row has left Room; u3's row stays even though it named the deleted file.
        assertEquals(listOf("u3"), shown.appDatabase.videoDao().getAll().map { it.user_id })

        // Once the device is turned, the screen that was there stops following the stored user.
        menu.recreate()
        // Waits for the old activity to be destroyed, then clears the stored user; the old
        // fragment still holds u2 as its userId.
        AppRunner.waitFor { menu.isDestroyed }
        runBlocking { shown.userPreference.clearUser() }
        AppRunner.waitFor { runBlocking { shown.userPreference.userFlow.first() }.id.isEmpty() }
        AppRunner.idle()
        assertEquals("u2", shown.userId)
    }
}
