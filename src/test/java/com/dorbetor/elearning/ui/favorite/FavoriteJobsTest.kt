/*
 * Checks the drawer's favourite videos screen against the server. The list shows the server's
 * favourites in order, and tapping a row's heart removes that favourite on the server, reloads
 * page one and leaves the next page at two. A tall screen qualifier gives the list room to lay out
 * its rows.
 */
package com.dorbetor.elearning.ui.favorite

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.ask
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class FavoriteJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()


    /**
     * Returns the titles on the server's first page of favourites, in the server's order.
     */
    private fun favouritesOnServer() = ask(server, "favorite?p=1").getAsJsonArray("data").map { it.asJsonObject["title"].asString }

    @Test
    fun theDrawersFavouritesListTheServersAndRemovingOneRemovesItThere() {
        // Adds lesson l6 before sign-in, so the server holds two favourites before the screen
        // loads.
        ask(server, "favorite/add", form = "lesson_id=l6")
        val menu = AppRunner.openDrawerItem(AppRunner.signIn("D2001"), R.id.nav_favorite_video)
        val list = menu.findViewById<RecyclerView>(R.id.rvDisplayFav)
        AppRunner.waitFor { (list.adapter as FavoriteAdapter).currentList.map { it.title } == listOf("Money transfer", "Knowing the product") }

        val fragment = (menu as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FavoriteFragment>().single()
        // The first load's Resource is kept so a later load can be told apart from it by identity.
        val firstLoad = fragment.binding.resource!!.value
        // The heart view is kept across the reload, so the second tap hits the same view after its
        // row has left the list.
        val heart = row(list, "Knowing the product").findViewById<View>(R.id.ivFavorite)
        heart.performClick()
        // The tap removes the favourite on the server first, and the list then shows only what
        // remains.
        AppRunner.waitFor { favouritesOnServer() == listOf("Money transfer") }
        AppRunner.waitFor { (list.adapter as FavoriteAdapter).currentList.map { it.title } == listOf("Money transfer") }
        // The list reloads page one, so the next page to load is two.
        AppRunner.waitFor { fragment.binding.resource!!.value.let { it is Resource.Success && it !== firstLoad } }
        assertEquals(2, fragment.page)

        // A second tap on the heart of the row on its way out does nothing.
        heart.performClick()
        AppRunner.idle()
        assertEquals(listOf("Money transfer"), favouritesOnServer())
    }
}
