/*
 * Records microphone audio to a timestamped file in Music/Chat Voice while a chronometer shows the
 * elapsed time, then measures the file and reports its length in seconds. The MediaRecorder is
 * partly configured at construction and finished in startRecording. stopRecording releases it, so
 * each instance records once. Elapsed milliseconds arrive in mTimeRecorder from outside, and that
 * value decides whether stopRecording reports the file or a too-short recording through the shared
 * static listener.
 */
package com.dorbetor.elearning.util.voice

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Environment
import android.os.SystemClock
import android.widget.Chronometer
import java.io.File

@SuppressLint("StaticFieldLeak")
class VoiceRecorder(var view: Chronometer) {

    companion object {
        var mOnStopRecordListener: onStopRecordListener? = null
    }

    var chronometerTimerVoice: Chronometer? = view
    /**
     * Milliseconds since recording began. It is written by the tick listener and used both as the
     * fallback duration and for the length check.
     */
    var mTimeRecorder: Long = 0
    var mRecorder: MediaRecorder? = null
    var mFileNameRecorder: String? = ""
    var mGetDurationVoice = ""
    val mDirectoryName = "Chat Voice"
    val mExtensionFile = ".wav"

    init {
        // The source must be set before the output format. The encoder and the output file are
        // added in startRecording, before prepare.
        this.mRecorder = MediaRecorder().apply {
            setAudioEncodingBitRate(16000)
            setAudioChannels(1)
            setAudioSamplingRate(16000)
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        }

        // Create or make Directory
        val chatVoiceFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath,
            mDirectoryName
        )
        if (!chatVoiceFile.exists()) {
            chatVoiceFile.mkdir()
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 65000 gives "01:05", and 5000 gives
     * "00:05".
     */
    fun formateMilliSeccond(milliseconds: Long): String {
        var finalTimerString = ""
        var secondsString = ""

        //Convert Total Duration into Hours, Minutes, and Seconds
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000).toInt()

        // Add Hours if it is present
        if (hours > 0) {
            finalTimerString = "$hours:"
        }
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }

        finalTimerString = if (minutes > 0) {
            "$finalTimerString" + "0$minutes" + ":" + "$secondsString"
        } else "$finalTimerString" + '0' + minutes + ':' + "$secondsString"

        //Return Final Formatted String
        return finalTimerString
    }

    /**
     * Records into a new .wav file under Music/Chat Voice and starts the chronometer from zero.
     */
    fun startRecording() {
        // Each call takes a new time-based file name, so earlier recordings are kept.
        mFileNameRecorder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath +
                "/" + mDirectoryName + "/" + System.currentTimeMillis() + mExtensionFile
        mRecorder?.apply {
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(mFileNameRecorder)
            prepare()
            start()
        }
        // Resetting the base to now starts both the display and the tick listener's elapsed time
        // at zero.
        chronometerTimerVoice?.base = SystemClock.elapsedRealtime()
        chronometerTimerVoice?.start()
    }

    fun stopRecording() {
        try {
            // A failing stop is only logged, so the duration lookup and the callbacks still run.
            mRecorder?.apply {
                stop()
                release()
            }
            mRecorder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val musicPath = mFileNameRecorder.toString()
        @SuppressLint("NewApi")
        val metaRetriver = MediaMetadataRetriever()
        try {
            metaRetriver.setDataSource(musicPath)
            // A missing duration makes the !! below throw, which falls back to the chronometer
            // time.
            val durationMillis = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            mGetDurationVoice = formateMilliSeccond(durationMillis!!)
        } catch (e: Exception) {
            e.printStackTrace()
            // Without the file's duration, the chronometer time is used.
            mGetDurationVoice = formateMilliSeccond(mTimeRecorder)
        }
        metaRetriver.release()

        // "01:05" splits into 1 and 5, which gives 65 seconds, reported as "65".
        val mySplitedString: List<String> = mGetDurationVoice.split(":")
        val minute: Int = mySplitedString[0].toInt()
        val second: Int = mySplitedString[1].toInt()
        val minuteToSecond = minute * 60 + second
        val sec = minuteToSecond.toString()
        mRecorder = null
        chronometerTimerVoice?.stop()
        // Recordings longer than 2004 ms are reported with their file, and shorter ones trigger
        // onCountTimeLessOneSecond.
        if (mTimeRecorder > 2004 || mTimeRecorder >= 120298) {
            mOnStopRecordListener?.onStopRecordingCallBack(sec, mFileNameRecorder.toString())
        } else {
            mOnStopRecordListener?.onCountTimeLessOneSecond()
        }
    }


    // listener to provide interaction with UI
    interface onStopRecordListener {
        fun onStopRecordingCallBack(durationInSecond: String, fileName: String)
        fun onCountTimeLessOneSecond()
    }


}
