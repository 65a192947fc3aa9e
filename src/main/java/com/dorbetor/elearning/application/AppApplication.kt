/*
 * Sets up the application process. On creation it fills the shared request fields in RestConstant
 * with the device id, model, app version and OS name. It then creates NotificationManage with
 * itself as listener and copies its player id. When a push notification is opened, the listener
 * reads id, title and type from the extra data, wraps them in an AlarmNotification and opens
 * MainActivity with it. attachBaseContext installs MultiDex before anything else runs.
 */
package com.dorbetor.elearning.application

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.multidex.MultiDex

import com.onesignal.OSNotificationOpenedResult
import com.dorbetor.elearning.data.response.notification.AlarmNotification
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.util.appdetail.AppDetail
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.onesignal.NotificationManage

import dagger.hilt.android.HiltAndroidApp

import kotlinx.coroutines.CoroutineScope

@HiltAndroidApp
class AppApplication : Hilt_AppApplication(),
    NotificationManage.NotificationListener {

    lateinit var applicationScope: CoroutineScope

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded.
        MultiDex.install(this)
    }

    override fun notificationEventListener(notification: OSNotificationOpenedResult) {
        try {
            val mData = notification.notification.additionalData
            // getString and getInt throw if a key is missing or has the wrong type. The catch
            // below then drops the whole event, so no screen opens.
            val id = mData.getString("id")
            val title = mData.getString("title")
            val type = mData.getInt("type")

            val returnNotification = AlarmNotification(
                id,
                "",
                title,
                type,
                true
            )

            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("NOTI_OBJECT", returnNotification)
            // started from the application context, so a new task is required
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()
        AppDetail(applicationContext)
        RestConstant.mDeviceId =
            Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        RestConstant.mDeviceName = Build.MODEL
        RestConstant.mVersionApp = "1.1.2"
        RestConstant.mDeviceOs = "android"
        NotificationManage(applicationContext, this)
        // The player id is read once, right after NotificationManage is built, so only the value
        // set by then is copied.
        RestConstant.mPlayerId = NotificationManage.playerId
    }

    companion object {
        var currentUserDID: String? =  null
    }
}
