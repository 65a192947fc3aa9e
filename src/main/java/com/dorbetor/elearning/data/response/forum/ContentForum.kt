/*
 * Gson model for a forum post's content, holding an optional photo and text.
 */
package com.dorbetor.elearning.data.response.forum

import com.google.gson.annotations.SerializedName

data class ContentForum(
    @SerializedName("photo")
    var photo: PhotoForum? = null,
    @SerializedName("text")
    var text: String? = null
)
