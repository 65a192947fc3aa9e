/*
 * Builds the full path of a downloaded file inside an app-named folder under Downloads, choosing
 * the base directory by device maker and Android version.
 */
package com.dorbetor.elearning.util

import android.content.Context
import android.os.Build
import android.os.Environment
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.DeviceType

object FileUtil {

    @JvmStatic
    fun getFullDownloadedFilePath(context: Context, dir: String, fileName: String): String {
        val folder = context.getString(R.string.app_name)
        var finalFolder = folder

        // Oppo devices get a different downloads location than the plain sdcard path
        val osType = DeviceType.fromCodeToType(Build.MANUFACTURER)
        // On Oppo devices running Android 10 (Q), the app-specific external Downloads directory is
        // used; other versions use the public Downloads directory.
        if (osType == DeviceType.Oppo) {
            finalFolder = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/${finalFolder}/"
            } else {
                "${
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                }" + "/${finalFolder}/"
            }
        } else {

            finalFolder = "//sdcard//" + Environment.DIRECTORY_DOWNLOADS + "//" + folder + "//"
        }

        // dir and fileName are joined without a separator, so dir must end with one; for example,
        // "pdf/" and "a.pdf" give "<base>/pdf/a.pdf".
        return "$finalFolder$dir$fileName"
    }
}
