/*
 * Drives account flows through real screens against the stub server or a MockWebServer. Each test
 * launches the splash or login screen, or calls the application's push listener, then follows the
 * started activity and waits for texts, dialogs, toasts or the stored user. setUp starts a fresh
 * stub, clears the dialog builder singleton and records every created activity so that tearDown
 * can dispose their bus subscriptions. Helpers read the stored user by blocking on the first
 * emission of the preference flow, and drain started intents until one of the wanted type turns
 * up.
 */
package com.dorbetor.elearning.ui.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppApplication
import com.dorbetor.elearning.base.activity.BaseMVVMActivity
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.credential.RegisterResponse
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.dialog.LoadingDialog
import com.dorbetor.elearning.ui.dialog.PosNegSingletonDialog
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.ui.notification.NotificationActivity
import com.dorbetor.elearning.ui.splash.SplashActivity
import com.dorbetor.elearning.util.constants.RestConstant
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account jobs: register, log in, re-login, forced logout, profile photo, opening a push. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val preference by lazy { UserPreference(app) }

    private val opened = mutableListOf<Activity>()

    @Before
    fun setUp() {
        server = AppRunner.startServer()
        // Clearing the builder's INSTANCE means this test starts without whatever instance an
        // earlier test left there.
        PosNegSingletonDialog.Builder.INSTANCE = null
        // Every activity created during the test is collected here for tearDown.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { opened += a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    /** The screens stay resumed when a test ends; their RxBus listeners must not answer the next test's events. */
    @After
    fun tearDown() {
        opened.filterIsInstance<BaseMVVMActivity<*>>().forEach { it.errorDisposable?.dispose(); it.sessionDisposable?.dispose() }
        server.stop()
    }

    private fun storedUser() = runBlocking { preference.userFlow.first() }

    /** D2001, who logged in earlier: the app's own store holds their token. */
    private fun signedIn(token: String) = runBlocking { preference.storeUser(RegisterResponse("u2", "D2001", 0, "F", "Vanna", "", "km", 91, "Chan", 1, token)) }

    /**
     * The tap only starts the login request, so callers wait for its outcome themselves.
     */
    private fun logIn(refId: String): LoginActivity {
        AppRunner.launch(SplashActivity::class.java)
        val login = AppRunner.follow() as LoginActivity
        login.findViewById<EditText>(R.id.tdRefId).setText(refId)
        login.findViewById<TextView>(R.id.tvClickLogin).performClick()
        return login
    }

    /** The intent of the [type] screen the app started (other starts, e.g. permission requests, are passed over). */
    private fun started(type: Class<*>): Intent {
        var found: Intent? = null
        AppRunner.waitFor {
            // generateSequence stops at the first null, so each try drains every pending start.
            // Intents of other types are consumed and dropped, and waitFor retries while none
            // matches.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /**
     * Only a dialog still showing counts; otherwise the list is empty, so a dismissed dialog's
     * texts never match.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppRunner.texts(it.window!!.decorView) } ?: emptyList()

    private fun userName(main: Activity) = main.findViewById<TextView>(R.id.tvUsername).text.toString()

    /**
     * The invitation arrives as a VIEW intent whose query carries the reference ID, names and
     * phone.
     */
    private fun openInvitation(query: String) =
        AppRunner.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://elearning.example/invite?$query")))

    @Test
    fun anInvitationLinkRegistersTheUserAndOpensTheMainScreenWithTheirName() {
        openInvitation("did=D3001&first=Nary&last=Lim&phone=012345678")
        val main = AppRunner.follow()
        assertTrue(main is MainActivity)
        AppRunner.waitFor { userName(main) == "Nary Lim" }
        // The reference ID from the link is what gets stored.
        assertEquals("D3001", storedUser().refId)
    }

    @Test
    fun aRefusedInvitationShowsTheServersMessage() {
        openInvitation("did=D9999&first=Nary&last=Lim&phone=012345678")
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == "This invitation is not valid." }
        // A refused invitation starts no screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anUnknownReferenceIdShowsTheServersMessage() {
        logIn("D9999")
        AppRunner.waitFor { "Reference ID D9999 was not found." in dialogTexts() }
        assertNull(shadowOf(app).nextStartedActivity)
        // A failed login leaves the stored token empty.
        assertEquals("", storedUser().token)
    }

    @Test
    fun aSecondTapWhileTheFirstLoginLoadsLeavesNoLoadingDialogBehind() {
        // The first answer is slow, so both taps are loading at once.
        val notFound = """{"status":1,"msg":"Reference ID D9999 was not found.","data":null}"""
        val slow = MockWebServer().apply {
            // The headers of the first answer are held back 3 s, so the second tap's request
            // starts while the first still waits; the second answer comes at once.
            enqueue(MockResponse().setHeadersDelay(3, TimeUnit.SECONDS).setBody(notFound))
            enqueue(MockResponse().setBody(notFound))
        }
        // Asking for the URL starts the MockWebServer, and the app's requests now go to it.
        RestConstant.BASE_URL = slow.url("/").toString()
        val login = AppRunner.launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.tdRefId).setText("D9999")
        repeat(2) {
            login.findViewById<TextView>(R.id.tvClickLogin).performClick()
            // Idling between taps lets the first tap show its loading dialog and send its request
            // before the second tap.
            AppRunner.idle()
        }
        AppRunner.waitFor { "Reference ID D9999 was not found." in dialogTexts() }
        AppRunner.idle()
        // With both requests answered, no loading dialog may be left in the fragment manager.
        assertTrue(login.supportFragmentManager.fragments.none { it is LoadingDialog })
        slow.shutdown()
    }

    @Test
    fun theLoginIsStoredAndItsTokenServesTheNextLaunch() {
        logIn("D2002")
        AppRunner.follow()
        // The store is written asynchronously after login, so the test waits for the reference and
        // a non-empty token.
        AppRunner.waitFor { storedUser().refId == "D2002" && storedUser().token.isNotEmpty() }

        // The second splash launch uses the stored token and goes straight to the main screen,
        // without the login form.
        AppRunner.launch(SplashActivity::class.java)
        val main = AppRunner.follow()
        assertTrue(main is MainActivity)
        AppRunner.waitFor { userName(main) == "Keo Sophal" && "Sales skills" in AppRunner.texts(main) }
    }

    @Test
    fun reLoginAfterPassingTheExamShowsTheOldAgentHome() {
        // a new agent who logged in with D1001 in this run passes the exam (the quiz job tests drive the exam screens)
        AppApplication.currentUserDID = "D1001"
        // Posts the certificate exam answers for token-u1 directly to the stub, so the server
        // counts D1001 as having passed.
        val exam = URL("${server.baseUrl()}quiz/certificate/result").openConnection() as HttpURLConnection
        exam.requestMethod = "POST"
        exam.doOutput = true
        exam.setRequestProperty("Content-Type", "application/json")
        exam.setRequestProperty("xtoken", "token-u1")
        exam.outputStream.use { it.write("""{"quiz":{"x1":"x11","x2":"x21","x3":"x32"}}""".toByteArray()) }
        assertEquals(200, exam.responseCode)

        // as QuizResultFragment.reLogin starts it
        AppRunner.launch(LoginActivity::class.java, Intent(app, LoginActivity::class.java)
            .putExtra("EXTRA_AUTO_LOGIN", AppApplication.currentUserDID).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        val home = AppRunner.follow()
        assertTrue(home is MainActivity)
        AppRunner.waitFor { "Sales skills" in AppRunner.texts(home) }
        assertEquals(91, storedUser().groupType)
    }

    @Test
    fun anExpiredSessionShowsTheDialogAndOkOpensTheLoginScreen() {
        // With this stored token the launch ends in the session-expired dialog, which is checked
        // both by its text and by the string resource.
        signedIn("token-expired")
        AppRunner.launch(SplashActivity::class.java)
        AppRunner.follow()
        AppRunner.waitFor { "Your session has expired. Please sign in again." in dialogTexts() }
        assertTrue(app.getString(R.string.session_expired) in dialogTexts())

        // The positive button starts the login screen in a cleared new task. Masking checks that
        // both flags are set while allowing other flags.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive).performClick()
        val login = started(LoginActivity::class.java)
        val cleared = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        assertEquals(cleared, login.flags and cleared)
        // The started intent is launched by hand, and the login screen then empties the stored
        // token.
        AppRunner.launch(LoginActivity::class.java, login)
        AppRunner.waitFor { storedUser().token.isEmpty() }
    }

    /** Taps the header's camera, picks [picture] in the gallery, crops it; returns the main screen. */
    private fun changePhoto(picture: ByteArray): MainActivity {
        // The gallery picture is prepared before launch, and D2001 is stored as signed in so that
        // splash opens the main screen directly.
        val picked = AppRunner.galleryPicture(picture)
        signedIn("token-u2")
        AppRunner.launch(SplashActivity::class.java)
        val main = AppRunner.follow() as MainActivity
        AppRunner.waitFor { userName(main) == "Chan Vanna" }

        main.findViewById<ImageView>(R.id.imgAction).performClick()
        // the camera permission dialog: the user allows it
        assertEquals(listOf(android.Manifest.permission.CAMERA), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Replays the system's answer to the camera request as granted, after the shadow app has
        // granted the permission.
        main.onRequestPermissionsResult(2011, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppRunner.pickAndCrop(main, picked)
        return main
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixel data, which the centre-colour check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewPhotoFromTheDrawerHeaderIsUploadedAndShown() {
        // A 60 by 40 solid green picture, PNG-encoded; the quality argument is ignored for PNG.
        val green = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0, 200, 0)) }
        val main = changePhoto(java.io.ByteArrayOutputStream().also { green.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())

        val header = main.findViewById<ImageView>(R.id.imgProfile)
        // Only the centre pixel is checked, with margins (green above 150, red below 60) that
        // tolerate scaling and re-encoding between upload and display.
        AppRunner.waitFor {
            val bitmap = (header.drawable as? BitmapDrawable)?.bitmap
            bitmap != null && Color.green(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)) > 150 &&
                Color.red(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)) < 60
        }
        // The stored photo path names the uploaded user's file once the server has accepted it.
        AppRunner.waitFor { storedUser().photo.contains("user_u2") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRefusedUploadShowsTheServersMessage() {
        // Plain text bytes are sent in place of an image, so the stub refuses the upload and its
        // message appears in a dialog.
        changePhoto("not a picture".toByteArray())
        AppRunner.waitFor { "The file is not a photo." in dialogTexts() }
    }

    /**
     * Calls the application's notification-opened listener directly, with an opened action and a
     * notification whose additional data is the given JSON.
     */
    private fun openPush(data: String) = (app as AppApplication).notificationEventListener(
        OSNotificationOpenedResult(
            object : OSNotification() {
                override fun getAdditionalData() = JSONObject(data)
            },
            OSNotificationAction(OSNotificationAction.ActionType.Opened, null)
        )
    )

    @Test
    fun aNotificationPushOpensItsDetail() {
        signedIn("token-u2")
        openPush("""{"title":"New rules for agents","type":1}""")
        // A push without an id starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        openPush("""{"id":"n1","title":"New rules for agents","type":1}""")
        assertTrue(AppRunner.follow() is MainActivity)
        // Robolectric only records started activities, so the notification intent is found and
        // launched by hand.
        val detail = AppRunner.launch(NotificationActivity::class.java, started(NotificationActivity::class.java))
        AppRunner.waitFor { "Please read the new rules." in AppRunner.texts(detail) }
    }

    @Test
    fun aChatPushOpensTheDiscussTab() {
        signedIn("token-u2")
        openPush("""{"id":"m2","title":"Admin","type":3}""")
        val main = AppRunner.follow()
        assertTrue(main is MainActivity)
        // A push of type 3 selects the discuss tab, whose chat texts then load.
        assertEquals(R.id.nav_discuss, main.findViewById<BottomNavigationView>(R.id.botNavView).selectedItemId)
        AppRunner.waitFor { "Your new lessons are ready." in AppRunner.texts(main) }
    }
}
