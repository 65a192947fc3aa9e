/*
 * End-to-end tests of the biller list inside the drawer, run against a stub server that is started
 * before each test and stopped after it. Each test signs in as D2001, opens the biller drawer item
 * and waits through AppRunner.waitFor until rows show. The first test covers the first page of 10
 * rows, loading the next page on scroll, a search submitted with Enter and a recreate that reloads
 * that search. The second test checks the loading and no-data views around a search that finds
 * nothing.
 */
package com.dorbetor.elearning.ui.biller

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FragmentBillerBindingImpl
import com.dorbetor.elearning.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillerJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theDrawerListsBillersWithLogoAndCodeNamePagesOnAndSearches() {
        // openDrawerItem returns the activity that hosts the biller screen, and the later lookups
        // search within it.
        val menu = AppRunner.openDrawerItem(AppRunner.signIn("D2001"), R.id.navBiller)
        AppRunner.waitFor { "101-City Water" in AppRunner.texts(menu) }
        val rv = menu.findViewById<RecyclerView>(R.id.rvDisplayBiller)
        // The row logo loads after the text, so the test waits for the first row's image to get a
        // drawable.
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        AppRunner.waitFor { first.findViewById<ImageView>(R.id.ivBillerList).drawable != null }
        assertEquals(10, rv.adapter!!.itemCount)

        // Scrolling far past the end asks for the next page. The list then grows from 10 to 15
        // rows.
        rv.scrollBy(0, 100_000)
        AppRunner.waitFor { rv.adapter!!.itemCount == 15 }
        // Row 14 has to be laid out before its text can be read, so the test scrolls to it first.
        rv.scrollToPosition(14)
        AppRunner.waitFor { "115-Night Market Rent" in AppRunner.texts(rv) }

        val search = menu.findViewById<EditText>(R.id.etSearch)
        search.setText("Water")
        // The search is submitted by a full Enter press. Two billers match "Water", and the list
        // is replaced by those two.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        AppRunner.waitFor { rv.adapter!!.itemCount == 2 }
        // The list is scrolled back to the top so both matches are bound before their texts are
        // compared.
        rv.scrollToPosition(0)
        AppRunner.waitFor { AppRunner.texts(rv) == listOf("101-City Water", "114-River Water") }

        // Turning the device loads the same search again from its first page.
        val viewModel = (menu as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BillerFragment>().single().viewModel
        // This reference to the searched result lets the check below tell a fresh result from the
        // old one.
        val searched = viewModel.biller.value
        // The view model is fetched before recreate and still observed after it, so the check sees
        // a new Success object being loaded, not the old one kept.
        menu.recreate()
        AppRunner.waitFor { viewModel.biller.value.let { it is Resource.Success && it !== searched } }
        // recreate builds a new activity instance, so the test picks the resumed one of the same
        // class.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it.javaClass == menu.javaClass }
        // The new screen lists the same two matches, so the search text survives the recreate and
        // is loaded again from page one.
        AppRunner.waitFor { AppRunner.texts(turned.findViewById<RecyclerView>(R.id.rvDisplayBiller)) == listOf("101-City Water", "114-River Water") }
    }

    @Test
    fun theLoadingStateFollowsTheListAndASearchThatFindsNothingShowsNoData() {
        val menu = AppRunner.openDrawerItem(AppRunner.signIn("D2001"), R.id.navBiller)
        AppRunner.waitFor { "101-City Water" in AppRunner.texts(menu) }
        // Reaches into the generated binding to get the two included layouts: the loading state
        // and the no-data state.
        val binding = ((menu as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_menu)!!
            .childFragmentManager.primaryNavigationFragment as BillerFragment).binding as FragmentBillerBindingImpl
        val loading = binding.mboundView21!!.root
        val noData = binding.mboundView22!!.root
        // Once the first page has shown, both the loading view and the no-data view are hidden.
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.GONE, noData.visibility)

        binding.etSearch.setText("no such biller")
        // Only a key-down is sent here, which is enough to start the search.
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        AppRunner.waitFor { binding.rvDisplayBiller.adapter!!.itemCount == 0 }
        // An empty result makes the no-data view visible.
        assertEquals(View.VISIBLE, noData.visibility)
    }
}
