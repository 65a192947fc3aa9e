package com.dorbetor.elearning.util.update

import android.app.Activity

/**
 * Stand-in for the Play store's in-app update service, which can't be reached here: it always
 * answers "no update", so no update flow ever starts.
 */
class AppUpdateManager {
    fun isUpdateAvailable(onResult: (Boolean) -> Unit) = onResult(false)

    fun startUpdateFlowForResult(activity: Activity, requestCode: Int) {}

    fun registerListener(listener: InstallStateUpdatedListener?) {}

    fun unregisterListener(listener: InstallStateUpdatedListener?) {}
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(downloaded: Boolean)
}
