/*
 * Gson model for one forum post, filled from the JSON keys named in each annotation; it nests the
 * content, lesson and user models, keeps related users as a plain list of strings, and starts the
 * view and comment counts at 0.
 */
package com.dorbetor.elearning.data.response.forum

import com.google.gson.annotations.SerializedName

data class DataForum(
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("content")
    var content: ContentForum? = null,
    @SerializedName("view")
    var view: Int? = 0,
    @SerializedName("comment")
    var comment: Int? = 0,
    @SerializedName("lesson")
    var lesson: LessonForum? = null,
    @SerializedName("user")
    var user: UserForum? = null,
    @SerializedName("related_users")
    var related_users: List<String>? = null,
    @SerializedName("date")
    var date: String? = null
)
