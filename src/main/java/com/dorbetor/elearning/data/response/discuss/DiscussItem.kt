/*
 * Gson-mapped discussion entry holding ids, a date string, an is_admin int flag and a ChatContent
 * body; every field defaults to null, so keys missing from the JSON stay null.
 */
package com.dorbetor.elearning.data.response.discuss

import com.google.gson.annotations.SerializedName

data class DiscussItem (
    @field:SerializedName("_id")
    val _id: String? = null,

    @field:SerializedName("chat_user_id")
    var chat_user_id: String? = null,

    @field:SerializedName("date")
    var date: String? = null,

    @field:SerializedName("sender_id")
    var sender_id: String? = null,

    @field:SerializedName("content")
    var content: ChatContent? = null,

    @field:SerializedName("is_admin")
    var is_admin: Int? = null

    )
