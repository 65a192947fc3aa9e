/*
 * Plays recorded voice files from the Music/Chat Voice folder with one MediaPlayer at a time and
 * runs a countdown that reports the remaining seconds. onPlay stops any current player, starts the
 * new one and replaces the countdown. onStop and natural completion report the finished item
 * through the shared static listener, and every report names its item by the position passed to
 * onPlay.
 */
package com.dorbetor.elearning.util.voice

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Environment
import java.io.File
import java.io.IOException

class VoiceMedia {

    companion object {
        /**
         * Shared by all instances, so whichever screen set it last receives the progress and
         * completion calls.
         */
        var mOnUpdateProgressVoice: OnUpdateProgressVoice? = null
    }

    /**
     * Ends with a slash because file names are appended to it directly.
     */
    val mPathFile: String = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MUSIC
    ).absolutePath + "/Chat Voice/"
    var mMediaPlayer: MediaPlayer? = null

    var countDownTimer: CountDownTimer? = null
    /**
     * True while a countdown runs, so a new play cancels that countdown before starting another.
     */
    var mTimerRunning: Boolean = false
    var mOneTimeOnly = 0
    /**
     * Read by onStop and by each tick, so it names the item of the current player.
     */
    var mPosition: Int = 0

    fun onPlay(mFileName: String, second: Int?, position: Int) {
        val f = File(mPathFile + mFileName)
        // A name that resolves outside the folder, or whose canonical path cannot be read, is not
        // played, and nothing is reported.
        if (f.exists() && isInVoiceDirectory(f)) {
            try {
                val mMediaPlayer = MediaPlayer()
                // Releases any earlier player before this one takes the field. Its completion is
                // reported for its own position, so mPosition changes only afterwards.
                this.onStop()
                this.mPosition = position
                mMediaPlayer.apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    setDataSource("$mPathFile$mFileName")
                    prepare()
                    start()
                }
                this.mMediaPlayer = mMediaPlayer
                // On natural end, onStop releases the player and reports mPosition, and then the
                // captured position is reported as well.
                mMediaPlayer.setOnCompletionListener {
                    this.onStop()
                    mOnUpdateProgressVoice?.onPlayVoiceComplete(position)
                }
                if (mOneTimeOnly == 0) {
                    mOneTimeOnly = 1
                }
                // For second = 7 this gives 7000. A null second makes toLong fail, which lands in
                // the catch after playback has already started.
                val mTimeLeftInMillis: Long = second?.times(1000).toString().toLong()
                if (!mTimerRunning) {
                    mTimerRunning = true
                    countDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {

                        override fun onTick(millisUntilFinished: Long) {
                            mOnUpdateProgressVoice?.onUpdateProgressVoiceCallBack(
                                millisUntilFinished / 1000,
                                mPosition
                            )
                        }

                        override fun onFinish() {
                            mTimerRunning = false
                        }
                    }.start()
                } else {
                    // Cancelling first keeps a single countdown sending ticks.
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {

                        override fun onTick(millisUntilFinished: Long) {
                            mOnUpdateProgressVoice?.onUpdateProgressVoiceCallBack(
                                millisUntilFinished / 1000,
                                mPosition
                            )
                        }

                        override fun onFinish() {
                            mTimerRunning = false
                        }
                    }.start()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun isInVoiceDirectory(file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(File(mPathFile).canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Does nothing when no player is held, and leaves any countdown running.
     */
    fun onStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer?.release()
            mMediaPlayer = null
            mOnUpdateProgressVoice?.onPlayVoiceComplete(mPosition)
        }
    }

    interface OnUpdateProgressVoice {
        fun onUpdateProgressVoiceCallBack(time: Long?, position: Int)
        fun onPlayVoiceComplete(position: Int)
    }

}
