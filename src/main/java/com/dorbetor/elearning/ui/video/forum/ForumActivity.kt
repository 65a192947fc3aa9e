/*
 * Hosts the forum screens in a navigation graph and links that graph to the action bar. It also
 * copies a notification ID from the launch intent into shared RestConstant state.
 */
package com.dorbetor.elearning.ui.video.forum

import android.os.Bundle

import androidx.navigation.ActivityNavigator
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.dorbetor.elearning.R
import com.dorbetor.elearning.base.activity.BaseMVVMActivity
import com.dorbetor.elearning.databinding.ActivityForumBinding
import com.dorbetor.elearning.util.constants.RestConstant

class ForumActivity : BaseMVVMActivity<ActivityForumBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_forum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The graph is set here in code, so the host view found by R.id.nav_forum must exist in
        // the layout before this runs.
        val navController = Navigation.findNavController(this, R.id.nav_forum)
        navController.setGraph(R.navigation.nav_forum, null)
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        // Any exception from the action-bar setup is caught and dropped, so the activity still
        // opens without that link.
        try {
            NavigationUI.setupActionBarWithNavController(
                this,
                navController,
                appBarConfiguration
            )
        } catch (e: Exception) {
            e.message
        }

        // Only when the shared notification flag is true, the intent extra named by
        // mNotificationTextId is stored for later reads; a missing extra stores null.
        if (RestConstant.mIsNotification==true) RestConstant.mNotificationValueId = intent.getStringExtra(RestConstant.mNotificationTextId)

    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the closing transition uses the navigation pop animations.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

}
