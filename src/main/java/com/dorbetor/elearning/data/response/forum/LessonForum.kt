/*
 * Gson model for the lesson a forum post points to, with its id and title.
 */
package com.dorbetor.elearning.data.response.forum

import com.google.gson.annotations.SerializedName

data class LessonForum(
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("title")
    var title: String? = null
)
