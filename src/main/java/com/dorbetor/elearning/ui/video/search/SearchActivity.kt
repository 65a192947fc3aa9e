/*
 * Hosts the search navigation graph in a NavHost and links it to the action bar, so Up follows the
 * graph; closing the activity plays the navigation pop animation.
 */
package com.dorbetor.elearning.ui.video.search

import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.ActivitySearchBinding

class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black)

        val navController = findNavController(R.id.navHost)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_search)
        navController.setGraph(graph, null)
        // Built with no top-level destinations, so every destination, the start one included,
        // shows the Up indicator set above.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        // Any exception from wiring the action bar is caught and dropped, so the activity still
        // opens without that wiring.
        try {
            setupActionBarWithNavController(navController, appBarConfiguration)
        } catch (e: Exception) {
            e.message
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the pop animations of the activity destination replace the
        // transition queued by finish.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}
