/*
 * Drives the quiz timer on Robolectric's paused main looper. A 3000 ms countdown with 1000 ms
 * ticks is started, then the clock is moved forward step by step while the remaining seconds, the
 * elapsed millis and the single auto-submit event are checked.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionViewModelTest {

    @Test
    fun timerCountsDownInSecondsAndAutoSubmitsAtTheEnd() {
        val viewModel = QuestionViewModel()
        val submits = mutableListOf<Boolean>()
        viewModel.autoSubmit.observeForever { submits.add(it) }
        val looper = shadowOf(Looper.getMainLooper())

        viewModel.SetTimer(3000, 1000).start()
        // idle() runs the start without moving the clock, so duration already reads 3 (3000 ms /
        // 1000).
        looper.idle()
        assertEquals(3L, viewModel.duration.value)

        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(2L, viewModel.duration.value)
        assertEquals(2000L, viewModel.millisFinished)
        assertTrue(submits.isEmpty())

        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(listOf(true), submits)
    }
}
