/*
 * Checks that each permission in a fixed set is granted.
 */
package com.dorbetor.elearning.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class AppPermission(val permissions: Array<String>) {
    /**
     * all is true for an empty array, so an empty set counts as granted.
     */
    fun isPermissionGranted(context: Context) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
