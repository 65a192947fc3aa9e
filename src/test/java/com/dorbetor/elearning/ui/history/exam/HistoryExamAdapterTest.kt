/*
 * Binds one history-exam row holder three times with different durations and pass flags, and
 * checks each text view after the binding runs. The same holder is reused, so each bind overwrites
 * what the previous one set.
 */
package com.dorbetor.elearning.ui.history.exam

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.response.historyexam.GetDataHisExam
import com.dorbetor.elearning.data.response.historyexam.GetLessonHisExam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryExamAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = HistoryExamAdapter(AppExecutors(), context)
    private val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as HistoryExamAdapter.ViewHolder

    private fun bind(duration: Long, isPass: Int) {
        adapter.onBindData(holder, GetDataHisExam(GetLessonHisExam("l1", "Greeting"), "2021-05-03T10:00:00.000000", 10, 7, duration, 70, isPass), 0)
        // Data binding applies its expressions later by default; executing the pending bindings
        // makes the texts readable right away.
        holder.binding.executePendingBindings()
    }

    @Test
    fun rowShowsScoreResultAndTheDurationInItsLargestUnit() {
        // 3725 s is 1 h 2 min 5 s, so it is shown with hours; 125 s is 2 min 5 s, so it is shown
        // as minutes; 45 s has no whole minute, so only seconds are shown.
        bind(3725, 1)
        assertEquals("Greeting", holder.binding.tvHisExamTitle.text.toString())
        assertEquals("កាលបរិច្ឆេទ ថ្ងៃចន្ទ ទី០៣ ខែឧសភា ឆ្នាំ២០២១", holder.binding.tvHisExamDate.text.toString())
        assertEquals("7/10", holder.binding.tvHisExamScore.text.toString())
        assertEquals("01:02:05", holder.binding.tvHisExamTime.text.toString())
        assertEquals("Passed", holder.binding.tvHisExamAverage.text.toString())
        bind(125, 0)
        assertEquals("02:05 នាទី", holder.binding.tvHisExamTime.text.toString())
        assertEquals("Failed", holder.binding.tvHisExamAverage.text.toString())
        bind(45, 0)
        assertEquals("45 វិនាទី", holder.binding.tvHisExamTime.text.toString())
    }
}
