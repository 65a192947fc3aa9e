/*
 * Gson models for one notification: GetDataNotification carries id, type, unread, title and date,
 * with the body in a nested ContentNotification of text, photo and pdf strings. Every field is
 * nullable, so callers must check each one.
 */
package com.dorbetor.elearning.data.response.notification

import com.google.gson.annotations.SerializedName

data class GetDataNotification(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("unread")
    val unread: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("content")
    val content: ContentNotification? = null
)

data class ContentNotification(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("pdf")
    val pdf: String? = null
)
