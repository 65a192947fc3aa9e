/*
 * Plays one video, whose address arrives as the "url" intent extra, in an ExoplayerManager-backed
 * view and switches the screen between portrait and landscape layouts. onCreate creates the
 * manager, registers this activity as its shared state listener and loads the url. The fullscreen
 * button requests the opposite orientation, and onConfigurationChanged then resizes the player
 * container, swaps the icon and sets system UI flags. Pause and resume go through the manager's
 * shared player, onDestroy stops it, and state callbacks drive the progress bar and error toasts.
 */
package com.dorbetor.elearning.ui.download.videooffline

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.ActivityVideoOfflineBinding
import com.dorbetor.elearning.util.exo.ExoplayerManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoOfflineActivity : Hilt_VideoOfflineActivity<ActivityVideoOfflineBinding>(),
    Player.EventListener, ExoplayerManager.ExoPlayerStateListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_video_offline
    }

    private val viewModel: VideoOfflineViewModel by viewModels()
    private var exoPlayer: ExoplayerManager? = null
    private var imgFullScreen: ImageView? = null
    /**
     * Stays null when the intent has no extras or no "url" key.
     */
    var fileUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        val extras = intent.extras
        if (extras != null) {
            fileUrl = extras.getString("url")
        }
        // A missing url is passed on as an empty string rather than null.
        val url = fileUrl ?: ""
        binding.rlExoPlayerOffline.visibility = View.VISIBLE

        exoPlayer = ExoplayerManager(this, binding.exoPlayerOffline)
        // This is a field on ExoplayerManager itself, so callbacks go to whichever activity set it
        // last; it is set before mediaSource so states reported while loading reach this screen.
        ExoplayerManager.listenerPlayerState = this
        exoPlayer?.mediaSource(url)

        /* detect when full screen button pressed */
        imgFullScreen = findViewById(R.id.exo_fullscreen_button)
        imgFullScreen?.setOnClickListener {
            // Reads the current orientation, not the requested one: landscape goes to portrait,
            // and portrait or any other value goes to landscape. Setting requestedOrientation
            // fixes the screen in that orientation, so turning the device no longer rotates it.
            val orientation = this.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        binding.ivVideoClose.setOnClickListener {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            /* change to landscape */
            binding.ivVideoClose.visibility = View.GONE
            // The landscape branch stretches the player container to fill the screen; the portrait
            // branch does not reset these params.
            val param: ViewGroup.LayoutParams? =
                findViewById<ConstraintLayout?>(R.id.rlExoPlayerOffline)?.layoutParams
            param?.width = ViewGroup.LayoutParams.MATCH_PARENT
            param?.height = ViewGroup.LayoutParams.MATCH_PARENT
            findViewById<ConstraintLayout?>(R.id.rlExoPlayerOffline)?.layoutParams = param
            imgFullScreen?.setImageResource(R.drawable.ic_fullscreen_exit)

            // Immersive sticky hides both the status and navigation bars, and a swipe shows them
            // only for a moment.
            exoPlayer?.mPlayView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            /* change to potrait */
            // hide navigation bar
            binding.ivVideoClose.visibility = View.VISIBLE
            imgFullScreen?.setImageResource(R.drawable.ic_fullscreen_open)
            // Unlike landscape, FULLSCREEN is left out, so the status bar stays visible while the
            // navigation bar is hidden.
            exoPlayer?.mPlayView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is reached through ExoplayerManager rather than the instance, and only once
        // onCreate has created a manager.
        if (exoPlayer != null) {
            ExoplayerManager.player?.playWhenReady = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (exoPlayer != null) {
            ExoplayerManager.player?.playWhenReady = true
        }
    }

    override fun onDestroy() {
        // The manager is stopped before the activity's own teardown runs.
        exoPlayer?.onStop()
        super.onDestroy()
    }

    override fun onPlayerStateListener(playerState: Int) {
        when (playerState) {
            Player.STATE_BUFFERING -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                binding.progressBar.visibility = View.GONE
            }
            // Idle and ended leave the progress bar as it was last set.
            Player.STATE_IDLE, Player.STATE_ENDED -> {
            }
            // invalid video url
            5 -> {
                // If exoPlayer is null, showToast gets null instead of a message.
                showToast(exoPlayer?.context?.resources?.getString(R.string.error_url_video))
            }
            // empty video url
            6 -> {
                showToast(exoPlayer?.context?.resources?.getString(R.string.empty_url_video))
            }
        }
    }
}
