/*
 * Room DAO that reads and changes CourseItem rows in the database table, either all rows, the rows
 * of one course, or rows matched by file and course; Room generates its implementation from these
 * annotations.
 */
package com.dorbetor.elearning.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dorbetor.elearning.data.response.agent.CourseItem

@Dao
interface VideoDao {
    @Query("SELECT * FROM database")
    fun getAll(): List<CourseItem>

    @Insert
    fun insertAll(vararg videoList: CourseItem)

    @Update
    fun update(vararg videoList: CourseItem)

    @Delete
    fun delete(courseItem: CourseItem)

    @Query("SELECT * FROM database WHERE course_id = :courseId")
    fun getVideoList(courseId : String?): List<CourseItem>

    /**
     * Removes only rows matching both file_id and course_id, and returns how many were deleted,
     * which is zero when none match.
     */
    @Query("DELETE FROM database WHERE file_id = :id and course_id = :courseId")
    fun deleteById(id: String, courseId: String): Int

    /**
     * Deletes every row with a matching file_id and returns the count removed.
     */
    @Query("DELETE FROM database WHERE file_id = :id ")
    fun deleteByFileId(id: Int): Int
}
