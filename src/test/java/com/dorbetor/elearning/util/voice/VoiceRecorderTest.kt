/*
 * Runs VoiceRecorder under Robolectric with a real Chronometer and keeps each stop-listener call
 * as a string in calls. Each test object starts a recording as it is built. The tests then either
 * set the recorded milliseconds and stop, or move the chronometer base back and fire one tick.
 * Each test ends by comparing the calls the listener received.
 */
package com.dorbetor.elearning.util.voice

import android.app.Application
import android.os.SystemClock
import android.widget.Chronometer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceRecorderTest {
    private val calls = mutableListOf<String>()
    private val recorder = VoiceRecorder(Chronometer(ApplicationProvider.getApplicationContext<Application>())).also {
        // The listener is set on the class, not on the recorder. JUnit builds a new test object
        // for each test, so each test points it at its own fresh calls list.
        VoiceRecorder.mOnStopRecordListener = object : VoiceRecorder.onStopRecordListener {
            override fun onStopRecordingCallBack(durationInSecond: String, fileName: String) {
                calls.add("sent $durationInSecond ${fileName.endsWith(".wav")}")
            }
            override fun onCountTimeLessOneSecond() {
                calls.add("too short")
            }
        }
        it.startRecording()
    }

    @Test
    fun clipUnderTwoSecondsIsNotSent() {
        recorder.mTimeRecorder = 1500
        recorder.stopRecording()
        assertEquals(listOf("too short"), calls)
    }

    @Test
    fun longerClipIsSentWithItsSeconds() {
        recorder.mTimeRecorder = 65000
        recorder.stopRecording()
        assertEquals(listOf("sent 65 true"), calls)
    }

    @Test
    fun recordingStopsItselfAfterAbout120Seconds() {
        val tick = VoiceRecorderTickListener(recorder)
        // Setting the base 60000 ms in the past makes the chronometer show 60 s elapsed. That tick
        // must report nothing. At 120300 ms the next tick must stop the recording and report 120
        // seconds.
        recorder.chronometerTimerVoice!!.base = SystemClock.elapsedRealtime() - 60000
        tick.onChronometerTick(recorder.view)
        assertEquals(emptyList<String>(), calls)
        recorder.chronometerTimerVoice!!.base = SystemClock.elapsedRealtime() - 120300
        tick.onChronometerTick(recorder.view)
        assertEquals(listOf("sent 120 true"), calls)
    }
}
