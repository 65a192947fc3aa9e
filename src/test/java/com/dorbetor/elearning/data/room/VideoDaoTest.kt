/*
 * Builds the app database through RestApiModule and checks that videoDao keeps rows per user. The
 * same lesson id "l1" is saved for users u1 and u2, and listing and deleting by u1 must leave u2's
 * row alone.
 */
package com.dorbetor.elearning.data.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.hilt.module.RestApiModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDaoTest {

    @Test
    fun insertsQueriesAndDeletesAUsersVideos() {
        val dao = RestApiModule().provideAppDatabase(ApplicationProvider.getApplicationContext()).videoDao()
        val mine = CourseItem().apply { id = "l1"; title = "Lesson 1"; user_id = "u1"; file_path = "/v/l1.mp4" }
        val other = CourseItem().apply { id = "l1"; user_id = "u2" }
        // Both rows share id "l1", yet both are still stored, as the final getAll shows.
        dao.insertAll(mine, other)

        assertEquals(listOf("/v/l1.mp4"), dao.getVideoList("u1").map { it.file_path })
        // deleteById returns the count of removed rows. That count is 1 because only u1's copy
        // matches both id and user.
        assertEquals(1, dao.deleteById("l1", "u1"))
        assertEquals(0, dao.getVideoList("u1").size)
        assertEquals(listOf("u2"), dao.getAll().map { it.user_id })
    }
}
