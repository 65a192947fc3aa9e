/*
 * Checks that ExoplayerManager.mediaSource with an empty URL reports state 6 exactly once through
 * the static listenerPlayerState and leaves the static player null.
 */
package com.dorbetor.elearning.util.exo

import android.app.Activity
import android.app.Application
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoplayerManagerTest {

    @Test
    fun anEmptyUrlIsReportedAsState6WithoutAPlayer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val states = mutableListOf<Int>()
        // The listener is a static field, so it is set before the manager is built and before
        // mediaSource reports.
        ExoplayerManager.listenerPlayerState = object : ExoplayerManager.ExoPlayerStateListener {
            override fun onPlayerStateListener(playerState: Int) {
                states.add(playerState)
            }
        }
        ExoplayerManager(activity, PlayerView(activity)).mediaSource("")
        assertEquals(listOf(6), states)
        assertNull(ExoplayerManager.player)
    }
}
