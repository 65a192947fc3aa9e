package com.dorbetor.elearning

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.application.AppApplication
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.hilt.module.HeaderInterceptor
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.cropphoto.CropPhotoActivity
import com.dorbetor.elearning.ui.dialog.PosNegSingletonDialog
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.ui.splash.SplashActivity
import com.dorbetor.elearning.util.constants.RestConstant
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient

/**
 * Runs the app in Robolectric as a user does, against stubs/server: the base-URL settings point at
 * the server, activities start through the app's own manifest and Application, and each activity
 * the app starts is started in turn.
 */
object AppRunner {
    private val launched = mutableListOf<ActivityController<*>>()

    /**
     * Also closes the screens an earlier test left open and clears the app's process-wide state (bus
     * listeners, the singleton dialog, the last cropped photo), as a new process would.
     */
    fun startServer(): StubServer {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        PosNegSingletonDialog.Builder.INSTANCE = null
        RestConstant.mCurrentFilePath = null
        CropPhotoActivity.myImage = null
        return StubServer.start(0, 0).also {
            RestConstant.BASE_URL = it.baseUrl()
            RestConstant.SOCKET_URL = it.socketUrl()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the app's background work run until [done] holds. */
    fun waitFor(timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()

    /** Closes [activity] as the system does once the user leaves it: paused, stopped, destroyed. */
    fun close(activity: Activity) {
        launched.first { it.get() === activity }.pause().stop().destroy()
    }

    /** Waits until the app starts an activity, and starts it as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(): Activity {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var next: Intent? = null
        waitFor { next = app.nextStartedActivity; next != null }
        // The app stores the signed-in user in the background as it opens the main screen; a device
        // starts that screen slowly enough for the token to reach the request header first.
        if (next!!.component!!.className == MainActivity::class.java.name) {
            val stored = UserPreference(ApplicationProvider.getApplicationContext()).userFlow
            waitFor { runBlocking { stored.first() }.token.let { it.isNotEmpty() && it == headerToken() } }
        }
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** The token the app's HTTP client now puts in the xtoken header. */
    @Suppress("UNCHECKED_CAST")
    private fun headerToken(): String? {
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val component = ApplicationProvider.getApplicationContext<AppApplication>().generatedComponent()
        val client = (component.field("provideOkHttpClientProvider") as Provider<OkHttpClient>).get()
        return (client.interceptors.filterIsInstance<HeaderInterceptor>().single().field("token") as Ref.ObjectRef<String?>).element
    }

    /** Starts the app and logs in with [refId] on the login screen; returns the screen that opens. */
    fun signIn(refId: String): Activity {
        launch(SplashActivity::class.java)
        val login = follow()
        login.findViewById<EditText>(R.id.tdRefId).setText(refId)
        login.findViewById<TextView>(R.id.tvClickLogin).performClick()
        return follow()
    }

    /** Picks [itemId] in [main]'s drawer; returns the screen it opens. */
    fun openDrawerItem(main: Activity, itemId: Int): Activity {
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(itemId, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return follow()
    }

    /** [file] and the folders above it that do not exist yet, deepest first, to be removed afterwards. */
    fun track(file: File) = generateSequence(file.absoluteFile) { it.parentFile }.takeWhile { !it.exists() }.toList()

    /** The texts a user sees on [root]'s shown views. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The system's media store, as the gallery and MediaStore.insert answer on a device. */
    class MediaStoreStandIn : ContentProvider() {
        private var rows = 0L
        private fun file(uri: Uri) = File(context!!.cacheDir, "media-${uri.lastPathSegment}.jpg")
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++rows).also {
            val file = file(it).apply { createNewFile() }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(it) { file.inputStream() }
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    /** Puts [picture] in the gallery, with the storage permissions the user granted. */
    fun galleryPicture(picture: ByteArray): Uri {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
            .also { uri -> app.contentResolver.openOutputStream(uri)!!.use { it.write(picture) } }
    }

    /** Answers the gallery that [screen] opened with [picked], crops it on the crop screen the app opens next, and hands the crop back. */
    fun pickAndCrop(screen: Activity, picked: Uri) {
        val gallery = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        val cropRequest = shadowOf(screen).nextStartedActivityForResult
        val crop = launch(CropPhotoActivity::class.java, cropRequest.intent)
        val unreadable = crop.contentResolver.openInputStream(picked)!!.use { BitmapFactory.decodeStream(it) } == null
        waitFor { crop.findViewById<ImageView>(R.id.cropImage).drawable != null || unreadable }
        idle()
        crop.findViewById<ImageView>(R.id.ivChooseCropImage).performClick()
        waitFor { crop.isFinishing }
        shadowOf(screen).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }
}
