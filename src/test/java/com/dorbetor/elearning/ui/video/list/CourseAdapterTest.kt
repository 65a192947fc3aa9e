/*
 * Checks how CourseAdapter keeps download state on its lessons through the shared
 * VideoDwdListener.dwdListener callbacks, binds the download icons and toggles favorites. setUp
 * puts a real RecyclerView holding two lessons into an activity, so both rows get view holders.
 * The adapter changes the same CourseItem objects the test keeps in lessons, so the assertions
 * read fields straight off them. A download's status goes 1, 2, 3 through start, progress and
 * complete, and returns to 0 on error.
 */
package com.dorbetor.elearning.ui.video.list

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.util.download.VideoDwdListener
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseAdapterTest {
    private lateinit var adapter: CourseAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var lessons: List<CourseItem>

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        lessons = Gson().fromJson("""[{"_id":"l1","title":"Intro","is_favorite":0},{"_id":"l2","title":"Sales","is_favorite":1}]""",
            Array<CourseItem>::class.java).toList()
        // The tests read VideoDwdListener.dwdListener as non-null after this setup, so the
        // download callbacks reach this adapter.
        adapter = CourseAdapter(AppExecutors(), activity)
        recyclerView = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        recyclerView.adapter = adapter
        adapter.submitList(lessons)
        activity.setContentView(recyclerView)
        // An exact measure and layout make the RecyclerView create holders for both rows, which
        // findViewHolderForAdapterPosition needs.
        recyclerView.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1000, 2000)
    }

    @Test
    fun aDownloadMovesItsLessonFromStartedToDownloaded() {
        val listener = VideoDwdListener.dwdListener!!
        // The second argument is the row: download id 7 goes onto lessons[1] with status 1.
        listener.onVideoStartResumeDwd(7, 1)
        assertEquals(listOf(7, 1), listOf(lessons[1].download_id, lessons[1].download_status))

        listener.onVideoDwdProgress(7, 40)
        // While bytes arrive, dwdIdDownloader holds the running id 7.
        assertEquals(listOf(2, 40, 7), listOf(lessons[1].download_status, lessons[1].progress_number, adapter.dwdIdDownloader))

        listener.onVideoDwdComplete(7)
        // Completion forces progress to 100 and resets dwdIdDownloader to -1, and lessons[0] is
        // left untouched.
        assertEquals(listOf(3, 100, -1), listOf(lessons[1].download_status, lessons[1].progress_number, adapter.dwdIdDownloader))
        assertEquals(0, lessons[0].download_status)
    }

    @Test
    fun aFailedDownloadCanBeStartedAgain() {
        val listener = VideoDwdListener.dwdListener!!
        listener.onVideoStartResumeDwd(8, 0)
        listener.onVideoDwdProgress(8, 30)
        // An error with a null cause resets both status and progress of row 0 to 0, so the row can
        // be downloaded again.
        listener.onVideoDwdError(8, null)
        assertEquals(listOf(0, 0), listOf(lessons[0].download_status, lessons[0].progress_number))
    }

    @Test
    fun aRecycledRowShowsTheDownloadIconOfItsNewLesson() {
        val row = recyclerView.findViewHolderForAdapterPosition(1) as CourseAdapter.ViewHolder
        lessons[1].download_status = 3
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.binding.imgDownloaded.visibility)

        // the row is reused for a lesson whose download has just started
        lessons[0].download_status = 1
        // Rebinding must reset the icons left by the previous lesson. With status 1 only
        // imgDownload is visible and imgDownloaded is hidden again.
        adapter.onBindViewHolder(row, 0)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            listOf(row.binding.imgDownload, row.binding.imgDownloading, row.binding.imgDownloaded).map { it.visibility })
    }

    @Test
    fun theHeartTogglesTheLessonsFavoriteAndReportsItsRow() {
        val taps = mutableListOf<Int>()
        adapter.itemFavoriteClicked = { _, position -> taps.add(position) }
        val row = recyclerView.findViewHolderForAdapterPosition(1) as CourseAdapter.ViewHolder
        // The first tap flips favorite from 1 to 0 and the second flips it back to 1. Each tap
        // reports row 1.
        row.binding.imgLike.performClick()
        assertEquals(0, lessons[1].favorite)
        row.binding.imgLike.performClick()
        assertEquals(1, lessons[1].favorite)
        assertEquals(listOf(1, 1), taps)
    }
}
