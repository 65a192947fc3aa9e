/*
 * Hosts the notification navigation flow. onCreate attaches the nav_notification graph to the host
 * found by R.id.nav_notification and ties the action bar title and up button to it. When
 * RestConstant.mIsNotification is true, it also copies the launching intent's extra into the
 * shared RestConstant.mNotificationValueId, and finish adds the navigation pop animation.
 */
package com.dorbetor.elearning.ui.notification

import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.ActivityNotificationBinding
import com.dorbetor.elearning.util.constants.RestConstant
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity<ActivityNotificationBinding>() {

    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // Runs after super.finish so the pop animations that ActivityNavigator carries on the
        // intent replace the default closing transition.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notification
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = findNavController(R.id.nav_notification)
        navController.setGraph(R.navigation.nav_notification, null)

        val appBarConfiguration = AppBarConfiguration
            .Builder().build()

        try {
            setupActionBarWithNavController(navController, appBarConfiguration)
        }catch (ex: Exception){
            val message = ex.message
        }


        if (RestConstant.mIsNotification == true){
            RestConstant.mNotificationValueId = intent.getStringExtra(RestConstant.mNotificationTextId)
        }

    }




}
