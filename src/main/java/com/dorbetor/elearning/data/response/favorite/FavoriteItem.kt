/*
 * Gson parses one favorite item into this class, turning the nested course, quiz and last_watch
 * objects into GetFavCourse, GetFavQuiz and GetFavLastWatch.
 */
package com.dorbetor.elearning.data.response.favorite

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers must null-check each one; only _id is read-only.
 */
data class FavoriteItem (
    @SerializedName("_id")
    val _id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("thumbnail")
    var thumbnail: String? = null,

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("course")
    var course: GetFavCourse? = null,

    @SerializedName("video_youtube")
    var video_youtube: String? = null,

    @SerializedName("view")
    var view: Int? = null,

    @SerializedName("duration")
    var duration: Int? = null,

    @SerializedName("quiz")
    var quiz: GetFavQuiz? = null,

    @SerializedName("last_watch")
    var last_watch: GetFavLastWatch? = null

)
