package com.dorbetor.elearning.data.response.agent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "database")
class CourseItem {
    @ColumnInfo(name = "file_id")
    @SerializedName("_id")
    var id: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("order")
    var order: Int? = null
    /**
     * The video field nests more CourseItem objects. Private setters do not stop Gson, which
     * writes fields by reflection.
     */
    @Ignore
    @SerializedName("video")
    var video: List<CourseItem>? = null
        private set
    @Ignore
    @SerializedName("video_youtube")
    var videoYoutube: String? = null
        private set
    @Ignore
    @SerializedName("pdf")
    var pdf: String? = null
        private set
    @Ignore
    @SerializedName("quiz")
    var quiz: Quiz ?= null
        private set
    @Ignore
    @SerializedName("last_watch")
    var lastWatch: LastWatch? = null
        private set
    @Ignore
    @SerializedName("course")
    var course: Course? =  null
        private set
    @SerializedName("thumbnail")
    var thumbnail: String? = null
    @SerializedName("is_favorite")
    var favorite: Int? = null
    @Ignore
    @SerializedName("files")
    var files: List<FileVideoItem>? = null
    @SerializedName("view")
    var view: Int = 0
    @Ignore
    @SerializedName("is_new")
    var is_new: Int? = null
    var file_path:String? = null
    var duration:String?=null
    var isPlaying: Boolean = false
    @Ignore
    var isDownload:Int?=0

    var download_id:Int?=0
    var download_status: Int? = 0

    @ColumnInfo(name = "course_id")
    var user_id:String? = null
    var progress_number:Int = 0
    /**
     * A null uid lets Room assign the key on insert. The server id is kept separately in the
     * file_id column.
     */
    @PrimaryKey(autoGenerate = true)
    var uid:Int?=null

}
