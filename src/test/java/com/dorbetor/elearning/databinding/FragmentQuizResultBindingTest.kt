/*
 * Inflates the quiz result layout and binds a Success result to check what a pass and a fail show.
 * The result goes in through a LiveData variable, and executePendingBindings applies it at once.
 * The score text is correct over total, and the pass or fail flag decides which actions are
 * visible.
 */
package com.dorbetor.elearning.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.quiz.result.QuizResultResponse
import com.dorbetor.elearning.data.type.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentQuizResultBindingTest {
    /**
     * The layout is inflated under AppTheme, as it is inside the app, not under the bare
     * application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    private val binding: FragmentQuizResultBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.fragment_quiz_result, null, false
    )

    /**
     * The MutableLiveData already holds its value when bound, so no lifecycle owner or looper
     * idling is needed before reading the views.
     */
    private fun show(result: QuizResultResponse) {
        binding.setResource(MutableLiveData(Resource.Success(result, "ok", 0)))
        binding.executePendingBindings()
    }

    @Test
    fun isPassOneShowsPassBackAndCertificate() {
        // isPass 1 shows the pass text and the score "4/5", and it shows both Back and Certificate
        // while hiding Exam again.
        show(QuizResultResponse(totalQuiz = 5, correct = 4, certificateUrl = "http://h/files/img/c.png", isPass = 1))
        assertEquals(context.getString(R.string.pass_exam), binding.tvPassOrFail.text.toString())
        assertEquals("4/5", binding.tvPoint.text.toString())
        assertEquals(View.VISIBLE, binding.tvBack.visibility)
        assertEquals(View.VISIBLE, binding.tvCertificate.visibility)
        assertEquals(View.GONE, binding.tvExamAgain.visibility)
    }

    @Test
    fun isPassZeroShowsFailWithExamAgainAndLearnAgain() {
        // With isPass 0, the certificate link stays hidden even though a certificate URL is
        // present, so its visibility follows isPass, not the URL.
        show(QuizResultResponse(totalQuiz = 5, correct = 1, certificateUrl = "http://h/files/img/c.png", isPass = 0))
        assertEquals(context.getString(R.string.fail_exam), binding.tvPassOrFail.text.toString())
        assertEquals(View.VISIBLE, binding.tvExamAgain.visibility)
        assertEquals(View.VISIBLE, binding.tvLearnAgain.visibility)
        assertEquals(View.GONE, binding.tvCertificate.visibility)
    }
}
