package com.dorbetor.elearning.ui.biller

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.login.LoginActivity
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.ui.splash.SplashActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BillerJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun openDrawerItem(itemId: Int): Activity {
        AppRunner.launch(SplashActivity::class.java)
        val login = AppRunner.follow() as LoginActivity
        login.findViewById<EditText>(R.id.tdRefId).setText("D2001")
        login.findViewById<TextView>(R.id.tvClickLogin).performClick()
        val main = AppRunner.follow() as MainActivity
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(itemId, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return AppRunner.follow()
    }

    @Test
    fun theDrawerListsBillersWithLogoAndCodeNamePagesOnAndSearches() {
        val menu = openDrawerItem(R.id.navBiller)
        AppRunner.waitFor { "101-City Water" in AppRunner.texts(menu) }
        val rv = menu.findViewById<RecyclerView>(R.id.rvDisplayBiller)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        AppRunner.waitFor { first.findViewById<ImageView>(R.id.ivBillerList).drawable != null }
        assertEquals(10, rv.adapter!!.itemCount)

        rv.scrollBy(0, 100_000)
        AppRunner.waitFor { rv.adapter!!.itemCount == 15 }
        rv.scrollToPosition(14)
        AppRunner.waitFor { "115-Night Market Rent" in AppRunner.texts(rv) }

        val search = menu.findViewById<EditText>(R.id.etSearch)
        search.setText("Water")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        AppRunner.waitFor { rv.adapter!!.itemCount == 2 }
        rv.scrollToPosition(0)
        AppRunner.waitFor { AppRunner.texts(rv) == listOf("101-City Water", "114-River Water") }
    }
}
