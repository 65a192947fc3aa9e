/*
 * Tests the app's start against a stub server. The splash screen is launched and the screen it
 * leads to is taken as the login screen. From there a known reference id reaches the main screen
 * with the home data from the server, while an empty one shows the required-field toast and starts
 * nothing. Each test gets its own server, started before and stopped after.
 */
package com.dorbetor.elearning.ui.splash

import android.widget.EditText
import android.widget.TextView
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.login.LoginActivity
import com.dorbetor.elearning.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The cast fails the test at once if the splash screen opens anything but LoginActivity.
     */
    private fun openLogin(): LoginActivity {
        AppRunner.launch(SplashActivity::class.java)
        return AppRunner.follow() as LoginActivity
    }

    @Test
    fun launchOpensTheLoginScreen() {
        val login = openLogin()
        assertTrue(login.findViewById<TextView>(R.id.tvClickLogin).isShown)
    }

    @Test
    fun aSeededReferenceIdOpensTheMainScreenWithTheHomeFromTheServer() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.tdRefId).setText("D2001")
        login.findViewById<TextView>(R.id.tvClickLogin).performClick()

        val main = AppRunner.follow()
        assertTrue(main is MainActivity)
        AppRunner.waitFor { "Sales skills" in AppRunner.texts(main) }
    }

    @Test
    fun anEmptyReferenceIdShowsTheRequiredMessageAndSendsNothing() {
        val login = openLogin()
        login.findViewById<TextView>(R.id.tvClickLogin).performClick()
        AppRunner.idle()

        assertEquals(login.getString(R.string.message_require), ShadowToast.getTextOfLatestToast())
        // No started activity means the login went no further than the toast.
        assertNull(shadowOf(login.application).nextStartedActivity)
    }
}
