/*
 * Gson model for a post's photo: a name string plus width and height, which both start at 0.
 */
package com.dorbetor.elearning.data.response.forum

import com.google.gson.annotations.SerializedName

data class PhotoForum(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("width")
    var width: Int? = 0,
    @SerializedName("height")
    var height: Int? = 0
)
