/*
 * Room database holding CourseItem rows at schema version 22, exposing one VideoDao accessor.
 */
package com.dorbetor.elearning.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dorbetor.elearning.data.response.agent.CourseItem

@Database(entities = [CourseItem::class], version = 22)
abstract class AppDatabase : RoomDatabase() {
    abstract fun videoDao(): VideoDao
}
