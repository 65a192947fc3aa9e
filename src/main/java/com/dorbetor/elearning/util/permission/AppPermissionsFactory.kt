package com.dorbetor.elearning.util.permission

import android.Manifest

class AppPermissionsFactory {
    /**
     * 132 asks for storage; it is the only request code the screens use.
     */
    fun getPermission(requestCode: Int) = when (requestCode) {
        STORAGE -> AppPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        else -> throw IllegalArgumentException("No permission for request code $requestCode")
    }

    companion object {
        const val STORAGE = 132
    }
}
