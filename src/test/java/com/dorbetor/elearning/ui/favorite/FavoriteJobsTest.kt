package com.dorbetor.elearning.ui.favorite

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.ask
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.row
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.signIn
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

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

    private fun drawer(root: View): NavigationView? = when (root) {
        is NavigationView -> root
        is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { drawer(root.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun favouritesOnServer() = ask(server, "favorite?p=1").getAsJsonArray("data").map { it.asJsonObject["title"].asString }

    @Test
    fun theDrawersFavouritesListTheServersAndRemovingOneRemovesItThere() {
        ask(server, "favorite/add", form = "lesson_id=l6")
        val main = signIn("D2001")
        drawer(main.window.decorView)!!.menu.performIdentifierAction(R.id.nav_favorite_video, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val menu = AppRunner.follow()
        val list = menu.findViewById<RecyclerView>(R.id.rvDisplayFav)
        AppRunner.waitFor { (list.adapter as FavoriteAdapter).currentList.map { it.title } == listOf("Money transfer", "Knowing the product") }

        row(list, "Knowing the product").findViewById<View>(R.id.ivFavorite).performClick()
        AppRunner.waitFor { favouritesOnServer() == listOf("Money transfer") }
        AppRunner.waitFor { (list.adapter as FavoriteAdapter).currentList.map { it.title } == listOf("Money transfer") }
    }
}
