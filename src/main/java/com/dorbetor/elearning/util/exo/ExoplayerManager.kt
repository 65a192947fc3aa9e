/*
 * One ExoPlayer is kept in the companion object, so it and the state listener are shared by every
 * instance. mediaSource builds the player on first use, binds it to the view and starts playback
 * at the saved window and position. onStop releases the player and clears the shared reference, so
 * the next mediaSource call builds a new one.
 */
package com.dorbetor.elearning.util.exo

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.io.File

/**
 * Plays one URL (http(s) or a local file path) in mPlayView from currentWindow/positionExo and
 * forwards Player.STATE_* to listenerPlayerState, plus 5 for a load error and 6 for an empty URL.
 */
class ExoplayerManager(val context: Context, val mPlayView: PlayerView) : Player.EventListener {

    /**
     * Set these before mediaSource to resume at a point. They are read only there, and playback
     * does not update them.
     */
    var currentWindow: Int = 0
    var positionExo: Long = 0L

    /**
     * Duration is negative until the media is prepared, so it is clamped to 0.
     */
    val duration: Long
        get() = maxOf(player?.duration ?: 0L, 0L)

    fun position(): Long = player?.currentPosition ?: 0L

    fun mediaSource(url: String) {
        if (url.isEmpty()) {
            listenerPlayerState?.onPlayerStateListener(6)
            return
        }
        val exoPlayer = player ?: SimpleExoPlayer.Builder(context).build().also {
            it.addListener(this)
            player = it
        }
        mPlayView.player = exoPlayer
        val uri = if (url.startsWith("http")) Uri.parse(url) else Uri.fromFile(File(url))
        exoPlayer.setMediaSource(
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context)).createMediaSource(MediaItem.fromUri(uri))
        )
        // Seeking before prepare sets the point the player starts loading from.
        exoPlayer.seekTo(currentWindow, positionExo)
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }

    override fun onPlaybackStateChanged(state: Int) {
        listenerPlayerState?.onPlayerStateListener(state)
    }

    /**
     * Only code 5 is reported, and the exception itself is not passed on.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        listenerPlayerState?.onPlayerStateListener(5)
    }

    fun onStop() {
        // The listener is removed before release so the released player sends no more callbacks.
        player?.removeListener(this)
        player?.release()
        player = null
        mPlayView.player = null
    }

    companion object {
        /**
         * This is shared across instances, so a second manager reuses the same player until
         * onStop.
         */
        var player: SimpleExoPlayer? = null
        var listenerPlayerState: ExoPlayerStateListener? = null
    }

    interface ExoPlayerStateListener {
        fun onPlayerStateListener(playerState: Int)
    }
}
