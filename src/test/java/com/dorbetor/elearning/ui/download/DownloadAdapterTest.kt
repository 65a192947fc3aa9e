/*
 * Checks that a video saved in Room becomes a DownloadAdapter row showing its title. It also
 * checks that a tap on the row and a tap on its delete control each reach the matching callback.
 */
package com.dorbetor.elearning.ui.download

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.hilt.module.RestApiModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theUsersSavedVideosBecomeRowsThatOpenOrDeleteTheirFile() {
        // The database comes from RestApiModule's provider, and getVideoList returns only the rows
        // whose user_id is u1.
        val dao = RestApiModule().provideAppDatabase(context).videoDao()
        dao.insertAll(CourseItem().apply { id = "l1"; title = "Greeting"; user_id = "u1"; file_path = "/v/l1.mp4" })
        val adapter = DownloadAdapter(AppExecutors(), context)
        val rows = dao.getVideoList("u1")
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as DownloadAdapter.OfflineHolder
        // The row is bound directly, with no list submitted to the adapter.
        adapter.onBindData(holder, rows[0], 0)
        assertEquals("Greeting", holder.binding.tvTitleOffline.text.toString())

        val clicks = mutableListOf<String>()
        adapter.itemViewClicked = { _, _ -> clicks.add("view") }
        adapter.itemDeleteClicked = { _, _ -> clicks.add("delete") }
        holder.binding.root.performClick()
        holder.binding.rlDeleteVideo.performClick()
        // The row tap reaches itemViewClicked and the delete tap reaches itemDeleteClicked, in
        // that order.
        assertEquals(listOf("view", "delete"), clicks)
    }
}
