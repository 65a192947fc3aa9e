/*
 * Adds a runtime permission step to the data-bound base fragment; a request's outcome returns
 * through onRequestPermissionsResult with the same requestCode that askPermission passed.
 */
package com.dorbetor.elearning.base.fragment

import android.content.pm.PackageManager
import androidx.databinding.ViewDataBinding
import com.dorbetor.elearning.util.permission.AppPermission

/**
 * Runs permissionGranted at once when the permission is held, else after the user grants it.
 */
abstract class BaseAskPerFragment<T : ViewDataBinding> : BaseMVVMFragment<T>() {

    abstract fun permissionGranted(requestCode: Int)

    fun askPermission(permission: AppPermission, requestCode: Int) {
        if (permission.isPermissionGranted(requireContext())) {
            permissionGranted(requestCode)
        } else {
            requestPermissions(permission.permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result must be granted; an empty array, as a cancelled request gives, counts as
        // refused, and a refusal calls nothing.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            permissionGranted(requestCode)
        }
    }
}
