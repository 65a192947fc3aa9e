/*
 * The home screen payload: a banner, a nested Announcement, and unread notification and chat
 * counts, each nullable.
 */
package com.dorbetor.elearning.data.response

import com.google.gson.annotations.SerializedName

data class HomeResponse(
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("announcement")
    val announcement: Announcement? = null,
    @SerializedName("unread_notification")
    var unread_notification:  Int? = null,
    @SerializedName("unread_chat")
    var unread_chat: Int? = null
)
