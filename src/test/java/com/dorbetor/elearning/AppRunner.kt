package com.dorbetor.elearning

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.dialog.PosNegSingletonDialog
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.util.constants.RestConstant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app in Robolectric as a user does, against stubs/server: the base-URL settings point at
 * the server, activities start through the app's own manifest and Application, and each activity
 * the app starts is started in turn.
 */
object AppRunner {
    private val launched = mutableListOf<ActivityController<*>>()

    /**
     * Also closes the screens an earlier test left open: the app's bus listeners and its singleton
     * dialog live as long as the process.
     */
    fun startServer(): StubServer {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        PosNegSingletonDialog.Builder.INSTANCE = null
        return StubServer.start(0, 0).also {
            RestConstant.BASE_URL = it.baseUrl()
            RestConstant.SOCKET_URL = it.socketUrl()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the app's background work run until [done] holds. */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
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
            waitFor { runBlocking { stored.first() }.token.isNotEmpty() }
            Thread.sleep(100)
        }
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** The texts a user sees on [root]'s shown views. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
