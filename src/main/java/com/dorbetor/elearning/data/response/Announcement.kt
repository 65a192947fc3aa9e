/*
 * Holds an announcement's title and content, each null when missing from JSON.
 */
package com.dorbetor.elearning.data.response

import com.google.gson.annotations.SerializedName

data class Announcement(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null
)
