/*
 * Lays out a RelatedVideoAdapter of two category rows in a real activity; each row holds its own
 * nested video list. The test taps the second video of the second row and checks what
 * itemSubClicked reports.
 */
package com.dorbetor.elearning.ui.home.adapter

import android.app.Application
import android.view.View.MeasureSpec
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelatedVideoAdapterTest {

    @Test
    fun aVideoTapReportsItsCategoryRowItsPositionTitleAndThumbnail() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val categories = Gson().fromJson("""[
            {"_id":"k1","title":"Basics","video":[{"_id":"l1","title":"Intro","thumbnail":"t1"}]},
            {"_id":"k2","title":"Sales","video":[{"_id":"l2","title":"Greeting","thumbnail":"t2"},
                                                 {"_id":"l3","title":"Closing","thumbnail":"t3"}]}]""",
            Array<CourseItem>::class.java).toList()
        val adapter = RelatedVideoAdapter(AppExecutors())
        val clicks = mutableListOf<List<Any?>>()
        // The first callback argument is ignored; the rest are recorded in the order the assertion
        // expects.
        adapter.itemSubClicked = { _, row, title, thumbnail, pos -> clicks.add(listOf(row, title, thumbnail, pos)) }
        val recyclerView = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        recyclerView.adapter = adapter
        // The first list submitted to an empty ListAdapter is applied at once, without a
        // background diff.
        adapter.submitList(categories)
        activity.setContentView(recyclerView)
        // Measuring and laying out by hand at a fixed 1000 by 2000 binds both rows and their
        // nested videos without waiting for a frame.
        recyclerView.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1000, 2000)

        val videos = (recyclerView.findViewHolderForAdapterPosition(1) as RelatedVideoAdapter.ViewHolder).binding.rvVideo
        videos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Row 1 is Sales, whose video at position 1 is Closing with thumbnail t3, and the single
        // tap gives one entry.
        assertEquals(listOf(listOf(1, "Closing", "t3", 1)), clicks)
    }
}
