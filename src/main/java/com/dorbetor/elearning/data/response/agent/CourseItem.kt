package com.dorbetor.elearning.data.response.agent

import com.google.gson.annotations.SerializedName

class CourseItem {
    @SerializedName("_id")
    var id: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("order")
    var order: Int? = null
    @SerializedName("video")
    var video: List<CourseItem>? = null
        private set
    @SerializedName("video_youtube")
    var videoYoutube: String? = null
        private set
    @SerializedName("pdf")
    var pdf: String? = null
        private set
    @SerializedName("quiz")
    var quiz: Quiz ?= null
        private set
    @SerializedName("last_watch")
    var lastWatch: LastWatch? = null
        private set
    @SerializedName("course")
    var course: Course? =  null
        private set
    @SerializedName("thumbnail")
    var thumbnail: String? = null
    @SerializedName("is_favorite")
    var favorite: Int? = null
    @SerializedName("files")
    var files: List<FileVideoItem>? = null
    @SerializedName("view")
    var view: Int = 0
    @SerializedName("is_new")
    var is_new: Int? = null
    var file_path:String? = null
    var duration:String?=null
    var isPlaying: Boolean = false
    var isDownload:Int?=0

    var download_id:Int?=0
    var download_status: Int? = 0

    var user_id:String? = null
    var progress_number:Int = 0
    var uid:Int?=null

}
