/*
 * Sets up the drawer-item host. onCreate loads the graph named by the arguments into the nav host,
 * connects the action bar to it and shows the passed title. finish plays the pop animation of the
 * navigation that opened the activity.
 */
package com.dorbetor.elearning.ui.menu

import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.ActivityMenuBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the screen of a drawer item: the graph and title come in MenuActivityArgs. Up on the
 * graph's first screen closes this activity.
 */
@AndroidEntryPoint
class MenuActivity : Hilt_MenuActivity<ActivityMenuBinding>() {

    /**
     * Read lazily from the intent extras through MenuActivityArgs.fromBundle, which throws if
     * graph or title is missing.
     */
    private val args: MenuActivityArgs by navArgs()

    override fun finish() {
        // Applied after super.finish, so the exit uses the pop animations set on the navigation
        // action that launched this activity.
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_menu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = findNavController(R.id.nav_host_menu)
        navController.setGraph(args.graph, null)
        // No top-level destinations are given, so the Up arrow shows even on the first screen.
        setupActionBarWithNavController(navController, AppBarConfiguration.Builder().build())
        title = args.title
    }
}
