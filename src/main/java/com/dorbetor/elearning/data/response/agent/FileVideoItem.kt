/*
 * Gson model for a video file entry holding its link and height.
 */
package com.dorbetor.elearning.data.response.agent

import com.google.gson.annotations.SerializedName

data class FileVideoItem(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("height")
    val height: Int? = null
)
