/*
 * On each chronometer tick, stores the milliseconds since the chronometer's base in the recorder
 * and stops recording once that value reaches 120298.
 */
package com.dorbetor.elearning.util.voice

import android.os.SystemClock
import android.widget.Chronometer

class VoiceRecorderTickListener(private val recorder: VoiceRecorder) : Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer) {
        recorder.mTimeRecorder = SystemClock.elapsedRealtime() -
                recorder.chronometerTimerVoice!!.base
        if (recorder.mTimeRecorder >= 120298) {
            recorder.stopRecording()
        }
    }

}
