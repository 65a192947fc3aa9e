package com.dorbetor.elearning.util.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * In-app update check of the login screen: when the store offers an update, its update flow
 * starts with request code codeInUpdateApp. The store side is the [AppUpdateManager] stand-in.
 */
class InUpdateApp(private val activity: Activity) {
    val codeInUpdateApp = 530
    val appUpdateManager: AppUpdateManager? = AppUpdateManager()
    val listener: InstallStateUpdatedListener? = InstallStateUpdatedListener { }

    init {
        appUpdateManager?.registerListener(listener)
        runningResumeUpdate()
    }

    fun runningResumeUpdate() {
        appUpdateManager?.isUpdateAvailable { available ->
            if (available) appUpdateManager?.startUpdateFlowForResult(activity, codeInUpdateApp)
        }
    }
}
