/*
 * Builds the study-history expandable adapter from two day records. It checks that each day
 * becomes a group and each watched video a child, with group and child views inflated fresh from a
 * null convertView.
 */
package com.dorbetor.elearning.ui.history.study

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.historystudy.DataHisVideo
import com.dorbetor.elearning.data.response.historystudy.ListDataHistory
import com.dorbetor.elearning.data.response.historystudy.ListHisVideo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun eachDayIsAGroupWithItsWatchCountAndItsVideosAsChildren() {
        val adapter = ExpandableAdapter(context, listOf(
            ListDataHistory("2021-05-03T10:00:00.000000", DataHisVideo(2, arrayListOf(
                ListHisVideo("Greeting", "2021-05-03T14:05:00.000000"), ListHisVideo("Numbers", "2021-05-03T09:00:00.999999")))),
            ListDataHistory("2021-05-02T10:00:00.000000", DataHisVideo(1, arrayListOf(ListHisVideo("Colours", "2021-05-02T08:00:00.000000"))))
        ))
        assertEquals(2, adapter.groupCount)
        // The children count follows each day's video list: two for the first day, one for the
        // second.
        assertEquals(listOf(2, 1), (0..1).map { adapter.getChildrenCount(it) })

        val group = adapter.getGroupView(0, false, null, FrameLayout(context))!!
        // The group header text comes from the day's watch count, 2 here.
        assertEquals("Watched 2 videos", group.findViewById<TextView>(R.id.ivHisStuTitle)!!.text.toString())

        val child = adapter.getChildView(0, 0, false, null, FrameLayout(context))!!
        assertEquals("Greeting", child.findViewById<TextView>(R.id.tvSubHisStuTitle)!!.text.toString())
        // The watch time is shown on a 12-hour clock: 14:05 becomes 02:05 PM.
        assertEquals("02:05 PM", child.findViewById<TextView>(R.id.tvSubHisStuDate)!!.text.toString())
        // The six fraction digits are microseconds, not milliseconds: the minute stays.
        val micro = adapter.getChildView(0, 1, false, null, FrameLayout(context))!!
        // Read as milliseconds, .999999 would add about 16 min 40 s and show 09:16 AM.
        assertEquals("09:00 AM", micro.findViewById<TextView>(R.id.tvSubHisStuDate)!!.text.toString())
        // getChild returns the video record itself, here the only video of the second day.
        assertEquals("Colours", (adapter.getChild(1, 0) as ListHisVideo).title)
    }
}
