package com.google.android.play.core.install

/**
 * Stand-in for the Play in-app update library's install listener (see
 * [com.google.android.play.core.appupdate.AppUpdateManager]): told when an update is downloaded.
 */
fun interface InstallStateUpdatedListener {
    fun onStateUpdate(downloaded: Boolean)
}
