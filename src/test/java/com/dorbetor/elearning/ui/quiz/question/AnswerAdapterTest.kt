/*
 * Tests the answer list's click handling on the adapter alone, with no activity. A holder is
 * created in a themed context, bound to the second answer and tapped on its click view. The test
 * then reads back the answers' checked flags, the question's chosen answer and how many times the
 * listener was called.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.response.quiz.AnswerItem
import com.dorbetor.elearning.data.response.quiz.QuestionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswerAdapterTest {

    @Test
    fun tappingAnAnswerChecksOnlyThatOneAndItBecomesTheQuestionsAnswer() {
        // Rows are inflated in this context, which brings the app theme over the bare Application
        // set by @Config.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        // The first answer starts checked, so the tap must also clear it: the flags go from
        // true,false to false,true.
        val answers = listOf(AnswerItem("a1", "A", isChecked = true), AnswerItem("a2", "B"))
        val question = QuestionItem(answers = answers, id = "q1")
        val adapter = AnswerAdapter(AppExecutors())
        var clicks = 0
        adapter.setOnItemClickListener { _, _ -> clicks++ }
        adapter.submitList(question.answers?.filterNotNull())

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        (holder as AnswerAdapter.ViewHolder).binding.vClick.performClick()

        assertEquals(listOf(false, true), answers.map { it.isChecked })
        assertEquals("a2", question.checkAnswer?.id)
        assertEquals(1, clicks)
    }
}
