package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Stand-in for the Play store's in-app update library, which is not served and whose store can't
 * be reached here: it always answers "no update", so no update flow ever starts.
 */
class AppUpdateManager {
    fun isUpdateAvailable(onResult: (Boolean) -> Unit) = onResult(false)

    fun startUpdateFlowForResult(activity: Activity, requestCode: Int) {}

    fun registerListener(listener: InstallStateUpdatedListener?) {}

    fun unregisterListener(listener: InstallStateUpdatedListener?) {}
}
